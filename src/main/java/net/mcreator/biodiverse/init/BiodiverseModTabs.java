/*
 * Registers one mod creative tab through a deferred register and also adds some of the mod's items
 * to four built-in tabs. The mod tab's entries come from a lambda that runs whenever its contents
 * are built. The built-in tabs are filled by an event handler on the mod bus. Both paths read item
 * and block registry objects, so they only work after those objects have been registered.
 */
package net.mcreator.biodiverse.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribes on the mod bus because the tab-contents event is posted there; the static handler
 * below is found through this annotation.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BiodiverseModTabs {
	/**
	 * Deferred register for creative tabs under the biodiverse namespace; its entries exist only
	 * once this register is attached to the mod event bus during loading.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "biodiverse");
	/**
	 * The title is a translation key, so the displayed name comes from language files. The icon is
	 * a supplier, so the dagger lookup waits until the icon is first needed, after items are
	 * registered. The entries lambda runs each time the tab contents are built and appends in call
	 * order, so the order of the lines below is the order shown in the tab.
	 */
	public static final RegistryObject<CreativeModeTab> BIODIVERSE = REGISTRY.register("biodiverse", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.biodiverse.biodiverse")).m_257737_(() -> new ItemStack(BiodiverseModItems.TOOTH_DAGGER.get())).m_257501_((parameters, tabData) -> {
		tabData.m_246326_(BiodiverseModItems.ANGLERFISH_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.BLACK_BEAR_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.BELUGA_WHALE_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.BLUE_WHALE_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.BOWHEAD_WHALE_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.CAPYBARA_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.CASSOWARY_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.CHEETAH_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.COUGAR_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.CRAB_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.ELK_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.FENNEC_FOX_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.HIPPO_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.HUMPBACK_WHALE_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.JAGUAR_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.LION_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.MEERKAT_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.MUSK_OX_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.ORANGUTAN_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.ORYX_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.OSTRICH_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.PENGUIN_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.POISON_DART_FROG_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.RED_PANDA_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.REINDEER_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.RHINOCEROS_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.SNOWY_OWL_SPAWN_EGG.get());
		tabData.m_246326_(BiodiverseModItems.WILDEBEEST_SPAWN_EGG.get());
		// Block entries such as this egg go through the block's m_5456_ call, so the tab receives
		// that result instead of the block object itself.
		tabData.m_246326_(BiodiverseModBlocks.OSTRICH_EGG.get().m_5456_());
		tabData.m_246326_(BiodiverseModItems.OSTRICH_OMELETTE.get());
		tabData.m_246326_(BiodiverseModBlocks.CASSOWARY_EGG.get().m_5456_());
		tabData.m_246326_(BiodiverseModItems.BOILED_CASSOWARY_EGG.get());
		tabData.m_246326_(BiodiverseModItems.RAW_VENISON.get());
		tabData.m_246326_(BiodiverseModItems.COOKED_VENISON.get());
		tabData.m_246326_(BiodiverseModItems.RAW_HIPPO_MEAT.get());
		tabData.m_246326_(BiodiverseModItems.HIPPO_MEAT_BALLS.get());
		tabData.m_246326_(BiodiverseModItems.RAW_FLIGHTLESS_BIRD.get());
		tabData.m_246326_(BiodiverseModItems.COOKED_FLIGHTLESS_BIRD.get());
		tabData.m_246326_(BiodiverseModItems.CRAB_LEG.get());
		tabData.m_246326_(BiodiverseModItems.COOKED_CRAB_LEG.get());
		tabData.m_246326_(BiodiverseModItems.CRAB_CLAW.get());
		tabData.m_246326_(BiodiverseModItems.RAW_ANGLERFISH.get());
		tabData.m_246326_(BiodiverseModItems.COOKED_ANGLERFISH.get());
		tabData.m_246326_(BiodiverseModItems.ANGLER_BULB.get());
		tabData.m_246326_(BiodiverseModItems.BLACK_BEAR_FUR.get());
		tabData.m_246326_(BiodiverseModItems.BLACK_BEAR_HEAD_HELMET.get());
		tabData.m_246326_(BiodiverseModItems.BROWN_BEAR_HEAD_HELMET.get());
		tabData.m_246326_(BiodiverseModItems.RED_BEAR_HEAD_HELMET.get());
		tabData.m_246326_(BiodiverseModItems.YELLOW_BEAR_HEAD_HELMET.get());
		tabData.m_246326_(BiodiverseModItems.GRAY_BEAR_HEAD_HELMET.get());
		tabData.m_246326_(BiodiverseModItems.WHITE_BEAR_HEAD_HELMET.get());
		tabData.m_246326_(BiodiverseModItems.QIVIUT_CAP_HELMET.get());
		tabData.m_246326_(BiodiverseModItems.QIVIUT_CAP_CHESTPLATE.get());
		tabData.m_246326_(BiodiverseModItems.QIVIUT_CAP_LEGGINGS.get());
		tabData.m_246326_(BiodiverseModItems.QIVIUT_CAP_BOOTS.get());
		tabData.m_246326_(BiodiverseModItems.QIVIUT.get());
		tabData.m_246326_(BiodiverseModBlocks.QIVIUT_BLOCK.get().m_5456_());
		tabData.m_246326_(BiodiverseModBlocks.DIRT_BURROW.get().m_5456_());
		tabData.m_246326_(BiodiverseModItems.DART_FROG.get());
		tabData.m_246326_(BiodiverseModItems.POISONOUS_SLIME.get());
		tabData.m_246326_(BiodiverseModItems.IRON_LION_ARMOR.get());
		tabData.m_246326_(BiodiverseModItems.GOLD_LION_ARMOR.get());
		tabData.m_246326_(BiodiverseModItems.DIAMOND_LION_ARMOR.get());
		tabData.m_246326_(BiodiverseModItems.NETHERITE_LION_ARMOR.get());
		tabData.m_246326_(BiodiverseModItems.IRON_RHINOCEROS_ARMOR.get());
		tabData.m_246326_(BiodiverseModItems.GOLD_RHINOCEROS_ARMOR.get());
		tabData.m_246326_(BiodiverseModItems.DIAMOND_RHINOCEROS_ARMOR.get());
		tabData.m_246326_(BiodiverseModItems.NETHERITE_RHINOCEROS_ARMOR.get());
		tabData.m_246326_(BiodiverseModItems.BLOWGUN.get());
		tabData.m_246326_(BiodiverseModItems.POISON_DART.get());
		tabData.m_246326_(BiodiverseModItems.ORYX_HORN.get());
		tabData.m_246326_(BiodiverseModItems.ORYX_SWORD.get());
		tabData.m_246326_(BiodiverseModItems.HIPPO_TOOTH.get());
		// The tooth dagger is also the item used as this tab's icon above.
		tabData.m_246326_(BiodiverseModItems.TOOTH_DAGGER.get());
		tabData.m_246326_(BiodiverseModItems.CRANIUM_SHARD.get());
		tabData.m_246326_(BiodiverseModItems.CRANIUM_PICKAXE.get());
		tabData.m_246326_(BiodiverseModItems.BUCKET_OF_CRAB.get());
		tabData.m_246326_(BiodiverseModItems.BUCKET_OF_ANGLERFISH.get());
		tabData.m_246326_(BiodiverseModItems.ANTLERED_SKULL_HELMET.get());
	}).m_257652_());

	/**
	 * Called once for each tab whose contents are built, including the mod's own tab; it adds
	 * items only to the four tabs it matches and does nothing for any other.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys are compared with ==, which works because resource keys are interned, so each
		// distinct key has a single instance. Items added here also stay in the mod tab, so they
		// appear in two tabs.
		if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_(BiodiverseModItems.ORYX_SWORD.get());
			tabData.m_246326_(BiodiverseModItems.TOOTH_DAGGER.get());
			tabData.m_246326_(BiodiverseModItems.POISON_DART.get());
			tabData.m_246326_(BiodiverseModItems.BLOWGUN.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_(BiodiverseModItems.QIVIUT.get());
			tabData.m_246326_(BiodiverseModItems.DART_FROG.get());
			tabData.m_246326_(BiodiverseModItems.POISONOUS_SLIME.get());
			tabData.m_246326_(BiodiverseModItems.ORYX_HORN.get());
			// The cassowary egg is a block, so it is added through m_5456_ as in the tab lambda;
			// the ostrich egg is not added to any built-in tab.
			tabData.m_246326_(BiodiverseModBlocks.CASSOWARY_EGG.get().m_5456_());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			tabData.m_246326_(BiodiverseModItems.RAW_VENISON.get());
			tabData.m_246326_(BiodiverseModItems.COOKED_VENISON.get());
			tabData.m_246326_(BiodiverseModItems.RAW_HIPPO_MEAT.get());
			tabData.m_246326_(BiodiverseModItems.HIPPO_MEAT_BALLS.get());
			tabData.m_246326_(BiodiverseModItems.BOILED_CASSOWARY_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
			// Only the qiviut block is placed in this tab; the dirt burrow block is listed only in
			// the mod tab.
			tabData.m_246326_(BiodiverseModBlocks.QIVIUT_BLOCK.get().m_5456_());
		}
	}
}
