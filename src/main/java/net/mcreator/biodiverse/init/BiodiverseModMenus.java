/*
 * Registers four creature inventory menu types under the biodiverse namespace. Each is built by
 * IForgeMenuType.create from its menu class's constructor, so the client can read extra data the
 * server sends when opening it. BiodiverseModScreens fetches these same entries to attach screens.
 * The entries exist only after REGISTRY is attached to the mod event bus, and calling get() on
 * them earlier fails.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.world.inventory.LionInventoryMenu;
import net.mcreator.biodiverse.world.inventory.OrangutanInventoryMenu;
import net.mcreator.biodiverse.world.inventory.OstrichInventoryMenu;
import net.mcreator.biodiverse.world.inventory.RhinoInventoryMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class BiodiverseModMenus {
	public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "biodiverse");
	public static final RegistryObject<MenuType<RhinoInventoryMenu>> RHINO_INVENTORY = REGISTRY.register("rhino_inventory", () -> IForgeMenuType.create(RhinoInventoryMenu::new));
	public static final RegistryObject<MenuType<OstrichInventoryMenu>> OSTRICH_INVENTORY = REGISTRY.register("ostrich_inventory", () -> IForgeMenuType.create(OstrichInventoryMenu::new));
	public static final RegistryObject<MenuType<OrangutanInventoryMenu>> ORANGUTAN_INVENTORY = REGISTRY.register("orangutan_inventory", () -> IForgeMenuType.create(OrangutanInventoryMenu::new));
	public static final RegistryObject<MenuType<LionInventoryMenu>> LION_INVENTORY = REGISTRY.register("lion_inventory", () -> IForgeMenuType.create(LionInventoryMenu::new));
}
