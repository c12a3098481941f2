// Stand-in of net.minecraft.world.item.ShearsItem (Minecraft 1.20.1).
package net.minecraft.world.item;

public class ShearsItem extends Item {
	public ShearsItem(Item.Properties properties) {
		super(properties);
	}
}
