/*
 * Places a burrow through a procedure: as soon as this block lands in the world, its coordinates
 * are handed to BurrowSpawnerReplacementProcedure.
 */
package net.mcreator.biodiverse.block;

import net.mcreator.biodiverse.procedures.BurrowSpawnerReplacementProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Placed in place of a burrow; once placed it turns itself into a dirt burrow.
 */
public class BurrowSpawnerBlock extends Block {
	public BurrowSpawnerBlock() {
		// Hardness and blast resistance are both 0.5.
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(0.5f, 0.5f));
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// The super call runs first, so the block is fully placed before the procedure acts on its
		// position.
		BurrowSpawnerReplacementProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}
}
