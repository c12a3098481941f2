/*
 * For a ReindeerEntity, calls m_6858_(true) at once and queues m_6858_(false) after a delay of
 * 100, so the flag is switched on and then back off.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.ReindeerEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;

public class ReindeerSprintProcedure {
	public static void execute(LevelAccessor world, Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof ReindeerEntity) {
			entity.m_6858_(true);
			// The lambda holds on to the entity, so the reset runs on that same reindeer even if
			// it has since changed.
			BiodiverseMod.queueServerWork(100, () -> {
				entity.m_6858_(false);
			});
		}
	}
}
