// Stand-in of software.bernie.geckolib.core.animatable.instance.InstancedAnimatableInstanceCache (GeckoLib 4.x): one
// AnimatableManager per instance id, built (and its controllers registered) on first use.
package software.bernie.geckolib.core.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimatableManager;

public class InstancedAnimatableInstanceCache extends AnimatableInstanceCache {
	private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

	public InstancedAnimatableInstanceCache(GeoAnimatable animatable) {
		super(animatable);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends GeoAnimatable> AnimatableManager<T> getManagerForId(long uniqueId) {
		return (AnimatableManager<T>) managers.computeIfAbsent(uniqueId, id -> new AnimatableManager<>(animatable));
	}
}
