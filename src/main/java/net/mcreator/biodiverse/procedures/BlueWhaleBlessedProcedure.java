package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.init.BiodiverseModMobEffects;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;

public class BlueWhaleBlessedProcedure {
	/**
	 * Runs in the blue whale's base tick: every player within 16 blocks of it gets Ancient Blessing
	 * for 100 ticks, renewed while it stays near.
	 */
	public static void execute(LevelAccessor world, double x, double y, double z) {
		if (world.m_5776_())
			return;
		for (Player player : world.m_45976_(Player.class, new AABB(x, y, z, x, y, z).m_82400_(16))) {
			player.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.ANCIENT_BLESSING.get(), 100, 0));
		}
	}
}
