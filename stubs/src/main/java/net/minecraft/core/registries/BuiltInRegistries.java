// Stand-in of net.minecraft.core.registries.BuiltInRegistries (Minecraft 1.20.1): only the members the mod calls (items live in ForgeRegistries.ITEMS).
package net.minecraft.core.registries;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.world.item.Item;

public class BuiltInRegistries {
	public static final Registry<Item> f_257033_ = new MappedRegistry<>(Registries.f_256913_, item -> null);
}
