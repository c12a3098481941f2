// Stand-in of software.bernie.geckolib.core.animatable.model.CoreGeoBone (GeckoLib 4.x): the members the mod calls
// and the getters the tests read.
package software.bernie.geckolib.core.animatable.model;

public interface CoreGeoBone {
	String getName();

	float getRotX();

	float getRotY();

	void setRotX(float value);

	void setRotY(float value);

	void setRotZ(float value);

	void setPosY(float value);

	void setPosZ(float value);

	boolean isHidden();

	void setHidden(boolean hidden);
}
