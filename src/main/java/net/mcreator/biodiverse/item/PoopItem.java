/*
 * Each right-click plays a splat sound at the player's block position. Only the server side
 * creates and adds the projectile. One item is then taken from the held stack unless the player
 * builds instantly.
 */
package net.mcreator.biodiverse.item;

import net.mcreator.biodiverse.entity.PoopThrowingEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Thrown like a snowball: each use launches one thrown poop.
 */
public class PoopItem extends Item {
	public PoopItem() {
		// Stacks only to 16, not 64.
		super(new Item.Properties().m_41487_(16).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		// Runs before the side check, so both client and server reach this call.
		world.m_5594_(null, entity.m_20183_(), ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:item.poop.splat")), SoundSource.PLAYERS, 1, 1);
		if (!world.m_5776_()) {
			PoopThrowingEntity poop = new PoopThrowingEntity(BiodiverseModEntities.POOP_THROWING.get(), entity, world);
			// Aimed from the player's pitch and yaw, with no extra pitch offset, speed 1.5 and
			// spread 1.
			poop.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0, 1.5f, 1f);
			world.m_7967_(poop);
		}
		// Players with the instant-build ability, as in creative mode, keep the item.
		if (!entity.m_150110_().f_35937_)
			itemstack.m_41774_(1);
		// Gives success on the client and consume on the server, so only the client side reports
		// the use as a swing.
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
