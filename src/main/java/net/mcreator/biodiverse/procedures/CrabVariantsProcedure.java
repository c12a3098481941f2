package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.CrabEntity;
import net.minecraft.world.entity.Entity;

public class CrabVariantsProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if (entity instanceof CrabEntity) {
			if (Math.random() < 0.14) {
				entity.getPersistentData().m_128347_("variant", 2);
			} else if (Math.random() < 0.14) {
				entity.getPersistentData().m_128347_("variant", 3);
			} else if (Math.random() < 0.14) {
				entity.getPersistentData().m_128347_("variant", 4);
			} else if (Math.random() < 0.14) {
				entity.getPersistentData().m_128347_("variant", 5);
			} else if (Math.random() < 0.14) {
				entity.getPersistentData().m_128347_("variant", 6);
			} else if (Math.random() < 0.14) {
				entity.getPersistentData().m_128347_("variant", 7);
			} else {
				entity.getPersistentData().m_128347_("variant", 1);
			}
		}
	}
}
