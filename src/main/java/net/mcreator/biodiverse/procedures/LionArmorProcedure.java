package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.LionEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class LionArmorProcedure {
	/**
	 * Sets a lion's armor value from the armor it wears (DATA_armor): iron 5, gold 7, diamond 11,
	 * netherite 13, "none" or anything else 0.
	 */
	public static void execute(Entity entity) {
		if (!(entity instanceof LionEntity lion))
			return;
		double armor = switch (lion.getArmorType()) {
			case "iron" -> 5;
			case "gold" -> 7;
			case "diamond" -> 11;
			case "netherite" -> 13;
			default -> 0;
		};
		lion.m_21051_(Attributes.f_22284_).m_22100_(armor);
	}
}
