// Stand-in of net.minecraft.world.level.block.state.BlockState (Minecraft 1.20.1): only the members the mod calls.
// A block has one state (no state properties are used). Solidity follows the block's properties: a block with collision
// blocks motion; with collision and occlusion it is a solid render block.
package net.minecraft.world.level.block.state;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class BlockState {
	private final Block block;

	public BlockState(Block block) {
		this.block = block;
	}

	public Block m_60734_() {
		return block;
	}

	public boolean m_60713_(Block other) {
		return block == other;
	}

	public boolean m_204336_(TagKey<Block> tag) {
		return block.isTagged(tag);
	}

	public boolean m_60795_() {
		return block == Blocks.f_50016_;
	}

	public FluidState m_60819_() {
		return block.m_5888_(this);
	}

	public boolean m_280555_() {
		return block.properties().hasCollision;
	}

	public boolean m_60804_(BlockGetter level, BlockPos pos) {
		return m_280555_() && block.properties().canOcclude;
	}

	public boolean m_247087_() {
		return block.properties().replaceable;
	}

	public boolean m_60722_(Fluid fluid) {
		return m_247087_() || !m_280555_();
	}

	@Override
	public String toString() {
		return "BlockState{" + block + "}";
	}
}
