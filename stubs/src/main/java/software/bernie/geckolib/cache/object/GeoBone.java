// Stand-in of software.bernie.geckolib.cache.object.GeoBone (GeckoLib 4.x): a bone's rotation, position and visibility.
package software.bernie.geckolib.cache.object;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

/**
 * This bone has no cubes, pivot or child bones, unlike GeckoLib's GeoBone, and its setters only
 * store values.
 */
public class GeoBone implements CoreGeoBone {
	private final String name;
	private float rotX, rotY, rotZ, posY, posZ;
	private boolean hidden;

	public GeoBone(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public float getRotX() {
		return rotX;
	}

	public float getRotY() {
		return rotY;
	}

	public void setRotX(float value) {
		rotX = value;
	}

	public void setRotY(float value) {
		rotY = value;
	}

	public void setRotZ(float value) {
		rotZ = value;
	}

	public void setPosY(float value) {
		posY = value;
	}

	public void setPosZ(float value) {
		posZ = value;
	}

	public boolean isHidden() {
		return hidden;
	}

	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
}
