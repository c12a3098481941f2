/*
 * Declares the mod's blocks in a Forge deferred register under the "biodiverse" namespace. Each
 * block is built by its supplier when registration runs, not when this class loads. A
 * RegistryObject can be read only after the register has been attached to the mod event bus and
 * has run.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.block.BurrowSpawnerBlock;
import net.mcreator.biodiverse.block.CassowaryEggBlock;
import net.mcreator.biodiverse.block.DirtBurrowBlock;
import net.mcreator.biodiverse.block.OstrichEggBlock;
import net.mcreator.biodiverse.block.QiviutBlockBlock;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BiodiverseModBlocks {
    /**
     * Every id below is prefixed with this namespace, e.g. "qiviut_block" becomes
     * biodiverse:qiviut_block.
     */
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create(ForgeRegistries.BLOCKS, "biodiverse");
    /**
     * Ids must be unique within this register, and each supplier must return a new block instance.
     */
    public static final RegistryObject<Block> QIVIUT_BLOCK = REGISTRY.register("qiviut_block", () -> new QiviutBlockBlock());
    public static final RegistryObject<Block> CASSOWARY_EGG = REGISTRY.register("cassowary_egg", () -> new CassowaryEggBlock());
    public static final RegistryObject<Block> DIRT_BURROW = REGISTRY.register("dirt_burrow", () -> new DirtBurrowBlock());
    public static final RegistryObject<Block> BURROW_SPAWNER = REGISTRY.register("burrow_spawner", () -> new BurrowSpawnerBlock());
    public static final RegistryObject<Block> OSTRICH_EGG = REGISTRY.register("ostrich_egg", () -> new OstrichEggBlock());
}
