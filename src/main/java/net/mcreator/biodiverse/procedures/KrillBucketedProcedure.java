package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class KrillBucketedProcedure {
	/**
	 * A water bucket in the main hand of the one interacting becomes a bucket of krill, and the
	 * krill is taken from the level.
	 */
	public static void execute(Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		if (entity.m_9236_().m_5776_())
			return;
		if (sourceentity instanceof LivingEntity _living && _living.m_21205_().m_41720_() == Items.f_42447_) {
			_living.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(BiodiverseModItems.BUCKET_OF_KRILL.get()));
			entity.m_146870_();
		}
	}
}
