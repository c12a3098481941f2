/*
 * Takes off the two attribute modifiers that SerenityEffectAppliedProcedure adds, looking them up
 * by the UUIDs that class makes public.
 */
package net.mcreator.biodiverse.procedures;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class SerenityEffectStoppedProcedure {
    public static void execute(Entity entity) {
        if (entity instanceof LivingEntity living) {
            AttributeInstance damageAttr = living.m_21051_(Attributes.f_22281_);
            AttributeInstance speedAttr = living.m_21051_(Attributes.f_22279_);

            // The null checks skip entities that lack the attribute. The removal is by UUID only,
            // so it does not check the modifier's amount or name.
            if (damageAttr != null) {
                damageAttr.m_22120_(SerenityEffectAppliedProcedure.DAMAGE_MODIFIER_UUID);
            }

            if (speedAttr != null) {
                speedAttr.m_22120_(SerenityEffectAppliedProcedure.SPEED_MODIFIER_UUID);
            }
        }
    }
}
