package net.mcreator.biodiverse.block.entity;

import net.mcreator.biodiverse.init.BiodiverseModBlockEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Holds the number of meerkats hiding in a dirt burrow.
 */
public class DirtBurrowBlockEntity extends BlockEntity {
	private int meerkatCount = 0;

	public DirtBurrowBlockEntity(BlockPos position, BlockState state) {
		super(BiodiverseModBlockEntities.DIRT_BURROW.get(), position, state);
	}

	public int getMeerkatCount() {
		return this.meerkatCount;
	}

	public void setMeerkatCount(int meerkatCount) {
		this.meerkatCount = meerkatCount;
	}

	@Override
	public void m_142466_(CompoundTag compound) {
		super.m_142466_(compound);
		this.meerkatCount = compound.m_128451_("meerkatCount");
	}

	@Override
	protected void m_183515_(CompoundTag compound) {
		super.m_183515_(compound);
		compound.m_128405_("meerkatCount", this.meerkatCount);
	}

	// The update tag carries the saved data, so clients learn the count with each block update.
	@Override
	public ClientboundBlockEntityDataPacket m_58483_() {
		return ClientboundBlockEntityDataPacket.m_195640_(this);
	}

	@Override
	public CompoundTag m_5995_() {
		return this.m_187482_();
	}
}
