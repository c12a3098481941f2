// Stand-in of the host's launcher (Forge 47 loading on a Minecraft 1.20.1 physical client with an integrated server):
// loads the mod as Forge does, makes levels, ticks them and prints what the mod registered.
package net.minecraftforge.fml;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.stream.Collectors;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.stream.Stream;

import it.unimi.dsi.fastutil.ints.Int2ObjectMap;
import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistry;
import net.minecraftforge.registries.RegisterEvent;

public final class HostLauncher {
	/** Classes holding vanilla entries that register themselves by id when first loaded. */
	private static final String[] VANILLA_HOLDERS = {"net.minecraft.world.level.block.Blocks", "net.minecraft.world.item.Items", "net.minecraft.sounds.SoundEvents",
			"net.minecraft.world.effect.MobEffects", "net.minecraft.world.entity.EntityType", "net.minecraft.core.particles.ParticleTypes"};
	private static boolean loaded;
	private static final Map<EntityType<?>, EntityRendererProvider<?>> RENDERER_PROVIDERS = new LinkedHashMap<>();
	private static final Map<EntityType<?>, EntityRenderer<?>> RENDERERS = new LinkedHashMap<>();
	private static final List<KeyMapping> KEY_MAPPINGS = new ArrayList<>();
	private static final Map<ResourceKey<CreativeModeTab>, List<ItemStack>> TAB_CONTENTS = new LinkedHashMap<>();
	private static final Map<VillagerProfession, Int2ObjectMap<List<VillagerTrades.ItemListing>>> TRADES = new HashMap<>();
	private static final Map<ServerLevel, ServerPlayer> PLAYERS = new HashMap<>();
	private static ServerPlayer connectedPlayer;

	private HostLauncher() {
	}

