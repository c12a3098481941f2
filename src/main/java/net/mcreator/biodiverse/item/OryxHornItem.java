/*
 * A plain item stacking to 64, used to repair the oryx sword.
 */
package net.mcreator.biodiverse.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class OryxHornItem extends Item {
	public OryxHornItem() {
		super(new Item.Properties().m_41487_(64).m_41497_(Rarity.COMMON));
	}
}
