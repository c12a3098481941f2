/*
 * Releases at most one meerkat from a DirtBurrowBlockEntity at x, y, z when its count is above
 * zero, with a 70% chance per call. On a ServerLevel a MEERKAT entity is created, placed over the
 * block, set up through m_6518_ and added with m_7967_. The burrow count then drops by one, the
 * burrow is marked changed with m_6596_, and a block update is sent so the stored count is passed
 * on.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.block.entity.DirtBurrowBlockEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class MeerkatExitBurrowProcedure {
	// Chance for a meerkat to leave the burrow
	private static final double SPAWN_CHANCE = 0.7;

	public static void execute(LevelAccessor world, double x, double y, double z) {
		BlockPos pos = BlockPos.m_274561_(x, y, z);
		BlockEntity blockEntity = world.m_7702_(pos);
		if (!(blockEntity instanceof DirtBurrowBlockEntity burrow))
			return;
		int meerkatCount = burrow.getMeerkatCount();
		if (meerkatCount <= 0)
			return;
		// Math.random() returns a value in [0, 1), and the method returns when that value is above
		// 0.7, so about 70% of calls go on.
		if (Math.random() > SPAWN_CHANCE)
			return;
		// Spawn a meerkat
		if (world instanceof ServerLevel serverLevel) {
			Entity entityToSpawn = BiodiverseModEntities.MEERKAT.get().m_20615_(serverLevel);
			if (entityToSpawn instanceof Mob mob) {
				// The meerkat is centred one block above the burrow, with a random yaw from 0 to
				// 360. For example, a burrow at (10, 64, -3) gives (10.5, 65, -2.5).
				mob.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_() + 1, pos.m_123343_() + 0.5, serverLevel.f_46441_.m_188501_() * 360F, 0);
				mob.m_6518_(serverLevel, serverLevel.m_6436_(mob.m_20183_()), MobSpawnType.MOB_SUMMONED, null, null);
				// Add the meerkat to the world
				serverLevel.m_7967_(mob);
			}
		}
		// The count drops whenever the chance passes, whether or not a Mob was added above.
		// Math.max keeps it at 0 or more.
		burrow.setMeerkatCount(Math.max(0, meerkatCount - 1));
		burrow.m_6596_();
		// Send the block update to synchronize
		if (world instanceof Level level) {
			BlockState state = level.m_8055_(pos);
			level.m_7260_(pos, state, state, 3);
		}
	}
}
