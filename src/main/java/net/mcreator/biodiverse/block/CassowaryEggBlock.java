/*
 * A plain egg block with no behaviour of its own: strength 0.5, a fixed sound type, and
 * non-occluding, so faces next to it still render.
 */
package net.mcreator.biodiverse.block;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class CassowaryEggBlock extends Block {
	public CassowaryEggBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56743_).m_60913_(0.5f, 0.5f).m_60955_());
	}
}
