// Stand-in of software.bernie.geckolib.animatable.GeoEntity (GeckoLib 4.x): only the members the mod calls.
package software.bernie.geckolib.animatable;

import javax.annotation.Nullable;

import net.minecraft.world.entity.Entity;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoEntity extends GeoAnimatable {
	/** Animation time of the entity: its tick count. */
	@Override
	default double getTick(Object entity) {
		return ((Entity) entity).f_19797_;
	}

	/** Plays a triggerable animation registered on the named controller; the mod registers none, so nothing plays. */
	default void triggerAnim(@Nullable String controllerName, String animName) {
	}
}
