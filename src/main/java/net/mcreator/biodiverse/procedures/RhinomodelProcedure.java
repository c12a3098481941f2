package net.mcreator.biodiverse.procedures;

import java.util.Comparator;

import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public class RhinomodelProcedure {
	/**
	 * The rhinoceros nearest to the given position (the player's, as the menu holds it) within 6 blocks,
	 * or null when there is none.
	 */
	public static Entity execute(LevelAccessor world, double x, double y, double z) {
		Vec3 center = new Vec3(x, y, z);
		return world.m_6443_(RhinocerosEntity.class, new AABB(x - 6, y - 6, z - 6, x + 6, y + 6, z + 6), e -> true).stream().min(Comparator.comparingDouble(e -> e.m_20182_().m_82557_(center))).orElse(null);
	}
}
