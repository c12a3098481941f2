/*
 * Declares every entity type of the biodiverse mod in one deferred entity-type register, then
 * answers two mod-bus lifecycle events to finish setting up the mob types. Each constant hands an
 * already configured builder to register, which holds back the builder's last call until the
 * register builds its entries, so a constant only yields its type through get() after that point.
 * Thirty-four of the thirty-seven types are passed to their init during common setup and given
 * attribute sets when attribute creation is posted. The three MISC types (orangutan projectile,
 * dart and poop_throwing) appear in neither handler. Adding a mob therefore takes a constant here
 * plus a matching line in each handler, which list the types in declaration order.
 */
package net.mcreator.biodiverse.init;

import net.mcreator.biodiverse.entity.AnglerfishEntity;
import net.mcreator.biodiverse.entity.BelugaWhaleEntity;
import net.mcreator.biodiverse.entity.BlackBearEntity;
import net.mcreator.biodiverse.entity.BlueWhaleBodyEntity;
import net.mcreator.biodiverse.entity.BlueWhaleEntity;
import net.mcreator.biodiverse.entity.BlueWhaleTailEntity;
import net.mcreator.biodiverse.entity.BowheadWhaleEntity;
import net.mcreator.biodiverse.entity.BowheadWhaleSegmentEntity;
import net.mcreator.biodiverse.entity.CapybaraEntity;
import net.mcreator.biodiverse.entity.CassowaryEntity;
import net.mcreator.biodiverse.entity.CheetahEntity;
import net.mcreator.biodiverse.entity.CougarEntity;
import net.mcreator.biodiverse.entity.CrabEntity;
import net.mcreator.biodiverse.entity.DartEntity;
import net.mcreator.biodiverse.entity.ElkEntity;
import net.mcreator.biodiverse.entity.FennecFoxEntity;
import net.mcreator.biodiverse.entity.GiantOctopusEntity;
import net.mcreator.biodiverse.entity.HippoEntity;
import net.mcreator.biodiverse.entity.HumpbackWhaleEntity;
import net.mcreator.biodiverse.entity.HumpbackWhaleSegmentEntity;
import net.mcreator.biodiverse.entity.JaguarEntity;
import net.mcreator.biodiverse.entity.KrillEntity;
import net.mcreator.biodiverse.entity.LionEntity;
import net.mcreator.biodiverse.entity.MeerkatEntity;
import net.mcreator.biodiverse.entity.MuskOxEntity;
import net.mcreator.biodiverse.entity.OrangutanEntity;
import net.mcreator.biodiverse.entity.OrangutanEntityProjectile;
import net.mcreator.biodiverse.entity.OryxEntity;
import net.mcreator.biodiverse.entity.OstrichEntity;
import net.mcreator.biodiverse.entity.PenguinEntity;
import net.mcreator.biodiverse.entity.PoisonDartFrogEntity;
import net.mcreator.biodiverse.entity.PoopThrowingEntity;
import net.mcreator.biodiverse.entity.RedPandaEntity;
import net.mcreator.biodiverse.entity.ReindeerEntity;
import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.mcreator.biodiverse.entity.SnowyOwlEntity;
import net.mcreator.biodiverse.entity.WildebeestEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class BiodiverseModEntities {
	/**
	 * Must remain the first static field. Static initializers run in textual order and each
	 * constant below calls register, which reads REGISTRY. Declared any later, it would still be
	 * null at that moment and class initialization would fail. The "biodiverse" namespace prefixes
	 * every id, so "wildebeest" becomes biodiverse:wildebeest.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "biodiverse");
	/**
	 * Sets the pattern most animal entries follow. The same constructor reference is given twice:
	 * once as the server-side factory and once to setCustomClientFactory, whose functional
	 * interface takes a spawn message and a level, so each ::new resolves to a different
	 * constructor of the entity class. The entry also requests velocity updates, a tracking range
	 * of 64 and an update interval of 3 ticks. Only the class, the category and the trailing pair
	 * of floats change from entry to entry.
	 */
	public static final RegistryObject<EntityType<WildebeestEntity>> WILDEBEEST = register("wildebeest",
			EntityType.Builder.<WildebeestEntity>m_20704_(WildebeestEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(WildebeestEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<CheetahEntity>> CHEETAH = register("cheetah",
			EntityType.Builder.<CheetahEntity>m_20704_(CheetahEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CheetahEntity::new).m_20699_(1f, 0.7f));
	public static final RegistryObject<EntityType<CassowaryEntity>> CASSOWARY = register("cassowary",
			EntityType.Builder.<CassowaryEntity>m_20704_(CassowaryEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CassowaryEntity::new).m_20699_(0.8f, 1.6f));
	public static final RegistryObject<EntityType<OryxEntity>> ORYX = register("oryx",
			EntityType.Builder.<OryxEntity>m_20704_(OryxEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(OryxEntity::new).m_20699_(1f, 1.8f));
	public static final RegistryObject<EntityType<MuskOxEntity>> MUSK_OX = register("musk_ox",
			EntityType.Builder.<MuskOxEntity>m_20704_(MuskOxEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MuskOxEntity::new).m_20699_(1.3f, 1.8f));
	/**
	 * Same settings as the entries above, only wrapped differently across lines.
	 */
	public static final RegistryObject<EntityType<LionEntity>> LION = register("lion", EntityType.Builder.<LionEntity>m_20704_(LionEntity::new, MobCategory.CREATURE)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(LionEntity::new).m_20699_(1.2f, 1f));
	public static final RegistryObject<EntityType<PoisonDartFrogEntity>> POISON_DART_FROG = register("poison_dart_frog",
			EntityType.Builder.<PoisonDartFrogEntity>m_20704_(PoisonDartFrogEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(PoisonDartFrogEntity::new).m_20699_(0.4f, 0.4f));
	public static final RegistryObject<EntityType<PenguinEntity>> PENGUIN = register("penguin",
			EntityType.Builder.<PenguinEntity>m_20704_(PenguinEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(PenguinEntity::new).m_20699_(0.7f, 0.7f));
	public static final RegistryObject<EntityType<BlackBearEntity>> BLACK_BEAR = register("black_bear",
			EntityType.Builder.<BlackBearEntity>m_20704_(BlackBearEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BlackBearEntity::new).m_20699_(0.8f, 1f));
	public static final RegistryObject<EntityType<CougarEntity>> COUGAR = register("cougar", EntityType.Builder.<CougarEntity>m_20704_(CougarEntity::new, MobCategory.CREATURE)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(CougarEntity::new).m_20699_(0.7f, 0.8f));
	public static final RegistryObject<EntityType<ReindeerEntity>> REINDEER = register("reindeer",
			EntityType.Builder.<ReindeerEntity>m_20704_(ReindeerEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ReindeerEntity::new).m_20699_(1f, 2f));
	public static final RegistryObject<EntityType<RhinocerosEntity>> RHINOCEROS = register("rhinoceros",
			EntityType.Builder.<RhinocerosEntity>m_20704_(RhinocerosEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(RhinocerosEntity::new).m_20699_(1.2f, 2.2f));
	public static final RegistryObject<EntityType<OrangutanEntity>> ORANGUTAN = register("orangutan",
			EntityType.Builder.<OrangutanEntity>m_20704_(OrangutanEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(OrangutanEntity::new).m_20699_(1f, 1.4f));
	/**
	 * The registry id is "projectile_orangutan", not the field name reversed into words. That
	 * string, not the field name, is the key saved with entities and used to look the type up.
	 * Like the other projectile-style entries, it uses MISC and an update interval of 1, so its
	 * position is resent every tick instead of every third.
	 */
	public static final RegistryObject<EntityType<OrangutanEntityProjectile>> ORANGUTAN_PROJECTILE = register("projectile_orangutan",
			EntityType.Builder.<OrangutanEntityProjectile>m_20704_(OrangutanEntityProjectile::new, MobCategory.MISC).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).setCustomClientFactory(OrangutanEntityProjectile::new).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<OstrichEntity>> OSTRICH = register("ostrich",
			EntityType.Builder.<OstrichEntity>m_20704_(OstrichEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(OstrichEntity::new).m_20699_(0.8f, 2.2f));
	public static final RegistryObject<EntityType<CapybaraEntity>> CAPYBARA = register("capybara",
			EntityType.Builder.<CapybaraEntity>m_20704_(CapybaraEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CapybaraEntity::new).m_20699_(1f, 1f));
	/**
	 * Calls setCustomClientFactory before the tracking settings, unlike the animal entries. Each
	 * builder setter only records its value and returns the builder, so the resulting settings are
	 * the same as they would be in the usual order.
	 */
	public static final RegistryObject<EntityType<DartEntity>> DART = register("dart", EntityType.Builder.<DartEntity>m_20704_(DartEntity::new, MobCategory.MISC)
			.setCustomClientFactory(DartEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<RedPandaEntity>> RED_PANDA = register("red_panda",
			EntityType.Builder.<RedPandaEntity>m_20704_(RedPandaEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(RedPandaEntity::new).m_20699_(0.6f, 0.9f));
	public static final RegistryObject<EntityType<CrabEntity>> CRAB = register("crab",
			EntityType.Builder.<CrabEntity>m_20704_(CrabEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(CrabEntity::new).m_20699_(1f, 0.5f));
	public static final RegistryObject<EntityType<JaguarEntity>> JAGUAR = register("jaguar", EntityType.Builder.<JaguarEntity>m_20704_(JaguarEntity::new, MobCategory.CREATURE)
			.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(JaguarEntity::new).m_20699_(1.0f, 1.0f));
	/**
	 * First of the WATER_CREATURE entries, which place the type in the water mob category instead
	 * of CREATURE.
	 */
	public static final RegistryObject<EntityType<HumpbackWhaleEntity>> HUMPBACK_WHALE = register("humpback_whale",
			EntityType.Builder.<HumpbackWhaleEntity>m_20704_(HumpbackWhaleEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(HumpbackWhaleEntity::new).m_20699_(6f, 3f));
	/**
	 * The segment is a separate type with its own id, category, init call and attribute set. It is
	 * registered like any other mob and not nested inside the whale type.
	 */
	public static final RegistryObject<EntityType<HumpbackWhaleSegmentEntity>> HUMPBACK_WHALE_SEGMENT = register("humpback_whale_segment",
			EntityType.Builder.<HumpbackWhaleSegmentEntity>m_20704_(HumpbackWhaleSegmentEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(HumpbackWhaleSegmentEntity::new).m_20699_(4.5f, 3f));
	public static final RegistryObject<EntityType<KrillEntity>> KRILL = register("krill",
			EntityType.Builder.<KrillEntity>m_20704_(KrillEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(KrillEntity::new).m_20699_(0.8f, 0.8f));
	public static final RegistryObject<EntityType<AnglerfishEntity>> ANGLERFISH = register("anglerfish",
			EntityType.Builder.<AnglerfishEntity>m_20704_(AnglerfishEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(AnglerfishEntity::new).m_20699_(0.6f, 0.4f));
	public static final RegistryObject<EntityType<FennecFoxEntity>> FENNEC_FOX = register("fennec_fox",
			EntityType.Builder.<FennecFoxEntity>m_20704_(FennecFoxEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(FennecFoxEntity::new).m_20699_(0.7f, 0.5f));
	public static final RegistryObject<EntityType<MeerkatEntity>> MEERKAT = register("meerkat",
			EntityType.Builder.<MeerkatEntity>m_20704_(MeerkatEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MeerkatEntity::new).m_20699_(0.6f, 0.7f));
	public static final RegistryObject<EntityType<HippoEntity>> HIPPO = register("hippo",
			EntityType.Builder.<HippoEntity>m_20704_(HippoEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(HippoEntity::new).m_20699_(1.3f, 1.6f));
	/**
	 * The blue whale is split across three types. The head type stays in WATER_CREATURE, while its
	 * body and tail parts below use a different category.
	 */
	public static final RegistryObject<EntityType<BlueWhaleEntity>> BLUE_WHALE = register("blue_whale",
			EntityType.Builder.<BlueWhaleEntity>m_20704_(BlueWhaleEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BlueWhaleEntity::new).m_20699_(7f, 4.5f));
	/**
	 * BLUE_WHALE_BODY and BLUE_WHALE_TAIL are the only entries in MobCategory.MONSTER. The
	 * category decides which mob group the type is counted in, so these parts are grouped apart
	 * from the whale they belong to.
	 */
	public static final RegistryObject<EntityType<BlueWhaleBodyEntity>> BLUE_WHALE_BODY = register("blue_whale_body",
			EntityType.Builder.<BlueWhaleBodyEntity>m_20704_(BlueWhaleBodyEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BlueWhaleBodyEntity::new).m_20699_(5f, 1.8f));
	public static final RegistryObject<EntityType<BlueWhaleTailEntity>> BLUE_WHALE_TAIL = register("blue_whale_tail",
			EntityType.Builder.<BlueWhaleTailEntity>m_20704_(BlueWhaleTailEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BlueWhaleTailEntity::new).m_20699_(7f, 5f));
	/**
	 * Back to the usual WATER_CREATURE settings, with the same trailing floats as WILDEBEEST
	 * (0.6f, 1.8f).
	 */
	public static final RegistryObject<EntityType<BelugaWhaleEntity>> BELUGA_WHALE = register("beluga_whale",
			EntityType.Builder.<BelugaWhaleEntity>m_20704_(BelugaWhaleEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BelugaWhaleEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<GiantOctopusEntity>> GIANT_OCTOPUS = register("giant_octopus",
			EntityType.Builder.<GiantOctopusEntity>m_20704_(GiantOctopusEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(GiantOctopusEntity::new).m_20699_(0.9f, 3f));

	/**
	 * Declared after GIANT_OCTOPUS and before ELK. The two handlers call it in that same position,
	 * after GiantOctopusEntity and before ElkEntity.
	 */
	public static final RegistryObject<EntityType<SnowyOwlEntity>> SNOWY_OWL = register("snowy_owl",
			EntityType.Builder.<SnowyOwlEntity>m_20704_(SnowyOwlEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(SnowyOwlEntity::new).m_20699_(0.7f, 1.1f));
	/**
	 * The third MISC entry with an update interval of 1. It is left out of both the init list and
	 * the attribute list.
	 */
	public static final RegistryObject<EntityType<PoopThrowingEntity>> POOP_THROWING = register("poop_throwing",
			EntityType.Builder.<PoopThrowingEntity>m_20704_(PoopThrowingEntity::new, MobCategory.MISC).setCustomClientFactory(PoopThrowingEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1)
					.m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<ElkEntity>> ELK = register("elk",
			EntityType.Builder.<ElkEntity>m_20704_(ElkEntity::new, MobCategory.CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(ElkEntity::new).m_20699_(1.5f, 2.4f));
	/**
	 * Uses the same trailing floats as HUMPBACK_WHALE (6f, 3f), and its segment below matches
	 * HUMPBACK_WHALE_SEGMENT (4.5f, 3f). The two whale/segment pairs are configured identically
	 * apart from their classes and ids.
	 */
	public static final RegistryObject<EntityType<BowheadWhaleEntity>> BOWHEAD_WHALE = register("bowhead_whale",
			EntityType.Builder.<BowheadWhaleEntity>m_20704_(BowheadWhaleEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(BowheadWhaleEntity::new).m_20699_(6f, 3f));
	/**
	 * Last declaration, so it is also the last line in both handlers. Any new constant placed
	 * after it also needs its own line in init and registerAttributes.
	 */
	public static final RegistryObject<EntityType<BowheadWhaleSegmentEntity>> BOWHEAD_WHALE_SEGMENT = register("bowhead_whale_segment",
			EntityType.Builder.<BowheadWhaleSegmentEntity>m_20704_(BowheadWhaleSegmentEntity::new, MobCategory.WATER_CREATURE).setShouldReceiveVelocityUpdates(true)
					.setTrackingRange(64).setUpdateInterval(3).setCustomClientFactory(BowheadWhaleSegmentEntity::new).m_20699_(4.5f, 3f));

	/**
	 * Keeps the id string in one place for two uses: it is both the key under which the deferred
	 * register stores the entry and the argument of the builder's finishing call. The generic T
	 * ties the returned RegistryObject to the builder's entity class, so WILDEBEEST.get() is typed
	 * as EntityType<WildebeestEntity> without a cast.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		// The builder is created eagerly during static initialization, but the lambda captures it
		// and runs the finishing call only when the deferred register creates its entries. Until
		// then, get() on the returned RegistryObject has no type to hand back. Registering the
		// same name twice would give the register a duplicate id, which DeferredRegister rejects.
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * Runs once during common setup, after the entity types above exist.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		// Common setup handlers of different mods may run in parallel, so the static init calls
		// are queued with enqueueWork. The queued work runs later on the main thread, one call
		// after another. Calling them directly in the handler body would run them off that thread,
		// alongside other mods' setup.
		event.enqueueWork(() -> {
			// Only the thirty-four mob types are called here, in declaration order.
			// ORANGUTAN_PROJECTILE, DART and POOP_THROWING have no init call, and whatever each
			// init does is defined in its entity class.
			WildebeestEntity.init();
			CheetahEntity.init();
			CassowaryEntity.init();
			OryxEntity.init();
			MuskOxEntity.init();
			LionEntity.init();
			PoisonDartFrogEntity.init();
			PenguinEntity.init();
			BlackBearEntity.init();
			CougarEntity.init();
			ReindeerEntity.init();
			RhinocerosEntity.init();
			OrangutanEntity.init();
			OstrichEntity.init();
			CapybaraEntity.init();
			RedPandaEntity.init();
			CrabEntity.init();
			JaguarEntity.init();
			// The humpback segment gets its own init call right after the whale, just as it
			// follows the whale in the declarations.
			HumpbackWhaleEntity.init();
			HumpbackWhaleSegmentEntity.init();
			KrillEntity.init();
			AnglerfishEntity.init();
			FennecFoxEntity.init();
			MeerkatEntity.init();
			HippoEntity.init();
			// All three blue whale types get their own init call, including the MONSTER-category
			// body and tail.
			BlueWhaleEntity.init();
			BlueWhaleBodyEntity.init();
			BlueWhaleTailEntity.init();
			BelugaWhaleEntity.init();
			GiantOctopusEntity.init();
			SnowyOwlEntity.init();
			ElkEntity.init();
			BowheadWhaleEntity.init();
			BowheadWhaleSegmentEntity.init();
		});
	}

	/**
	 * Each call pairs a registered type with the attribute set built by its class's static
	 * createAttributes. A mob type that is declared above but missing here would have no default
	 * attributes to use when it spawns.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		// get() is safe here because attribute creation is posted only after the entity-type
		// registry has been filled. The builder returned by createAttributes is finished with
		// m_22265_ before it is stored against the type.
		event.put(WILDEBEEST.get(), WildebeestEntity.createAttributes().m_22265_());
		event.put(CHEETAH.get(), CheetahEntity.createAttributes().m_22265_());
		event.put(CASSOWARY.get(), CassowaryEntity.createAttributes().m_22265_());
		event.put(ORYX.get(), OryxEntity.createAttributes().m_22265_());
		event.put(MUSK_OX.get(), MuskOxEntity.createAttributes().m_22265_());
		event.put(LION.get(), LionEntity.createAttributes().m_22265_());
		event.put(POISON_DART_FROG.get(), PoisonDartFrogEntity.createAttributes().m_22265_());
		event.put(PENGUIN.get(), PenguinEntity.createAttributes().m_22265_());
		event.put(BLACK_BEAR.get(), BlackBearEntity.createAttributes().m_22265_());
		event.put(COUGAR.get(), CougarEntity.createAttributes().m_22265_());
		event.put(REINDEER.get(), ReindeerEntity.createAttributes().m_22265_());
		event.put(RHINOCEROS.get(), RhinocerosEntity.createAttributes().m_22265_());
		event.put(ORANGUTAN.get(), OrangutanEntity.createAttributes().m_22265_());
		event.put(OSTRICH.get(), OstrichEntity.createAttributes().m_22265_());
		event.put(CAPYBARA.get(), CapybaraEntity.createAttributes().m_22265_());
		event.put(RED_PANDA.get(), RedPandaEntity.createAttributes().m_22265_());
		event.put(CRAB.get(), CrabEntity.createAttributes().m_22265_());
		event.put(JAGUAR.get(), JaguarEntity.createAttributes().m_22265_());
		// Segment types get attributes just like whole animals, so each segment has its own values
		// and is not tied to the whale's.
		event.put(HUMPBACK_WHALE.get(), HumpbackWhaleEntity.createAttributes().m_22265_());
		event.put(HUMPBACK_WHALE_SEGMENT.get(), HumpbackWhaleSegmentEntity.createAttributes().m_22265_());
		event.put(KRILL.get(), KrillEntity.createAttributes().m_22265_());
		event.put(ANGLERFISH.get(), AnglerfishEntity.createAttributes().m_22265_());
		event.put(FENNEC_FOX.get(), FennecFoxEntity.createAttributes().m_22265_());
		event.put(MEERKAT.get(), MeerkatEntity.createAttributes().m_22265_());
		event.put(HIPPO.get(), HippoEntity.createAttributes().m_22265_());
		// Body and tail receive their own attribute sets from their own classes, separate from
		// BlueWhaleEntity's.
		event.put(BLUE_WHALE.get(), BlueWhaleEntity.createAttributes().m_22265_());
		event.put(BLUE_WHALE_BODY.get(), BlueWhaleBodyEntity.createAttributes().m_22265_());
		event.put(BLUE_WHALE_TAIL.get(), BlueWhaleTailEntity.createAttributes().m_22265_());
		event.put(BELUGA_WHALE.get(), BelugaWhaleEntity.createAttributes().m_22265_());
		event.put(GIANT_OCTOPUS.get(), GiantOctopusEntity.createAttributes().m_22265_());
		event.put(SNOWY_OWL.get(), SnowyOwlEntity.createAttributes().m_22265_());
		event.put(ELK.get(), ElkEntity.createAttributes().m_22265_());
		event.put(BOWHEAD_WHALE.get(), BowheadWhaleEntity.createAttributes().m_22265_());
		// Final mapping. Together with the thirty-three lines above, it covers exactly the types
		// listed in init, and the three MISC types are absent from both.
		event.put(BOWHEAD_WHALE_SEGMENT.get(), BowheadWhaleSegmentEntity.createAttributes().m_22265_());
	}
}
