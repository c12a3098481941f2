// Stand-in of software.bernie.geckolib.core.animatable.model.CoreGeoBone (GeckoLib 4.x): only the members the mod calls
// plus their getters.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
	String getName();

	float getRotX();

	float getRotY();

	float getRotZ();

	void setRotX(float value);

	void setRotY(float value);

	void setRotZ(float value);

	float getPosX();

	float getPosY();

	float getPosZ();

	void setPosX(float value);

	void setPosY(float value);

	void setPosZ(float value);

	boolean isHidden();

	void setHidden(boolean hidden);
}
