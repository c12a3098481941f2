/*
 * Registers the mod's items under the biodiverse namespace through one Forge DeferredRegister,
 * covering spawn eggs tied to entity entries from BiodiverseModEntities, block items for entries
 * from BiodiverseModBlocks, and standalone item classes. Each static field holds a RegistryObject
 * whose supplier runs only when Forge fires the item registry event, so no item instance exists
 * while this class's static initializer runs. The block helper wraps a registered block in a plain
 * BlockItem under the block's own name. On the client, a setup handler attaches a computed
 * property to the crab bucket so that what is rendered can vary from one stack to another.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.item.AnglerBulbItem;
import net.mcreator.biodiverse.item.AntleredSkullItem;
import net.mcreator.biodiverse.item.BlackBearFurItem;
import net.mcreator.biodiverse.item.BlackBearHeadItem;
import net.mcreator.biodiverse.item.BlowgunItem;
import net.mcreator.biodiverse.item.BoiledCassowaryEggItem;
import net.mcreator.biodiverse.item.BrownBearHeadItem;
import net.mcreator.biodiverse.item.BucketOfAnglerfishItem;
import net.mcreator.biodiverse.item.BucketOfCrabItem;
import net.mcreator.biodiverse.item.BucketOfKrillItem;
import net.mcreator.biodiverse.item.CookedAnglerfishItem;
import net.mcreator.biodiverse.item.CookedCrabLegItem;
import net.mcreator.biodiverse.item.CookedFlightlessBirdItem;
import net.mcreator.biodiverse.item.CookedGiraffeItem;
import net.mcreator.biodiverse.item.CookedVenisonItem;
import net.mcreator.biodiverse.item.CrabClawItem;
import net.mcreator.biodiverse.item.CrabLegItem;
import net.mcreator.biodiverse.item.CraniumPickaxeItem;
import net.mcreator.biodiverse.item.CraniumShardItem;
import net.mcreator.biodiverse.item.DartFrogItem;
import net.mcreator.biodiverse.item.DiamondLionArmorItem;
import net.mcreator.biodiverse.item.DiamondRhinocerosArmorItem;
import net.mcreator.biodiverse.item.GoldLionArmorItem;
import net.mcreator.biodiverse.item.GoldRhinocerosArmorItem;
import net.mcreator.biodiverse.item.GrayBearHeadItem;
import net.mcreator.biodiverse.item.HippoMeatBallsItem;
import net.mcreator.biodiverse.item.HippoToothItem;
import net.mcreator.biodiverse.item.IronLionArmorItem;
import net.mcreator.biodiverse.item.IronRhinocerosArmorItem;
import net.mcreator.biodiverse.item.NetheriteLionArmorItem;
import net.mcreator.biodiverse.item.NetheriteRhinocerosArmorItem;
import net.mcreator.biodiverse.item.OryxHornItem;
import net.mcreator.biodiverse.item.OryxSwordItem;
import net.mcreator.biodiverse.item.OstrichOmeletteItem;
import net.mcreator.biodiverse.item.PoisonDartItem;
import net.mcreator.biodiverse.item.PoisonousSlimeItem;
import net.mcreator.biodiverse.item.PoopItem;
import net.mcreator.biodiverse.item.QiviutCapItem;
import net.mcreator.biodiverse.item.QiviutItem;
import net.mcreator.biodiverse.item.RawAnglerfishItem;
import net.mcreator.biodiverse.item.RawFlightlessBirdItem;
import net.mcreator.biodiverse.item.RawGiraffeItem;
import net.mcreator.biodiverse.item.RawHippoMeatItem;
import net.mcreator.biodiverse.item.RawVenisonItem;
import net.mcreator.biodiverse.item.RedBearHeadItem;
import net.mcreator.biodiverse.item.ToothDaggerItem;
import net.mcreator.biodiverse.item.WhiteBearHeadItem;
import net.mcreator.biodiverse.item.YellowBearHeadItem;
import net.mcreator.biodiverse.procedures.BucketOfCrabPropertyValueProviderProcedure;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class BiodiverseModItems {
	/**
	 * This must stay above every other field because Java runs static initializers in textual
	 * order. Each field below calls REGISTRY.register, directly or through block(), and would see
	 * a null REGISTRY if this line moved lower. The register creates items only after it has been
	 * attached to the mod event bus, and get() on any field fails before the item registry event.
	 * Each name must be unique within this register and a valid resource-location path, or
	 * registration throws.
	 */
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "biodiverse");
	/**
	 * Each spawn egg gets the entity's registry object rather than a resolved entity type, so
	 * ForgeSpawnEggItem resolves the type later instead of when this supplier runs. The two int
	 * arguments are the egg's base and spot colours packed into signed ints. Every spawn egg field
	 * below follows the same pattern.
	 */
	public static final RegistryObject<Item> WILDEBEEST_SPAWN_EGG = REGISTRY.register("wildebeest_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.WILDEBEEST, -9084344, -14475235, new Item.Properties()));
	public static final RegistryObject<Item> CHEETAH_SPAWN_EGG = REGISTRY.register("cheetah_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.CHEETAH, -1191584, -14409958, new Item.Properties()));
	public static final RegistryObject<Item> CASSOWARY_SPAWN_EGG = REGISTRY.register("cassowary_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.CASSOWARY, -15461349, -8931373, new Item.Properties()));
	public static final RegistryObject<Item> ORYX_SPAWN_EGG = REGISTRY.register("oryx_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.ORYX, -2836075, -13424354, new Item.Properties()));
	public static final RegistryObject<Item> MUSK_OX_SPAWN_EGG = REGISTRY.register("musk_ox_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.MUSK_OX, -14739702, -3690606, new Item.Properties()));
	public static final RegistryObject<Item> LION_SPAWN_EGG = REGISTRY.register("lion_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.LION, -1653385, -11257054, new Item.Properties()));
	public static final RegistryObject<Item> POISON_DART_FROG_SPAWN_EGG = REGISTRY.register("poison_dart_frog_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.POISON_DART_FROG, -42752, -16736001, new Item.Properties()));
	public static final RegistryObject<Item> PENGUIN_SPAWN_EGG = REGISTRY.register("penguin_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.PENGUIN, -16777216, -1, new Item.Properties()));
	public static final RegistryObject<Item> BLACK_BEAR_SPAWN_EGG = REGISTRY.register("black_bear_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.BLACK_BEAR, -16514044, -3692933, new Item.Properties()));
	public static final RegistryObject<Item> COUGAR_SPAWN_EGG = REGISTRY.register("cougar_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.COUGAR, -3638209, -1122611, new Item.Properties()));
	public static final RegistryObject<Item> REINDEER_SPAWN_EGG = REGISTRY.register("reindeer_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.REINDEER, -7309230, -407670, new Item.Properties()));
	/**
	 * These constructors take no arguments, so any food values, stack size or other properties
	 * such an item has come from its own class and not from this registration.
	 */
	public static final RegistryObject<Item> RAW_VENISON = REGISTRY.register("raw_venison", () -> new RawVenisonItem());
	public static final RegistryObject<Item> COOKED_VENISON = REGISTRY.register("cooked_venison", () -> new CookedVenisonItem());
	public static final RegistryObject<Item> TOOTH_DAGGER = REGISTRY.register("tooth_dagger", () -> new ToothDaggerItem());
	/**
	 * Block items go through block(), which takes the registry name from the block, so this field
	 * carries no name string. If that name matches another item name in this register, the
	 * duplicate registration throws.
	 */
	public static final RegistryObject<Item> QIVIUT_BLOCK = block(BiodiverseModBlocks.QIVIUT_BLOCK);
	public static final RegistryObject<Item> QIVIUT = REGISTRY.register("qiviut", () -> new QiviutItem());
	public static final RegistryObject<Item> RAW_HIPPO_MEAT = REGISTRY.register("raw_hippo_meat", () -> new RawHippoMeatItem());
	public static final RegistryObject<Item> HIPPO_MEAT_BALLS = REGISTRY.register("hippo_meat_balls", () -> new HippoMeatBallsItem());
	public static final RegistryObject<Item> RHINOCEROS_SPAWN_EGG = REGISTRY.register("rhinoceros_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.RHINOCEROS, -8225163, -12568012, new Item.Properties()));
	public static final RegistryObject<Item> ORANGUTAN_SPAWN_EGG = REGISTRY.register("orangutan_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.ORANGUTAN, -4297949, -11579569, new Item.Properties()));
	public static final RegistryObject<Item> DART_FROG = REGISTRY.register("dart_frog", () -> new DartFrogItem());
	public static final RegistryObject<Item> OSTRICH_SPAWN_EGG = REGISTRY.register("ostrich_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.OSTRICH, -13226455, -23421, new Item.Properties()));
	public static final RegistryObject<Item> CAPYBARA_SPAWN_EGG = REGISTRY.register("capybara_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.CAPYBARA, -4093371, -13685976, new Item.Properties()));
	public static final RegistryObject<Item> POISON_DART = REGISTRY.register("poison_dart", () -> new PoisonDartItem());
	public static final RegistryObject<Item> BLOWGUN = REGISTRY.register("blowgun", () -> new BlowgunItem());
	public static final RegistryObject<Item> POISONOUS_SLIME = REGISTRY.register("poisonous_slime", () -> new PoisonousSlimeItem());
	public static final RegistryObject<Item> DIAMOND_RHINOCEROS_ARMOR = REGISTRY.register("diamond_rhinoceros_armor", () -> new DiamondRhinocerosArmorItem());
	public static final RegistryObject<Item> GOLD_RHINOCEROS_ARMOR = REGISTRY.register("gold_rhinoceros_armor", () -> new GoldRhinocerosArmorItem());
	public static final RegistryObject<Item> IRON_RHINOCEROS_ARMOR = REGISTRY.register("iron_rhinoceros_armor", () -> new IronRhinocerosArmorItem());
	public static final RegistryObject<Item> RAW_GIRAFFE = REGISTRY.register("raw_giraffe", () -> new RawGiraffeItem());
	public static final RegistryObject<Item> COOKED_GIRAFFE = REGISTRY.register("cooked_giraffe", () -> new CookedGiraffeItem());
	public static final RegistryObject<Item> RED_PANDA_SPAWN_EGG = REGISTRY.register("red_panda_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.RED_PANDA, -1941704, -14021620, new Item.Properties()));
	/**
	 * The four qiviut pieces are separate nested classes of QiviutCapItem, and each needs its own
	 * entry and unique name. A piece without an entry here is never registered as an item.
	 */
	public static final RegistryObject<Item> QIVIUT_CAP_HELMET = REGISTRY.register("qiviut_cap_helmet", () -> new QiviutCapItem.Helmet());
	public static final RegistryObject<Item> QIVIUT_CAP_CHESTPLATE = REGISTRY.register("qiviut_cap_chestplate", () -> new QiviutCapItem.Chestplate());
	public static final RegistryObject<Item> QIVIUT_CAP_LEGGINGS = REGISTRY.register("qiviut_cap_leggings", () -> new QiviutCapItem.Leggings());
	public static final RegistryObject<Item> QIVIUT_CAP_BOOTS = REGISTRY.register("qiviut_cap_boots", () -> new QiviutCapItem.Boots());
	public static final RegistryObject<Item> ORYX_HORN = REGISTRY.register("oryx_horn", () -> new OryxHornItem());
	public static final RegistryObject<Item> ORYX_SWORD = REGISTRY.register("oryx_sword", () -> new OryxSwordItem());
	public static final RegistryObject<Item> CASSOWARY_EGG = block(BiodiverseModBlocks.CASSOWARY_EGG);
	public static final RegistryObject<Item> BOILED_CASSOWARY_EGG = REGISTRY.register("boiled_cassowary_egg", () -> new BoiledCassowaryEggItem());
	public static final RegistryObject<Item> CRAB_SPAWN_EGG = REGISTRY.register("crab_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.CRAB, -39424, -10092544, new Item.Properties()));
	public static final RegistryObject<Item> CRAB_CLAW = REGISTRY.register("crab_claw", () -> new CrabClawItem());
	/**
	 * clientLoad attaches its rendering property to this item, so renaming or removing the field
	 * means changing that handler too.
	 */
	public static final RegistryObject<Item> BUCKET_OF_CRAB = REGISTRY.register("bucket_of_crab", () -> new BucketOfCrabItem());
	public static final RegistryObject<Item> CRAB_LEG = REGISTRY.register("crab_leg", () -> new CrabLegItem());
	public static final RegistryObject<Item> COOKED_CRAB_LEG = REGISTRY.register("cooked_crab_leg", () -> new CookedCrabLegItem());
	public static final RegistryObject<Item> JAGUAR_SPAWN_EGG = REGISTRY.register("jaguar_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.JAGUAR, -17654, -13030885, new Item.Properties()));
	public static final RegistryObject<Item> HUMPBACK_WHALE_SPAWN_EGG = REGISTRY.register("humpback_whale_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.HUMPBACK_WHALE, -13619135, -1, new Item.Properties()));
	public static final RegistryObject<Item> ANGLERFISH_SPAWN_EGG = REGISTRY.register("anglerfish_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.ANGLERFISH, -10802906, -131854, new Item.Properties()));
	public static final RegistryObject<Item> FENNEC_FOX_SPAWN_EGG = REGISTRY.register("fennec_fox_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.FENNEC_FOX, -2242684, -1, new Item.Properties()));
	public static final RegistryObject<Item> DIRT_BURROW = block(BiodiverseModBlocks.DIRT_BURROW);
	public static final RegistryObject<Item> MEERKAT_SPAWN_EGG = REGISTRY.register("meerkat_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.MEERKAT, -1519463, -12570848, new Item.Properties()));
	public static final RegistryObject<Item> HIPPO_SPAWN_EGG = REGISTRY.register("hippo_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.HIPPO, -10928835, -33103, new Item.Properties()));
	/**
	 * Like DIRT_BURROW above, this entry resolves its block only when its supplier runs. The block
	 * must therefore be registered in BiodiverseModBlocks by the time items are created, or
	 * block.get() fails.
	 */
	public static final RegistryObject<Item> BURROW_SPAWNER = block(BiodiverseModBlocks.BURROW_SPAWNER);
	public static final RegistryObject<Item> BLUE_WHALE_SPAWN_EGG = REGISTRY.register("blue_whale_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.BLUE_WHALE, -5719831, -4266509, new Item.Properties()));
	public static final RegistryObject<Item> BUCKET_OF_KRILL = REGISTRY.register("bucket_of_krill", () -> new BucketOfKrillItem());
	public static final RegistryObject<Item> ANGLER_BULB = REGISTRY.register("angler_bulb", () -> new AnglerBulbItem());
	public static final RegistryObject<Item> HIPPO_TOOTH = REGISTRY.register("hippo_tooth", () -> new HippoToothItem());
	public static final RegistryObject<Item> BELUGA_WHALE_SPAWN_EGG = REGISTRY.register("beluga_whale_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.BELUGA_WHALE, -1, -1, new Item.Properties()));
	public static final RegistryObject<Item> GIANT_OCTOPUS_SPAWN_EGG = REGISTRY.register("giant_octopus_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.GIANT_OCTOPUS, -39139, -9297, new Item.Properties()));
	public static final RegistryObject<Item> SNOWY_OWL_SPAWN_EGG = REGISTRY.register("snowy_owl_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.SNOWY_OWL, -1, -6710887, new Item.Properties()));
	/**
	 * Only the Helmet nested class of each bear head item class is registered. No other armour
	 * pieces from these classes get entries.
	 */
	public static final RegistryObject<Item> BLACK_BEAR_HEAD_HELMET = REGISTRY.register("black_bear_head_helmet", () -> new BlackBearHeadItem.Helmet());
	public static final RegistryObject<Item> RED_BEAR_HEAD_HELMET = REGISTRY.register("red_bear_head_helmet", () -> new RedBearHeadItem.Helmet());
	public static final RegistryObject<Item> YELLOW_BEAR_HEAD_HELMET = REGISTRY.register("yellow_bear_head_helmet", () -> new YellowBearHeadItem.Helmet());
	public static final RegistryObject<Item> GRAY_BEAR_HEAD_HELMET = REGISTRY.register("gray_bear_head_helmet", () -> new GrayBearHeadItem.Helmet());
	public static final RegistryObject<Item> BROWN_BEAR_HEAD_HELMET = REGISTRY.register("brown_bear_head_helmet", () -> new BrownBearHeadItem.Helmet());
	public static final RegistryObject<Item> WHITE_BEAR_HEAD_HELMET = REGISTRY.register("white_bear_head_helmet", () -> new WhiteBearHeadItem.Helmet());
	public static final RegistryObject<Item> BLACK_BEAR_FUR = REGISTRY.register("black_bear_fur", () -> new BlackBearFurItem());
	public static final RegistryObject<Item> RAW_ANGLERFISH = REGISTRY.register("raw_anglerfish", () -> new RawAnglerfishItem());
	public static final RegistryObject<Item> COOKED_ANGLERFISH = REGISTRY.register("cooked_anglerfish", () -> new CookedAnglerfishItem());
	public static final RegistryObject<Item> BUCKET_OF_ANGLERFISH = REGISTRY.register("bucket_of_anglerfish", () -> new BucketOfAnglerfishItem());
	public static final RegistryObject<Item> OSTRICH_EGG = block(BiodiverseModBlocks.OSTRICH_EGG);
	public static final RegistryObject<Item> POOP = REGISTRY.register("poop", () -> new PoopItem());
	public static final RegistryObject<Item> RAW_FLIGHTLESS_BIRD = REGISTRY.register("raw_flightless_bird", () -> new RawFlightlessBirdItem());
	public static final RegistryObject<Item> COOKED_FLIGHTLESS_BIRD = REGISTRY.register("cooked_flightless_bird", () -> new CookedFlightlessBirdItem());
	public static final RegistryObject<Item> OSTRICH_OMELETTE = REGISTRY.register("ostrich_omelette", () -> new OstrichOmeletteItem());
	public static final RegistryObject<Item> NETHERITE_RHINOCEROS_ARMOR = REGISTRY.register("netherite_rhinoceros_armor", () -> new NetheriteRhinocerosArmorItem());
	public static final RegistryObject<Item> ELK_SPAWN_EGG = REGISTRY.register("elk_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.ELK, -11915742, -3431554, new Item.Properties()));
	public static final RegistryObject<Item> BOWHEAD_WHALE_SPAWN_EGG = REGISTRY.register("bowhead_whale_spawn_egg",
			() -> new ForgeSpawnEggItem(BiodiverseModEntities.BOWHEAD_WHALE, -16382443, -1, new Item.Properties()));
	public static final RegistryObject<Item> ANTLERED_SKULL_HELMET = REGISTRY.register("antlered_skull_helmet", () -> new AntleredSkullItem.Helmet());
	public static final RegistryObject<Item> DIAMOND_LION_ARMOR = REGISTRY.register("diamond_lion_armor", () -> new DiamondLionArmorItem());
	public static final RegistryObject<Item> NETHERITE_LION_ARMOR = REGISTRY.register("netherite_lion_armor", () -> new NetheriteLionArmorItem());
	public static final RegistryObject<Item> IRON_LION_ARMOR = REGISTRY.register("iron_lion_armor", () -> new IronLionArmorItem());
	public static final RegistryObject<Item> GOLD_LION_ARMOR = REGISTRY.register("gold_lion_armor", () -> new GoldLionArmorItem());
	public static final RegistryObject<Item> CRANIUM_SHARD = REGISTRY.register("cranium_shard", () -> new CraniumShardItem());
	public static final RegistryObject<Item> CRANIUM_PICKAXE = REGISTRY.register("cranium_pickaxe", () -> new CraniumPickaxeItem());

	/**
	 * Builds the item form of a block. The name comes from the block's registry id through
	 * m_135815_, and a RegistryObject knows its id before registration. block.get() is called only
	 * inside the supplier, which runs during item registration, after Forge has registered blocks.
	 * Moving that call out of the lambda would make it run during static initialization, when the
	 * block does not exist yet.
	 */
	private static RegistryObject<Item> block(RegistryObject<Block> block) {
		// The BlockItem gets a fresh default Item.Properties, so these block items have no custom
		// stack size or other settings applied here.
		return REGISTRY.register(block.getId().m_135815_(), () -> new BlockItem(block.get(), new Item.Properties()));
	}

	/**
	 * Runs once during client setup, after registries are populated. That is why
	 * BUCKET_OF_CRAB.get() inside it resolves instead of failing.
	 */
	@SubscribeEvent
	public static void clientLoad(FMLClientSetupEvent event) {
		// Mods can handle setup events on parallel worker threads. enqueueWork defers the property
		// registration to the main thread so that it does not run at the same time as other mods'
		// setup work.
		event.enqueueWork(() -> {
			// The property is exposed to the item's model under the key
			// biodiverse:bucket_of_crab_crabvariant. The provider ignores the world, entity and
			// final int arguments and derives its value from the stack alone through
			// BucketOfCrabPropertyValueProviderProcedure.execute, cast to float. Because only the
			// stack matters, two crab buckets with different stack data can render differently in
			// the same context.
			ItemProperties.m_174570_(BUCKET_OF_CRAB.get(), new ResourceLocation("biodiverse:bucket_of_crab_crabvariant"),
					(itemStackToRender, clientWorld, entity, itemEntityId) -> (float) BucketOfCrabPropertyValueProviderProcedure.execute(itemStackToRender));
		});
	}
}
