/*
 * Registers the dirt burrow's block entity type in the biodiverse namespace through a Forge
 * DeferredRegister. The type is built lazily by its supplier, not when this class loads.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.block.entity.DirtBurrowBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BiodiverseModBlockEntities {
	/**
	 * The single register for this mod's block entity types. Each entry's name, here dirt_burrow,
	 * becomes the path of its registry id.
	 */
	public static final DeferredRegister<BlockEntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "biodiverse");
	// The block is looked up inside the supplier, after the block registry has filled DIRT_BURROW.
	public static final RegistryObject<BlockEntityType<DirtBurrowBlockEntity>> DIRT_BURROW = REGISTRY.register("dirt_burrow",
			() -> BlockEntityType.Builder.m_155273_(DirtBurrowBlockEntity::new, BiodiverseModBlocks.DIRT_BURROW.get()).m_58966_(null));
}
