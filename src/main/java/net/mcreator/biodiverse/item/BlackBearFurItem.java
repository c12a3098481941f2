/*
 * Plain item with no behaviour beyond the fixed properties its constructor passes up.
 */
package net.mcreator.biodiverse.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

/**
 * Everything about this item comes from the property chain handed to Item.
 */
public class BlackBearFurItem extends Item {
	public BlackBearFurItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
