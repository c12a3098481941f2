/*
 * Puts two flat ADDITION modifiers, -3.0 and -0.025, on the entity's f_22281_ and f_22279_
 * attributes. SerenityEffectStoppedProcedure takes them off again using the same public UUIDs.
 */
package net.mcreator.biodiverse.procedures;

import java.util.UUID;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SerenityEffectAppliedProcedure {
    /**
     * These fixed UUIDs are the only link between adding and removing. Changing one leaves
     * modifiers already added under the old UUID unremoved.
     */
    public static final UUID DAMAGE_MODIFIER_UUID = UUID.fromString("9f0f8d6e-bb3e-4aee-8e3f-6c7d0efafaca");
    public static final UUID SPEED_MODIFIER_UUID = UUID.fromString("ccdbd83e-9723-4b98-80b6-1f45d330f12d");

    public static void execute(Entity entity) {
        if (entity instanceof LivingEntity living) {
            AttributeInstance damageAttr = living.m_21051_(Attributes.f_22281_);
            AttributeInstance speedAttr = living.m_21051_(Attributes.f_22279_);

            // The modifier is added only when the lookup by UUID gives null. Repeated calls
            // therefore leave at most one modifier under that UUID, and an entity without the
            // attribute is skipped.
            if (damageAttr != null && damageAttr.m_22111_(DAMAGE_MODIFIER_UUID) == null) {
                // With ADDITION, -3.0 is added to the attribute's base before multipliers. A base
                // of 5.0 becomes 2.0.
                damageAttr.m_22118_(
                        new AttributeModifier(DAMAGE_MODIFIER_UUID, "Serenity effect damage reduction", -3.0, AttributeModifier.Operation.ADDITION)
                );
            }

            if (speedAttr != null && speedAttr.m_22111_(SPEED_MODIFIER_UUID) == null) {
                speedAttr.m_22118_(
                        new AttributeModifier(SPEED_MODIFIER_UUID, "Serenity effect speed reduction", -0.025, AttributeModifier.Operation.ADDITION)
                );
            }
        }
    }
}
