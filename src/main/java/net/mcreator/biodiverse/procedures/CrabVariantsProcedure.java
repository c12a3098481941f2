/*
 * Gives a crab a random variant number from 1 to 7, stored under "variant" in persistent data.
 * Other entities are ignored.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.CrabEntity;
import net.minecraft.world.entity.Entity;

public class CrabVariantsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof CrabEntity) {
			// One roll for all branches: each of the seven variants gets an equal share.
			double roll = Math.random();
			// The thresholds are k/7.0 in floating point, since integer 1/7 would be 0. A roll of
			// 0.5 is past 3/7 ≈ 0.429 but under 4/7 ≈ 0.571, so it gives variant 5. The top
			// bucket, 6/7 up to 1, gives variant 1.
			if (roll < 1 / 7.0) {
				entity.getPersistentData().m_128347_("variant", 2);
			} else if (roll < 2 / 7.0) {
				entity.getPersistentData().m_128347_("variant", 3);
			} else if (roll < 3 / 7.0) {
				entity.getPersistentData().m_128347_("variant", 4);
			} else if (roll < 4 / 7.0) {
				entity.getPersistentData().m_128347_("variant", 5);
			} else if (roll < 5 / 7.0) {
				entity.getPersistentData().m_128347_("variant", 6);
			} else if (roll < 6 / 7.0) {
				entity.getPersistentData().m_128347_("variant", 7);
			} else {
				entity.getPersistentData().m_128347_("variant", 1);
			}
		}
	}
}
