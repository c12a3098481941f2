/*
 * Sets a bighorn sheep's texture from the biome at x, y, z: a biome matching "desert" selects the
 * "2" textures, and anything else the plain ones. Young sheep (m_6162_ true) get a baby texture
 * and queue a task that swaps in the adult texture after a delay of 24000. Other sheep get the
 * adult texture at once.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.BigHornSheepEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.LevelAccessor;

public class SheepVariantsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6162_() : false)) {
			// The biome is read once, at the call position, so the later adult texture follows
			// where the sheep started, not where it is when the task runs.
			if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("desert"))) {
				if (entity instanceof BigHornSheepEntity _datEntSetS)
					_datEntSetS.setTexture("bighorn_sheepbaby2");
				// The task holds the entity reference. An entity that is not a BigHornSheepEntity
				// still queues it, and the task then does nothing.
				BiodiverseMod.queueServerWork((24000), () -> {
					if (entity instanceof BigHornSheepEntity _datEntSetS)
						_datEntSetS.setTexture("bighorn_sheep2");
				});
			} else {
				if (entity instanceof BigHornSheepEntity _datEntSetS)
					_datEntSetS.setTexture("bighorn_sheepbaby");
				BiodiverseMod.queueServerWork((24000), () -> {
					if (entity instanceof BigHornSheepEntity _datEntSetS)
						_datEntSetS.setTexture("bighorn_sheep");
				});
			}
		} else {
			if (world.m_204166_(BlockPos.m_274561_(x, y, z)).m_203373_(new ResourceLocation("desert"))) {
				if (entity instanceof BigHornSheepEntity _datEntSetS)
					_datEntSetS.setTexture("bighorn_sheep2");
			} else {
				if (entity instanceof BigHornSheepEntity _datEntSetS)
					_datEntSetS.setTexture("bighorn_sheep");
			}
		}
	}
}
