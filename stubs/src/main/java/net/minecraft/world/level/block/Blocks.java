// Stand-in of net.minecraft.world.level.block.Blocks (Minecraft 1.20.1): the vanilla blocks the mod names (plus stone
// for tools and oak leaves for trees), registered in ForgeRegistries.BLOCKS under their vanilla ids.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;
import net.minecraft.world.level.material.Fluids;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Ice blocks here lack the game's slipperiness, and mud, honey and honeycomb blocks use the
 * default stone sound rather than their own.
 */
public class Blocks {
	public static final Block f_50016_ = register("air", new Block(Properties.m_284310_().m_60910_().m_280574_()));
	public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60913_(1.5F, 6.0F)), BlockTags.f_144282_);
	public static final Block f_50440_ = register("grass_block", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56740_)));
	public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
	public static final Block f_50546_ = register("coarse_dirt", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56739_)));
	public static final Block f_220864_ = register("mud", new Block(Properties.m_284310_().m_60978_(0.5F)));
	public static final Block f_50093_ = register("farmland", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
	public static final Block f_49992_ = register("sand", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56746_)));
	public static final Block f_49994_ = register("gravel", new Block(Properties.m_284310_().m_60978_(0.6F).m_60918_(SoundType.f_56739_)));
	public static final Block f_49990_ = register("water", new LiquidBlock(Fluids.f_76193_, Properties.m_284310_().m_60910_().m_280574_().m_60978_(100.0F)));
	public static final Block f_50125_ = register("snow", new Block(Properties.m_284310_().m_60910_().m_280574_().m_60978_(0.1F).m_60918_(SoundType.f_56747_)));
	public static final Block f_50127_ = register("snow_block", new Block(Properties.m_284310_().m_60978_(0.2F).m_60918_(SoundType.f_56747_)));
	public static final Block f_50126_ = register("ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60955_().m_60918_(SoundType.f_56744_)), BlockTags.f_144282_);
	public static final Block f_50354_ = register("packed_ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60918_(SoundType.f_56744_)), BlockTags.f_144282_);
	public static final Block f_50449_ = register("frosted_ice", new Block(Properties.m_284310_().m_60978_(0.5F).m_60955_().m_60918_(SoundType.f_56744_)), BlockTags.f_144282_);
	public static final Block f_50186_ = register("melon", new Block(Properties.m_284310_().m_60978_(1.0F).m_60918_(SoundType.f_56736_)));
	public static final Block f_50719_ = register("honey_block", new Block(Properties.m_284310_().m_60955_()));
	public static final Block f_50720_ = register("honeycomb_block", new Block(Properties.m_284310_().m_60978_(0.6F)));
	/**
	 * Leaves get a single state and no random ticks, so they never decay as the game's do.
	 */
	public static final Block f_50050_ = register("oak_leaves", new LeavesBlock(Properties.m_284310_().m_60978_(0.2F).m_60955_().m_60918_(SoundType.f_56740_)));

	@SafeVarargs
	private static Block register(String name, Block block, TagKey<Block>... tags) {
		for (TagKey<Block> tag : tags)
			block.tags.add(tag);
		ForgeRegistries.BLOCKS.register(new ResourceLocation("minecraft", name), block);
		return block;
	}
}
