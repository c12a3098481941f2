// Stand-in of net.minecraft.world.item.TieredItem (Minecraft 1.20.1): an item whose durability comes from its tier.
package net.minecraft.world.item;

public class TieredItem extends Item {
	public TieredItem(Tier tier, Item.Properties properties) {
		super(properties.m_41499_(tier.m_6609_()));
	}
}
