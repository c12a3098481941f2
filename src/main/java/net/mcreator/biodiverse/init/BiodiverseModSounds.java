/*
 * Declares the custom sound events of the "biodiverse" namespace as lazily registered entries, so
 * other code can hold a handle before the game's sound registry exists. Each static field asks
 * REGISTRY for an entry under a dotted path and supplies a lambda that builds the SoundEvent
 * through SoundEvent.m_262824_ from a ResourceLocation with the same path. The lambdas run only
 * when Forge fires the registration event for sound events, and that happens only after REGISTRY
 * has been attached to the mod event bus, which nothing here does. Until then the RegistryObject
 * handles hold no value, so callers should resolve them with get() only after registration.
 */
package net.mcreator.biodiverse.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Every member is static, so the class acts only as a namespace for the handles; loading it runs
 * all the register calls below, and it must be loaded before the sound registration event or none
 * of these entries are queued.
 */
public class BiodiverseModSounds {
	/**
	 * Declared first because static fields initialise in textual order; placed below any register
	 * call, REGISTRY would still be null there and class initialisation would fail. The mod id
	 * namespaces every entry, so the path "reindeer.hurt" becomes the full id
	 * biodiverse:reindeer.hurt.
	 */
	public static final DeferredRegister<SoundEvent> REGISTRY = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "biodiverse");
	/**
	 * The pattern repeated by every field: the register name and the ResourceLocation path are the
	 * same string, so the event's own location matches its registry key; if the two strings drift
	 * apart, the event would report a location different from the key it is stored under.
	 */
	public static final RegistryObject<SoundEvent> REINDEER_HURT = REGISTRY.register("reindeer.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "reindeer.hurt")));
	/**
	 * Paths must stay lowercase; dots are allowed in a ResourceLocation path, but an uppercase
	 * letter makes the ResourceLocation constructor throw during class initialisation.
	 */
	public static final RegistryObject<SoundEvent> WILDEBEEST_HURT = REGISTRY.register("wildebeest.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "wildebeest.hurt")));
	/**
	 * The registry only names the event; for audio to play, the client looks up the same path,
	 * here penguin.hurt, in the namespace's sounds.json, so each new field needs a matching key
	 * there.
	 */
	public static final RegistryObject<SoundEvent> PENGUIN_HURT = REGISTRY.register("penguin.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "penguin.hurt")));
	public static final RegistryObject<SoundEvent> PENGUIN_AMBIENT = REGISTRY.register("penguin.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "penguin.ambient")));
	/**
	 * A separate event from penguin.ambient with its own key and sounds.json entry; nothing in
	 * this class links the two.
	 */
	public static final RegistryObject<SoundEvent> PENGUIN2_AMBIENT = REGISTRY.register("penguin2.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "penguin2.ambient")));
	public static final RegistryObject<SoundEvent> OSTRICH_HURT = REGISTRY.register("ostrich.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "ostrich.hurt")));
	public static final RegistryObject<SoundEvent> OSTRICH_DEATH = REGISTRY.register("ostrich.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "ostrich.death")));
	public static final RegistryObject<SoundEvent> OSTRICH_AMBIENT = REGISTRY.register("ostrich.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "ostrich.ambient")));
	public static final RegistryObject<SoundEvent> ORANGUTAN_HURT = REGISTRY.register("orangutan.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "orangutan.hurt")));
	public static final RegistryObject<SoundEvent> ORANGUTAN_DEATH = REGISTRY.register("orangutan.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "orangutan.death")));
	public static final RegistryObject<SoundEvent> ORANGUTAN_AMBIENT = REGISTRY.register("orangutan.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "orangutan.ambient")));
	public static final RegistryObject<SoundEvent> CAPYBARA_HURT = REGISTRY.register("capybara.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "capybara.hurt")));
	/**
	 * Ambient and hurt events for one animal are paired only by naming; each RegistryObject is
	 * independent, and their declaration order is simply the order they are queued.
	 */
	public static final RegistryObject<SoundEvent> JAGUAR_AMBIENT = REGISTRY.register("jaguar.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "jaguar.ambient")));
	public static final RegistryObject<SoundEvent> JAGUAR_HURT = REGISTRY.register("jaguar.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "jaguar.hurt")));
	public static final RegistryObject<SoundEvent> HIPPO_AMBIENT = REGISTRY.register("hippo.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "hippo.ambient")));
	public static final RegistryObject<SoundEvent> HIPPO_HURT = REGISTRY.register("hippo.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "hippo.hurt")));
	public static final RegistryObject<SoundEvent> REINDEER_AMBIENT = REGISTRY.register("reindeer.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "reindeer.ambient")));
	/**
	 * From here most paths carry an "entity." prefix while the earlier ones do not; only the exact
	 * string matters, so code resolving these must use the path as written, for example
	 * biodiverse:entity.whale.ambient rather than biodiverse:whale.ambient.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_WHALE_AMBIENT = REGISTRY.register("entity.whale.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.whale.ambient")));
	/**
	 * The second segment differs from the whale entry above ("baleen" versus "whale"), so these
	 * two events share no common prefix.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_BALEEN_HURT = REGISTRY.register("entity.baleen.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.baleen.hurt")));
	/**
	 * Traced example: the name "entity.crab.walk" yields the id biodiverse:entity.crab.walk, and
	 * ENTITY_CRAB_WALK.get() returns that SoundEvent once registration has run.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_CRAB_WALK = REGISTRY.register("entity.crab.walk",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.crab.walk")));
	public static final RegistryObject<SoundEvent> ENTITY_CRAB_ATTACK = REGISTRY.register("entity.crab.attack",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.crab.attack")));
	public static final RegistryObject<SoundEvent> ENTITY_CASSOWARY_AMBIENT = REGISTRY.register("entity.cassowary.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.cassowary.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_CASSOWARY_HURT = REGISTRY.register("entity.cassowary.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.cassowary.hurt")));
	/**
	 * Names must be unique within this DeferredRegister; registering "entity.cassowary.death" a
	 * second time would be rejected while the class initialises.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_CASSOWARY_DEATH = REGISTRY.register("entity.cassowary.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.cassowary.death")));
	public static final RegistryObject<SoundEvent> ENTITY_BLACKBEAR_AMBIENT = REGISTRY.register("entity.blackbear.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.blackbear.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_BLACKBEAR_HURT = REGISTRY.register("entity.blackbear.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.blackbear.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_BLACKBEAR_DEATH = REGISTRY.register("entity.blackbear.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.blackbear.death")));
	public static final RegistryObject<SoundEvent> ENTITY_BELUGA_AMBIENT = REGISTRY.register("entity.beluga.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.beluga.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_BELUGA_HURT = REGISTRY.register("entity.beluga.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.beluga.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_CHEETAH_AMBIENT = REGISTRY.register("entity.cheetah.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.cheetah.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_CHEETAH_HURT = REGISTRY.register("entity.cheetah.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.cheetah.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_CHEETAH_DEATH = REGISTRY.register("entity.cheetah.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.cheetah.death")));
	public static final RegistryObject<SoundEvent> ENTITY_LION_AMBIENT = REGISTRY.register("entity.lion.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.lion.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_LION_HURT = REGISTRY.register("entity.lion.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.lion.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_LION_DEATH = REGISTRY.register("entity.lion.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.lion.death")));
	public static final RegistryObject<SoundEvent> ENTITY_MEERKAT_AMBIENT = REGISTRY.register("entity.meerkat.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.meerkat.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_MEERKAT_HURT = REGISTRY.register("entity.meerkat.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.meerkat.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_MEERKAT_DEATH = REGISTRY.register("entity.meerkat.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.meerkat.death")));
	public static final RegistryObject<SoundEvent> ENTITY_RHINO_AMBIENT = REGISTRY.register("entity.rhino.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.rhino.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_RHINO_HURT = REGISTRY.register("entity.rhino.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.rhino.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_RHINO_DEATH = REGISTRY.register("entity.rhino.death",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.rhino.death")));
	/**
	 * Muskox gets ambient and hurt events but no death event, unlike the cheetah, lion, meerkat
	 * and rhino entries above.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_MUSKOX_AMBIENT = REGISTRY.register("entity.muskox.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.muskox.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_MUSKOX_HURT = REGISTRY.register("entity.muskox.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.muskox.hurt")));
	public static final RegistryObject<SoundEvent> ENTITY_COUGAR_AMBIENT = REGISTRY.register("entity.cougar.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.cougar.ambient")));
	public static final RegistryObject<SoundEvent> ENTITY_COUGAR_HURT = REGISTRY.register("entity.cougar.hurt",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.cougar.hurt")));
	/**
	 * Sound events for items go into the same SOUND_EVENTS registry as entity sounds; the "item."
	 * prefix only shapes the key, giving biodiverse:item.poop.splat.
	 */
	public static final RegistryObject<SoundEvent> ITEM_POOP_SPLAT = REGISTRY.register("item.poop.splat",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "item.poop.splat")));
	/**
	 * The final entry; a new sound is added the same way, as one more field with identical
	 * register name and location path plus a matching sounds.json key.
	 */
	public static final RegistryObject<SoundEvent> ENTITY_ELK_AMBIENT = REGISTRY.register("entity.elk.ambient",
			() -> SoundEvent.m_262824_(new ResourceLocation("biodiverse", "entity.elk.ambient")));
}
