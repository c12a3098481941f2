/*
 * Sets a living entity's Forge block reach attribute to 8.0 while the item read into itemInOffhand
 * is a crab claw, and to 5.0 otherwise. Calling it repeatedly keeps the reach in step with that
 * hand.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeMod;

public class ExtendReachProcedure {
    public static void execute(Entity entity) {
        if (entity == null)
            return;

        // Non-living entities get ItemStack.f_41583_ here in place of a hand item.
        ItemStack itemInOffhand = (entity instanceof LivingEntity _livEnt ? _livEnt.m_21206_() : ItemStack.f_41583_);
        if (itemInOffhand.m_41720_() == BiodiverseModItems.CRAB_CLAW.get()) {
            ((LivingEntity) entity).m_21051_(ForgeMod.BLOCK_REACH.get()).m_22100_(8.0);
        } else {
            ((LivingEntity) entity).m_21051_(ForgeMod.BLOCK_REACH.get()).m_22100_(5.0);
        }
    }
}
