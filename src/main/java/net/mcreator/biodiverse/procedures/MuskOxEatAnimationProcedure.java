/*
 * On half of its calls this method starts the MuskOxEntity eat animation, plays the
 * entity.generic.eat sound and returns true. On the other half it does nothing and returns false.
 * After a delay of 35, an entity that fails m_6162_ has a 35% chance to become shearable with the
 * "muskox2" texture, and work queued 9600 later plays the shed animation and restores "muskox" if
 * m_6084_ still holds. Otherwise it sheds at once and is set not shearable.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.MuskOxEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraftforge.registries.ForgeRegistries;

public class MuskOxEatAnimationProcedure {
	public static boolean execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return false;
		if (Math.random() < 0.5) {
			if (entity instanceof MuskOxEntity) {
				((MuskOxEntity) entity).setAnimation("animation.MuskEat");
			}
			// When m_5776_ is false the sound goes through m_5594_ with no player, and when it is
			// true it goes through m_7785_ at x, y, z.
			if (world instanceof Level _level) {
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			BiodiverseMod.queueServerWork(35, () -> {
				// m_6162_ is checked when the delayed work runs, not when the eat starts.
				if (!((entity instanceof LivingEntity _livEnt ? _livEnt.m_6162_() : false))) {
					if (Math.random() < 0.35) {
						if (entity instanceof MuskOxEntity _datEntSetBI)
							_datEntSetBI.m_20088_().m_135381_(MuskOxEntity.DATA_Shearable, true);
						if (entity instanceof MuskOxEntity) {
							((MuskOxEntity) entity).setTexture(("muskox2"));
						}
						BiodiverseMod.queueServerWork(9600, () -> {
							// The revert runs only if m_6084_ still holds after the 9600 delay,
							// and otherwise the entity keeps its state.
							if (entity.m_6084_()) {
								{
									if (entity instanceof MuskOxEntity) {
										((MuskOxEntity) entity).setAnimation("animation.MuskShed");
									}
								}
								if (entity instanceof MuskOxEntity _datEntSetBI)
									_datEntSetBI.m_20088_().m_135381_(MuskOxEntity.DATA_Shearable, false);
								if (entity instanceof MuskOxEntity) {
									((MuskOxEntity) entity).setTexture(("muskox"));
								}
							}
						});
					} else {
						// This branch also clears shearable state left by an earlier call whose
						// 9600 revert is still waiting, and that revert later runs again on the
						// entity.
						if (entity instanceof MuskOxEntity) {
							((MuskOxEntity) entity).setAnimation("animation.MuskShed");
						}
						if (entity instanceof MuskOxEntity _datEntSetBI)
							_datEntSetBI.m_20088_().m_135381_(MuskOxEntity.DATA_Shearable, false);
						if (entity instanceof MuskOxEntity) {
							((MuskOxEntity) entity).setTexture(("muskox"));
						}
					}
				}
			});
			// The return value reflects only the first 50% roll, since the delayed work has not
			// run yet.
			return true;
		} else {
			return false;
		}
	}
}
