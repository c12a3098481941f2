/*
 * An unstackable item of common rarity with no behaviour of its own, one per slot.
 */
package net.mcreator.biodiverse.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class NetheriteRhinocerosArmorItem extends Item {
	public NetheriteRhinocerosArmorItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.COMMON));
	}
}
