/*
 * Single-item stack whose use handler searches the inventory for ammunition, launches a DartEntity
 * from the player's rotation, and then shrinks the stack it found.
 */
package net.mcreator.biodiverse.item;

import net.mcreator.biodiverse.entity.DartEntity;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

/**
 * Shoots a dart, using up one poison dart from the inventory; creative players need none.
 */
public class BlowgunItem extends Item {
	public BlowgunItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}

	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level world, Player entity, InteractionHand hand) {
		ItemStack itemstack = entity.m_21120_(hand);
		ItemStack ammo = ItemStack.f_41583_;
		// Only the first matching stack is taken. If no slot holds POISON_DART, ammo stays the
		// default stack it started as.
		for (ItemStack stack : entity.m_150109_().f_35974_) {
			if (stack.m_41720_() == BiodiverseModItems.POISON_DART.get()) {
				ammo = stack;
				break;
			}
		}
		boolean creative = entity.m_150110_().f_35937_;
		// With no dart found, the use stops here unless the creative flag is set. A creative
		// player can therefore fire with an empty inventory.
		if (ammo.m_41619_() && !creative)
			return InteractionResultHolder.m_19100_(itemstack);
		// The dart is built and added only when m_5776_ is false, so one side spawns it. The ammo
		// shrink below runs on both sides.
		if (!world.m_5776_()) {
			DartEntity dart = new DartEntity(BiodiverseModEntities.DART.get(), entity, world);
			dart.m_37251_(entity, entity.m_146909_(), entity.m_146908_(), 0, 2f, 1f);
			world.m_7967_(dart);
		}
		// Creative players skip the shrink, which also keeps the code from shrinking the default
		// stack when no dart was found.
		if (!creative)
			ammo.m_41774_(1);
		return InteractionResultHolder.m_19092_(itemstack, world.m_5776_());
	}
}
