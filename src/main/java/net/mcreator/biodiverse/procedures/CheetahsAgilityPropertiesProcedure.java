/*
 * Applies the agility boost by replacing any modifier that has the shared UUID on a living
 * entity's attribute with a MULTIPLY_TOTAL modifier of 0.50. The remove-then-add order keeps
 * repeated calls at one boost instead of stacking them. CheetahsAgilityEffectExpiresProcedure
 * removes the boost using the same UUID.
 */
package net.mcreator.biodiverse.procedures;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class CheetahsAgilityPropertiesProcedure {

	private static final UUID CHEETAH_AGILITY_MODIFIER_UUID = UUID.fromString("f2213c2b-18f4-47b1-9298-f94d3e08fd7d");

	public static void execute(Entity entity) {
		if (entity instanceof LivingEntity living) {
			AttributeInstance speedAttr = living.m_21051_(Attributes.f_22279_);
			if (speedAttr != null) {
				// Remove previous modifiers of this ID
				speedAttr.m_22120_(CHEETAH_AGILITY_MODIFIER_UUID);

				// Add new modifier (negative for slowness, 1 for 100% speed increase etc..)
				AttributeModifier modifier = new AttributeModifier(CHEETAH_AGILITY_MODIFIER_UUID, "Cheetah speed boost", 0.50,
						AttributeModifier.Operation.MULTIPLY_TOTAL);
				speedAttr.m_22118_(modifier);
			}
		}
	}
}
