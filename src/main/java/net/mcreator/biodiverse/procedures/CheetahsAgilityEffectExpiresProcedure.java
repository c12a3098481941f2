/*
 * Takes away the agility boost by removing the modifier with the shared UUID from a living
 * entity's attribute; non-living entities, and entities without the attribute, are skipped.
 */
package net.mcreator.biodiverse.procedures;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class CheetahsAgilityEffectExpiresProcedure {

	/**
	 * Must equal the UUID used in CheetahsAgilityPropertiesProcedure, or the boost added there
	 * would not be found and removed.
	 */
	private static final UUID CHEETAH_AGILITY_MODIFIER_UUID = UUID.fromString("f2213c2b-18f4-47b1-9298-f94d3e08fd7d");

	public static void execute(Entity entity) {
		if (entity instanceof LivingEntity living) {
			AttributeInstance speedAttribute = living.m_21051_(Attributes.f_22279_);
			if (speedAttribute != null) {
				speedAttribute.m_22120_(CHEETAH_AGILITY_MODIFIER_UUID);
			}
		}
	}
}
