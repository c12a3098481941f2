// Stand-in of net.minecraft.world.item.Items (Minecraft 1.20.1): the vanilla items the mod names (with their vanilla food
// values and tags), registered in ForgeRegistries.ITEMS under their vanilla ids.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
	private static final TagKey<Item> SEEDS = TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(), new ResourceLocation("forge", "seeds"));
	public static final Item f_41852_ = block("air", Blocks.f_50016_);
	public static final Item f_42402_ = item("feather", new Item(new Item.Properties()));
	/**
	 * Like the other seeds below, this is a plain item here. Minecraft's seeds are block items
	 * that plant their crop on farmland.
	 */
	public static final Item f_42404_ = item("wheat_seeds", new Item(new Item.Properties()), SEEDS);
	public static final Item f_42405_ = item("wheat", new Item(new Item.Properties()));
	public static final Item f_42415_ = item("diamond", new Item(new Item.Properties()));
	public static final Item f_42416_ = item("iron_ingot", new Item(new Item.Properties()));
	public static final Item f_42417_ = item("gold_ingot", new Item(new Item.Properties()));
	public static final Item f_42446_ = item("bucket", new Item(new Item.Properties().m_41487_(16)));
	public static final Item f_42447_ = item("water_bucket", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42450_ = item("saddle", new Item(new Item.Properties().m_41487_(1)));
	public static final Item f_42454_ = item("leather", new Item(new Item.Properties()));
	public static final Item f_42526_ = item("cod", food(2, 0.1F, false));
	public static final Item f_42574_ = item("shears", new ShearsItem(new Item.Properties().m_41503_(238)));
	public static final Item f_42575_ = item("melon_slice", food(2, 0.3F, false));
	public static final Item f_42577_ = item("pumpkin_seeds", new Item(new Item.Properties()), SEEDS);
	public static final Item f_42578_ = item("melon_seeds", new Item(new Item.Properties()), SEEDS);
	public static final Item f_42579_ = item("beef", food(3, 0.3F, true));
	/**
	 * This stub gives no effect, while Minecraft's raw chicken has a 30% chance to give Hunger.
	 */
	public static final Item f_42581_ = item("chicken", food(2, 0.3F, true));
	public static final Item f_42616_ = item("emerald", new Item(new Item.Properties()));
	public static final Item f_42658_ = item("mutton", food(2, 0.3F, true));
	public static final Item f_42697_ = item("rabbit", food(3, 0.3F, true));
	public static final Item f_42733_ = item("beetroot_seeds", new Item(new Item.Properties()), SEEDS);
	/**
	 * This is plain food here. Minecraft's sweet berries and glow berries also plant their bush or
	 * vines when used on a block.
	 */
	public static final Item f_42780_ = item("sweet_berries", food(2, 0.1F, false));
	public static final Item f_42784_ = item("honeycomb", new Item(new Item.Properties()));
	/**
	 * This is a plain edible item here. Minecraft's honey bottle is drunk, leaves a glass bottle
	 * and clears poison.
	 */
	public static final Item f_42787_ = item("honey_bottle", new Item(new Item.Properties().m_41487_(16).m_41489_(new FoodProperties.Builder().m_38760_(6).m_38758_(0.1F).m_38767_())));
	public static final Item f_42788_ = block("honey_block", Blocks.f_50719_);
	public static final Item f_42789_ = block("honeycomb_block", Blocks.f_50720_);
	public static final Item f_151079_ = item("glow_berries", food(2, 0.1F, false));
	private static final Item MELON = block("melon", Blocks.f_50186_);

	private static Item food(int nutrition, float saturation, boolean meat) {
		FoodProperties.Builder food = new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation);
		return new Item(new Item.Properties().m_41489_((meat ? food.m_38757_() : food).m_38767_()));
	}

	private static Item block(String name, Block block) {
		return item(name, new BlockItem(block, new Item.Properties()));
	}

	@SafeVarargs
	private static Item item(String name, Item item, TagKey<Item>... tags) {
		for (TagKey<Item> tag : tags)
			item.tags.add(tag);
		ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", name), item);
		return item;
	}
}
