// Stand-in of net.minecraft.world.level.biome.Biome (Minecraft 1.20.1): a biome value; its id and tags live on the
// level's Holder<Biome>.
package net.minecraft.world.level.biome;

public final class Biome {
}
