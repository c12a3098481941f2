package net.mcreator.biodiverse.item;

import net.mcreator.biodiverse.entity.CrabEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.context.UseOnContext;

/**
 * Used on a block, releases the caught crab in front of the clicked face, with the variant kept
 * in the stack's "variant" tag.
 */
public class BucketOfCrabItem extends Item {
	public BucketOfCrabItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		ItemStack itemstack = context.m_43722_();
		Player player = context.m_43723_();
		BlockPos pos = context.m_8083_().m_121945_(context.m_43719_());
		if (context.m_43725_() instanceof ServerLevel world) {
			CrabEntity crab = BiodiverseModEntities.CRAB.get().m_20615_(world);
			if (crab != null) {
				crab.m_7678_(pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, world.f_46441_.m_188501_() * 360F, 0);
				crab.m_6518_(world, world.m_6436_(pos), MobSpawnType.BUCKET, null, null);
				// Set before the crab joins the level, so the join handler keeps it instead of rolling one.
				if (itemstack.m_41782_())
					crab.m_20088_().m_135381_(CrabEntity.DATA_variant, itemstack.m_41784_().m_128451_("variant"));
				world.m_7967_(crab);
			}
		}
		if (player != null && !player.m_150110_().f_35937_)
			player.m_21008_(context.m_43724_(), new ItemStack(Items.f_42446_));
		return InteractionResult.m_19078_(context.m_43725_().m_5776_());
	}
}
