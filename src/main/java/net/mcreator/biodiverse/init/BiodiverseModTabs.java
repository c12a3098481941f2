package net.mcreator.biodiverse.init;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

/**
 * Tab-contents events fire on the mod bus, so this class subscribes there instead of the Forge
 * bus.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BiodiverseModTabs {
	/**
	 * Tabs held here only come into being once this register is attached to the mod event bus and
	 * the creative-tab registry fires.
	 */
	public static final DeferredRegister<CreativeModeTab> REGISTRY = DeferredRegister.create(Registries.f_279569_, "biodiverse");
	/**
	 * The icon and contents are suppliers so that item lookups wait until the tab is built,
	 * because get() on a RegistryObject fails before its registry has fired. TOOTH_DAGGER serves
	 * as the icon and is also listed as an entry.
	 */
	public static final RegistryObject<CreativeModeTab> BIODIVERSE = REGISTRY.register("biodiverse", () -> CreativeModeTab.builder().m_257941_(Component.m_237115_("item_group.biodiverse.biodiverse")).m_257737_(() -> new ItemStack((ItemLike) BiodiverseModItems.TOOTH_DAGGER.get())).m_257501_((parameters, tabData) -> {
		// Items show in the tab in call order: spawn eggs, then food, drops, armour, weapons,
		// buckets. New items go in their group.
		tabData.m_246326_((ItemLike) BiodiverseModItems.ANGLERFISH_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BLACK_BEAR_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BELUGA_WHALE_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BLUE_WHALE_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BOWHEAD_WHALE_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.CAPYBARA_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.CASSOWARY_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.CHEETAH_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.COUGAR_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.CRAB_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.ELK_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.FENNEC_FOX_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.HIPPO_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.HUMPBACK_WHALE_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.JAGUAR_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.LION_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.MEERKAT_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.MUSK_OX_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.ORANGUTAN_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.ORYX_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.OSTRICH_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.PENGUIN_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.POISON_DART_FROG_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.RED_PANDA_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.REINDEER_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.RHINOCEROS_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.SNOWY_OWL_SPAWN_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.WILDEBEEST_SPAWN_EGG.get());
		// Blocks are added through their item form, so every block listed here needs a registered
		// block item.
		tabData.m_246326_(((Block) BiodiverseModBlocks.OSTRICH_EGG.get()).m_5456_());
		tabData.m_246326_((ItemLike) BiodiverseModItems.OSTRICH_OMELETTE.get());
		tabData.m_246326_(((Block) BiodiverseModBlocks.CASSOWARY_EGG.get()).m_5456_());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BOILED_CASSOWARY_EGG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.RAW_VENISON.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.COOKED_VENISON.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.RAW_HIPPO_MEAT.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.HIPPO_MEAT_BALLS.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.RAW_FLIGHTLESS_BIRD.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.COOKED_FLIGHTLESS_BIRD.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.CRAB_LEG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.COOKED_CRAB_LEG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.CRAB_CLAW.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.RAW_ANGLERFISH.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.COOKED_ANGLERFISH.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.ANGLER_BULB.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BLACK_BEAR_FUR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BLACK_BEAR_HEAD_HELMET.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BROWN_BEAR_HEAD_HELMET.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.RED_BEAR_HEAD_HELMET.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.YELLOW_BEAR_HEAD_HELMET.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.GRAY_BEAR_HEAD_HELMET.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.WHITE_BEAR_HEAD_HELMET.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.QIVIUT_CAP_HELMET.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.QIVIUT_CAP_CHESTPLATE.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.QIVIUT_CAP_LEGGINGS.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.QIVIUT_CAP_BOOTS.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.QIVIUT.get());
		tabData.m_246326_(((Block) BiodiverseModBlocks.QIVIUT_BLOCK.get()).m_5456_());
		tabData.m_246326_(((Block) BiodiverseModBlocks.DIRT_BURROW.get()).m_5456_());
		tabData.m_246326_((ItemLike) BiodiverseModItems.DART_FROG.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.POISONOUS_SLIME.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.IRON_LION_ARMOR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.GOLD_LION_ARMOR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.DIAMOND_LION_ARMOR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.NETHERITE_LION_ARMOR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.IRON_RHINOCEROS_ARMOR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.GOLD_RHINOCEROS_ARMOR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.DIAMOND_RHINOCEROS_ARMOR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.NETHERITE_RHINOCEROS_ARMOR.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BLOWGUN.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.POISON_DART.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.ORYX_HORN.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.ORYX_SWORD.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.HIPPO_TOOTH.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.TOOTH_DAGGER.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.CRANIUM_SHARD.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.CRANIUM_PICKAXE.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BUCKET_OF_CRAB.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.BUCKET_OF_ANGLERFISH.get());
		tabData.m_246326_((ItemLike) BiodiverseModItems.ANTLERED_SKULL_HELMET.get());
	}).m_257652_());

	/**
	 * This runs once for every tab being built, including this mod's own tab. Only the four
	 * branches below add anything, and any other tab is left unchanged.
	 */
	@SubscribeEvent
	public static void buildTabContentsVanilla(BuildCreativeModeTabContentsEvent tabData) {
		// Tab keys are interned instances, so == is enough to match them.
		if (tabData.getTabKey() == CreativeModeTabs.f_256797_) {
			tabData.m_246326_((ItemLike) BiodiverseModItems.ORYX_SWORD.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.TOOTH_DAGGER.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.POISON_DART.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.BLOWGUN.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256968_) {
			tabData.m_246326_((ItemLike) BiodiverseModItems.QIVIUT.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.DART_FROG.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.POISONOUS_SLIME.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.ORYX_HORN.get());
			// This is added through its block item, as in the mod tab, so it needs the same
			// registered block item.
			tabData.m_246326_(((Block) BiodiverseModBlocks.CASSOWARY_EGG.get()).m_5456_());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256839_) {
			tabData.m_246326_((ItemLike) BiodiverseModItems.RAW_VENISON.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.COOKED_VENISON.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.RAW_HIPPO_MEAT.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.HIPPO_MEAT_BALLS.get());
			tabData.m_246326_((ItemLike) BiodiverseModItems.BOILED_CASSOWARY_EGG.get());
		} else if (tabData.getTabKey() == CreativeModeTabs.f_256776_) {
			tabData.m_246326_(((Block) BiodiverseModBlocks.QIVIUT_BLOCK.get()).m_5456_());
		}
	}
}