	/** Loads the mod once, as Forge does, firing every registry, setup and client event. */
	public static synchronized void loadMod() {
		if (loaded)
			return;
		loaded = true;
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		for (String holder : VANILLA_HOLDERS)
			load(holder, true, loader);
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		IEventBus forgeBus = MinecraftForge.EVENT_BUS;
		ForgeMod.ATTRIBUTES.register(modBus);
		List<Class<?>> modClasses = scanModClasses(loader);
		for (Class<?> c : modClasses)
			if (c.isAnnotationPresent(Mod.class))
				construct(c, modBus);
		for (Class<?> c : modClasses) {
			Mod.EventBusSubscriber subscriber = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (subscriber != null && Arrays.asList(subscriber.value()).contains(Dist.CLIENT))
				(subscriber.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : forgeBus).register(c);
		}
		for (ForgeRegistry<?> registry : ForgeRegistry.all())
			modBus.post(new RegisterEvent(registry));
		modBus.post(new EntityAttributeCreationEvent(ForgeHooks.getAttributesView()));
		postSetup(modBus, new FMLCommonSetupEvent());
		Minecraft minecraft = Minecraft.m_91087_();
		modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions(minecraft.m_167973_()));
		modBus.post(new EntityRenderersEvent.RegisterRenderers(RENDERER_PROVIDERS));
		modBus.post(new RegisterParticleProvidersEvent(minecraft.f_91061_));
		modBus.post(new RegisterKeyMappingsEvent(KEY_MAPPINGS));
		postSetup(modBus, new FMLClientSetupEvent());
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(minecraft.m_167973_());
		// Renderers are built once here, right after client setup; the game rebuilds them on each
		// resource reload.
		RENDERER_PROVIDERS.forEach((type, provider) -> RENDERERS.put(type, provider.m_174009_(context)));
		buildTabs(modBus);
		Int2ObjectMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
		for (int level = 1; level <= 5; level++)
			trades.put(level, new ArrayList<>());
		// Only this one profession gets a VillagerTradesEvent here; Forge posts one for each
		// registered profession.
		forgeBus.post(new VillagerTradesEvent(trades, VillagerProfession.f_35586_));
		TRADES.put(VillagerProfession.f_35586_, trades);
	}

	private static Class<?> load(String name, boolean initialize, ClassLoader loader) {
		try {
			return Class.forName(name, initialize, loader);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException("Missing class " + name, e);
		}
	}

	/** Every class under net/mcreator in the classpath directories and jars. */
	private static List<Class<?>> scanModClasses(ClassLoader loader) {
		List<String> names = new ArrayList<>();
		try {
			Enumeration<URL> roots = loader.getResources("net/mcreator");
			while (roots.hasMoreElements()) {
				URL root = roots.nextElement();
				if (root.getProtocol().equals("jar")) {
					JarURLConnection connection = (JarURLConnection) root.openConnection();
					connection.setUseCaches(false);
					for (JarEntry entry : java.util.Collections.list(connection.getJarFile().entries()))
						if (entry.getName().startsWith("net/mcreator/") && entry.getName().endsWith(".class"))
							names.add(entry.getName());
				} else {
					Path base = new File(root.toURI()).toPath().getParent().getParent();
					try (Stream<Path> files = Files.walk(base.resolve("net/mcreator"))) {
						files.filter(p -> p.toString().endsWith(".class")).forEach(p -> names.add(base.relativize(p).toString().replace(File.separatorChar, '/')));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Cannot scan the classpath for the mod", e);
		}
		List<Class<?>> classes = new ArrayList<>();
		for (String name : names.stream().distinct().sorted().toList())
			classes.add(load(name.substring(0, name.length() - ".class".length()).replace('/', '.'), false, loader));
		return classes;
	}

	/** Creates the @Mod class with the mod bus (constructor (IEventBus) when it has one, else the no-argument one). */
	private static void construct(Class<?> modClass, IEventBus modBus) {
		try {
			try {
				modClass.getConstructor(IEventBus.class).newInstance(modBus);
			} catch (NoSuchMethodException e) {
				modClass.getConstructor().newInstance();
			}
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot construct mod " + modClass.getName(), e.getCause() != null ? e.getCause() : e);
		}
	}

	private static void postSetup(IEventBus modBus, ParallelDispatchEvent event) {
		modBus.post(event);
		event.runEnqueuedWork();
	}

	/** One BuildCreativeModeTabContentsEvent per vanilla tab, then per registered tab (after its own display items). */
	@SuppressWarnings("unchecked")
	private static void buildTabs(IEventBus modBus) {
		Map<ResourceKey<CreativeModeTab>, List<ItemStack>> tabs = new LinkedHashMap<>();
		for (Field field : CreativeModeTabs.class.getFields()) {
			if (Modifier.isStatic(field.getModifiers()) && field.getType() == ResourceKey.class) {
				try {
					// Vanilla tabs start empty here, so they end with only what listeners add; in
					// the game they first hold their own items.
					tabs.put((ResourceKey<CreativeModeTab>) field.get(null), new ArrayList<>());
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
			if ((Object) registry.getRegistryKey() != Registries.f_279569_)
				continue;
			for (Object value : registry.getValues()) {
				CreativeModeTab tab = (CreativeModeTab) value;
				ResourceLocation id = ((ForgeRegistry<CreativeModeTab>) registry).getKey(tab);
				tabs.put(ResourceKey.m_135785_(Registries.f_279569_, id), new ArrayList<>(tab.m_261235_()));
			}
		}
		tabs.forEach((key, entries) -> modBus.post(new BuildCreativeModeTabContentsEvent(key, entries)));
		TAB_CONTENTS.putAll(tabs);
	}

	/** A new server level with one player "Dev" at (0.5, 64, 0.5); the client side gets a local player in a client level. */
	public static ServerLevel newLevel() {
		loadMod();
		ServerLevel level = new ServerLevel();
		ServerPlayer player = new ServerPlayer(level, "Dev");
		player.m_6034_(0.5, 64, 0.5);
		level.m_7967_(player);
		PLAYERS.put(level, player);
		connectedPlayer = player;
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.f_91073_ = new ClientLevel();
		minecraft.f_91074_ = new LocalPlayer(minecraft.f_91073_);
		minecraft.f_91074_.m_6034_(0.5, 64, 0.5);
		return level;
	}

	public static ServerPlayer player(ServerLevel level) {
		return PLAYERS.get(level);
	}

	/** The player connected to the server: the one of the newest level (sender of client messages). */
	public static ServerPlayer player() {
		return connectedPlayer;
	}

	/** One tick: ServerTickEvent START, the level's tick, ServerTickEvent END, then ClientTickEvent START, the client level's
	 * tick and ClientTickEvent END. */
	public static void tick(ServerLevel level) {
		// Server and client ticks run in turn on the calling thread here; in the game the
		// integrated server ticks on its own thread.
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
		level.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		Minecraft.m_91087_().f_91073_.tick();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}

	/** The renderer built at client setup from the provider registered for the type (null: none registered). */
	public static EntityRenderer<?> renderer(EntityType<?> type) {
		return RENDERERS.get(type);
	}

	/** The key mappings registered through RegisterKeyMappingsEvent. */
	public static List<KeyMapping> keyMappings() {
		return KEY_MAPPINGS;
	}

	/** The contents of a creative tab after BuildCreativeModeTabContentsEvent (null: no such tab). */
	public static List<ItemStack> tabContents(ResourceKey<CreativeModeTab> tab) {
		return TAB_CONTENTS.get(tab);
	}

	/** The trades of a profession by level after VillagerTradesEvent (null: no such profession). */
	public static Map<Integer, List<VillagerTrades.ItemListing>> trades(VillagerProfession profession) {
		return TRADES.get(profession);
	}

	/** The whole run: loads the mod, prints what it registered, spawns one of each creature, ticks, prints their state. */
	public static void main(String[] args) {
		loadMod();
		System.out.println("== Registered by the mod");
		for (ForgeRegistry<?> registry : ForgeRegistry.all()) {
			List<String> ids = new ArrayList<>();
			for (Object value : registry.getValues()) {
				ResourceLocation id = ((ForgeRegistry<Object>) (ForgeRegistry<?>) registry).getKey(value);
				if (!id.m_135827_().equals("minecraft"))
					ids.add(id.toString());
			}
			System.out.println(registry.getRegistryKey().m_135782_() + " (" + ids.size() + "): " + String.join(", ", ids));
		}
		System.out.println("attributes: " + ForgeHooks.getAttributesView().size() + " entity types");
		System.out.println("renderers: " + RENDERERS.size() + ", key mappings: " + KEY_MAPPINGS);
		TAB_CONTENTS.forEach((key, items) -> System.out.println("tab " + key.m_135782_() + " (" + items.size() + "): "
				+ items.stream().map(stack -> String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()))).collect(Collectors.joining(", "))));
		TRADES.forEach((profession, trades) -> {
			for (int level = 1; level <= 5; level++)
				System.out.println("trades " + profession + " level " + level + ": " + trades.get(level).size());
		});

		ServerLevel level = newLevel();
		List<Entity> creatures = new ArrayList<>();
		int land = 0, water = 0;
		for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.getValues()) {
			if (ForgeRegistries.ENTITY_TYPES.getKey(type).m_135827_().equals("minecraft") || type.m_20674_() == MobCategory.MISC)
				continue;
			boolean inWater = type.m_20674_() == MobCategory.WATER_CREATURE;
			double x = inWater ? -16.5 - 32 * water++ : 8.5 + 16 * land++;
			double y = inWater ? 55 : 64;
			Entity entity = type.m_20615_(level);
			if (entity == null)
				continue;
			entity.m_7678_(x, y, 16.5, 0, 0);
			if (entity instanceof Mob mob)
				mob.m_6518_(level, level.m_6436_(BlockPos.m_274561_(x, y, 16.5)), MobSpawnType.NATURAL, null, null);
			level.m_7967_(entity);
			creatures.add(entity);
		}
		for (int i = 0; i < 300; i++)
			tick(level);
		System.out.println("== After 300 ticks (" + level.getAllEntities().size() + " entities in the level)");
		for (Entity entity : creatures)
			System.out.println(describe(entity));
	}

	@SuppressWarnings("unchecked")
	private static String describe(Entity entity) {
		String texture = "-";
		try {
			Method getTexture = entity.getClass().getMethod("getTexture");
			texture = String.valueOf(getTexture.invoke(entity));
		} catch (NoSuchMethodException e) {
			// no texture variants
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		String health = entity instanceof LivingEntity living ? String.valueOf(living.m_21223_()) : "-";
		return String.format("%-40s texture=%-16s health=%-6s pos=(%.1f, %.1f, %.1f)%s", ForgeRegistries.ENTITY_TYPES.getKey((EntityType<?>) entity.m_6095_()), texture, health,
				entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity.m_6084_() ? "" : " (dead/removed)");
	}
}
