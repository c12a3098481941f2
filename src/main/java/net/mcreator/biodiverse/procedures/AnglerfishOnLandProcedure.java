/*
 * Sets an anglerfish's synced puffed flag from the block ten above it, then picks its texture from
 * that flag. When the m_20071_ check fails, it schedules a recheck that can queue damage.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.AnglerfishEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public class AnglerfishOnLandProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// The check needs an exact match with the block's default state, so any other state at y +
		// 10 clears the flag.
		if (world.m_8055_(BlockPos.m_274561_(x, y + 10, z)) == Blocks.f_49990_.m_49966_()) {
			if (entity instanceof AnglerfishEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(AnglerfishEntity.DATA_puffedUP, true);
		} else {
			if (entity instanceof AnglerfishEntity _datEntSetI)
				_datEntSetI.m_20088_().m_135381_(AnglerfishEntity.DATA_puffedUP, false);
		}
		// The flag is read right after being written, so the texture always follows it:
		// "anglerfishpuffed" when true, "anglerfish" otherwise.
		if (entity instanceof AnglerfishEntity _datEntL0 && _datEntL0.m_20088_().m_135370_(AnglerfishEntity.DATA_puffedUP)) {
			if (entity instanceof AnglerfishEntity animatable)
				animatable.setTexture("anglerfishpuffed");
		} else {
			if (entity instanceof AnglerfishEntity animatable)
				animatable.setTexture("anglerfish");
		}
		// The empty branch means damage is only scheduled when m_20071_ returns false.
		if (entity.m_20071_()) {
		} else {
			// After 200 ticks the check is repeated; only if it still fails are the damage tasks
			// queued.
			BiodiverseMod.queueServerWork(200, () -> {
				if (entity.m_20071_()) {
				} else {
					// All 20 tasks are queued at once with the same delay of 20, not a growing
					// one, so they are not staggered. None of them rechecks m_20071_, and each
					// deals 1 damage of the type looked up from the registry.
					for (int index0 = 0; index0 < 20; index0++) {
						BiodiverseMod.queueServerWork(20, () -> entity.m_6469_(new DamageSource(world.m_9598_().m_175515_(Registries.f_268580_).m_246971_(DamageTypes.f_268433_)), 1));
					}
				}
			});
		}
	}
}
