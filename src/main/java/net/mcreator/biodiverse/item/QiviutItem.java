/*
 * A plain item with no behaviour of its own: common rarity, stacks of 64.
 */
package net.mcreator.biodiverse.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class QiviutItem extends Item {
	public QiviutItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
