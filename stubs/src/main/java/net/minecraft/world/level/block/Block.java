// Stand-in of net.minecraft.world.level.block.Block (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour implements ItemLike {
	private static final List<BlockState> STATES = new ArrayList<>();
	final Set<TagKey<Block>> tags = new HashSet<>();
	private final BlockState defaultState;

	public Block(BlockBehaviour.Properties properties) {
		super(properties);
		this.defaultState = new BlockState(this);
		STATES.add(defaultState);
	}

	public static int m_49956_(@Nullable BlockState state) {
		return state == null ? 0 : Math.max(STATES.indexOf(state), 0);
	}

	public final BlockState m_49966_() {
		return defaultState;
	}

	public Item m_5456_() {
		return Item.m_41439_(this);
	}

	/** Whether the block carries the tag (vanilla reads it from the block's registry holder). */
	public boolean isTagged(TagKey<Block> tag) {
		return tags.contains(tag);
	}

	/** Called by an entity standing on top of this block, once per entity tick. */
	public void m_141947_(Level level, BlockPos pos, BlockState state, Entity entity) {
	}
}
