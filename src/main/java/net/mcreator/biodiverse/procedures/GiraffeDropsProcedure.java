/*
 * Spawns drops at the given point, each chance rolled on its own with Math.random(). One
 * Items.f_42454_ stack drops at 10% and another at 70%, and two RAW_GIRAFFE stacks drop at 70%
 * each. Items appear only in a ServerLevel; in any other world the rolls still happen but nothing
 * spawns.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class GiraffeDropsProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (Math.random() < 0.1) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42454_));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		if (Math.random() < 0.7) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(BiodiverseModItems.RAW_GIRAFFE.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		// The two raw giraffe rolls are independent: both succeed 0.7 × 0.7 = 49% of the time,
		// neither succeeds 0.3 × 0.3 = 9%, and exactly one succeeds the remaining 42%.
		if (Math.random() < 0.7) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(BiodiverseModItems.RAW_GIRAFFE.get()));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
		if (Math.random() < 0.7) {
			if (world instanceof ServerLevel _level) {
				ItemEntity entityToSpawn = new ItemEntity(_level, x, y, z, new ItemStack(Items.f_42454_));
				entityToSpawn.m_32010_(10);
				_level.m_7967_(entityToSpawn);
			}
		}
	}
}
