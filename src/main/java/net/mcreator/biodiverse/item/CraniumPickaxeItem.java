/*
 * A pickaxe on its own tier: 500 uses, mining speed 7, mining level 2, enchantability 14, and
 * repaired with cranium shards. Its attack damage adds the tier's 2 to the item's 1, so it shows 4
 * with the player's base 1. Its attack speed of 4 − 2.8 = 1.2 swings a second.
 */
package net.mcreator.biodiverse.item;

import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class CraniumPickaxeItem extends PickaxeItem {
	public CraniumPickaxeItem() {
		super(new Tier() {
			public int m_6609_() {
				return 500;
			}

			public float m_6624_() {
				return 7f;
			}

			public float m_6631_() {
				return 2f;
			}

			public int m_6604_() {
				return 2;
			}

			public int m_6601_() {
				return 14;
			}

			public Ingredient m_6282_() {
				return Ingredient.m_43929_(BiodiverseModItems.CRANIUM_SHARD.get());
			}
		}, 1, -2.8f, new Item.Properties());
	}
}
