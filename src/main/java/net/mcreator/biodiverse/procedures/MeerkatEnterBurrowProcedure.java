package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.block.entity.DirtBurrowBlockEntity;
import net.mcreator.biodiverse.entity.MeerkatEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.state.BlockState;

public class MeerkatEnterBurrowProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		// Only process meerkats
		if (entity instanceof MeerkatEntity) {
			// Check whether the meerkat may enter a burrow
			boolean canEnter = true;
			if (entity instanceof MeerkatEntity _datEntB)
				canEnter = _datEntB.m_20088_().m_135370_(MeerkatEntity.DATA_canenter);
			if (canEnter) {
				// This guard makes sure one meerkat is counted into a burrow only once, even if it
				// triggers again during the delay.
				if (!((MeerkatEntity) entity).isEnteringBurrow()) {
					((MeerkatEntity) entity).setEnteringBurrow(true);
					((MeerkatEntity) entity).setAnimation("animation.meerkat.hide");
					entity.m_146917_(20);
					// Delay actual removal for animation
					BiodiverseMod.queueServerWork(20, () -> {
						if (!entity.m_9236_().m_5776_()) {
							// Increase burrow meerkat count
							BlockPos burrowPos = BlockPos.m_274561_(x, y, z);
							if (world.m_7702_(burrowPos) instanceof DirtBurrowBlockEntity burrow) {
								int current = burrow.getMeerkatCount();
								burrow.setMeerkatCount(current + 1);
								burrow.m_6596_();
								// Send the block update to synchronize
								if (world instanceof Level level) {
									BlockState state = level.m_8055_(burrowPos);
									// The old and new states are the same, with flags 3, so the
									// burrow is resent to clients without changing the block.
									level.m_7260_(burrowPos, state, state, 3);
								}
								// The meerkat leaves the level only once it is counted into the burrow.
								entity.m_146870_();
							} else {
								// The burrow is gone: the meerkat stays out and may enter one again.
								((MeerkatEntity) entity).setEnteringBurrow(false);
							}
						}
					});
				}
			}
		}
	}
}
