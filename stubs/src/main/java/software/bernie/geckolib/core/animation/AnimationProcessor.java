// Stand-in of software.bernie.geckolib.core.animation.AnimationProcessor (GeckoLib 4.x): the model's bones by name.
// The stand-in reads no .geo.json, so a bone comes into being the first time the model asks for it and then keeps what
// the model set on it.
package software.bernie.geckolib.core.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public class AnimationProcessor<T extends GeoAnimatable> {
	private final Map<String, CoreGeoBone> bones = new LinkedHashMap<>();

	public CoreGeoBone getBone(String boneName) {
		return bones.computeIfAbsent(boneName, GeoBone::new);
	}

	public List<CoreGeoBone> getRegisteredBones() {
		return new ArrayList<>(bones.values());
	}
}
