/*
 * Drives two meerkat procedures from block events and creates a DirtBurrowBlockEntity for each
 * burrow. Stepping on the block hands the entity to MeerkatEnterBurrowProcedure. A self-renewing
 * scheduled tick calls MeerkatExitBurrowProcedure every EXIT_TICK_RATE ticks. The tick chain
 * starts when the block is placed, and each tick books the next one.
 */
package net.mcreator.biodiverse.block;

import net.mcreator.biodiverse.block.entity.DirtBurrowBlockEntity;
import net.mcreator.biodiverse.procedures.MeerkatEnterBurrowProcedure;
import net.mcreator.biodiverse.procedures.MeerkatExitBurrowProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A burrow that meerkats walk into and come out of; its block entity counts the meerkats inside.
 */
public class DirtBurrowBlock extends Block implements EntityBlock {
	// Ticks between two chances for a hidden meerkat to come out.
	private static final int EXIT_TICK_RATE = 100;

	public DirtBurrowBlock() {
		super(BlockBehaviour.Properties.m_284310_().m_60918_(SoundType.f_56739_).m_60913_(0.5f, 0.5f));
	}

	@Override
	public BlockEntity m_142194_(BlockPos pos, BlockState state) {
		// Each burrow gets its own block entity, whose meerkat count starts at 0.
		return new DirtBurrowBlockEntity(pos, state);
	}

	@Override
	public void m_6807_(BlockState blockstate, Level world, BlockPos pos, BlockState oldState, boolean moving) {
		super.m_6807_(blockstate, world, pos, oldState, moving);
		// Scheduled ticks arrive only when booked, so without this first booking no exit check
		// would ever run.
		world.m_186460_(pos, this, EXIT_TICK_RATE);
	}

	@Override
	public void m_213897_(BlockState blockstate, ServerLevel world, BlockPos pos, RandomSource random) {
		super.m_213897_(blockstate, world, pos, random);
		MeerkatExitBurrowProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
		// Rebooking after the procedure keeps the chain alive: 100 ticks is five seconds at the
		// usual 20 ticks per second.
		world.m_186460_(pos, this, EXIT_TICK_RATE);
	}

	@Override
	public void m_141947_(Level world, BlockPos pos, BlockState blockstate, Entity entity) {
		super.m_141947_(world, pos, blockstate, entity);
		// Any entity stepping on the block is passed on unfiltered; this code does not check
		// whether it is a meerkat.
		MeerkatEnterBurrowProcedure.execute(world, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), entity);
	}
}
