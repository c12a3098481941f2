// Stand-in of software.bernie.geckolib.core.animation.AnimationProcessor (GeckoLib 4.x): the bones of the model last
// baked, by name; a bone its geo file does not hold is not found.
package software.bernie.geckolib.core.animation;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
	private final Map<String, CoreGeoBone> bones = new HashMap<>();

	@Nullable
	public CoreGeoBone getBone(String boneName) {
		return bones.get(boneName);
	}

	public void setActiveModel(BakedGeoModel model) {
		bones.clear();
		for (CoreGeoBone bone : model.topLevelBones())
			bones.put(bone.getName(), bone);
	}
}
