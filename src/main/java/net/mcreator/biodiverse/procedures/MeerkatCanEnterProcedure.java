/*
 * Clears MeerkatEntity.DATA_canenter at once and queues work through BiodiverseMod.queueServerWork
 * that sets it back to true after a delay of 200.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.MeerkatEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class MeerkatCanEnterProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof MeerkatEntity _datEntSetBI)
			_datEntSetBI.m_20088_().m_135381_(MeerkatEntity.DATA_canenter, false);
		// Each call queues its own reset, so a reset queued by an earlier call can set the flag
		// true before a later call's delay has run out.
		BiodiverseMod.queueServerWork(200, () -> {
			if (entity instanceof MeerkatEntity _datEntSetBI)
				_datEntSetBI.m_20088_().m_135381_(MeerkatEntity.DATA_canenter, true);
		});
	}
}
