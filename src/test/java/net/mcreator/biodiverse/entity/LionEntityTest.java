/*
 * Runs the mod's lion inside a hosted server level and checks taming, healing, follow modes,
 * armour, inventory drops, hunting, texture variants, breeding, body traits and spawn rules, one
 * behaviour tag per test. The BeforeAll hook loads the mod once for the class, and setUp gives
 * every test its own level and player before any lion is placed. Small helpers spawn a lion at y
 * 64, advance the level by a set number of ticks, put a stack in the player's main hand, make the
 * player interact with a lion and fetch the lion's item handler. Each test chains these helpers
 * and then reads the lion's state.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.fml.HostLauncher;
import net.minecraftforge.items.IItemHandler;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LionEntityTest {
	/**
	 * Reassigned by setUp before each test; every helper reads these fields, so no helper may run
	 * before setUp.
	 */
	ServerLevel level;
	ServerPlayer player;

	@BeforeAll
	static void boot() {
		HostLauncher.loadMod();
	}

	@BeforeEach
	void setUp() {
		level = HostLauncher.newLevel();
		player = HostLauncher.player(level);
	}

	/**
	 * Every lion spawns at y 64 as if from a spawn egg. Tests use small x for lions meant to be
	 * near the player and x 60 or more for lions meant to be away from him.
	 */
	LionEntity lion(int x, int z) {
		return BiodiverseModEntities.LION.get().m_262496_(level, new BlockPos(x, 64, z), MobSpawnType.SPAWN_EGG);
	}

	void ticks(int n) {
		for (int i = 0; i < n; i++)
			HostLauncher.tick(level);
	}

	/**
	 * A count of 0 puts the empty stack in the hand and ignores item, which is why the mode tests
	 * can pass null.
	 */
	void hold(Item item, int count) {
		player.m_21008_(InteractionHand.MAIN_HAND, count == 0 ? ItemStack.f_41583_ : new ItemStack(item, count));
	}

	void click(LionEntity lion) {
		player.m_36157_(lion, InteractionHand.MAIN_HAND);
	}

	/**
	 * resolve().get() throws instead of returning null if the lion exposes no item handler.
	 */
	IItemHandler inventory(LionEntity lion) {
		return lion.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().get();
	}

	@Test // LION-TAME: a wild cub beside a survival player does not hunt him, so it can be tamed
	void babyLionFedMeatIsTamedAfterSomeTries() {
		// At x 4 the cub stands close to the player, as the tag comment requires.
		LionEntity cub = lion(4, 0);
		cub.m_6863_(true);
		// These 40 ticks let the lion's goals run before any feeding, so the test also shows that
		// a nearby player is not hunted.
		ticks(40);
		hold(Items.f_42579_, 64);
		int tries = 0;
		// Taming is random per try, so the loop feeds one meat and runs one tick per try until the
		// cub is tamed or 60 tries are used; if it never takes, the owner assertion fails.
		while (!cub.m_21824_() && tries < 60) {
			click(cub);
			HostLauncher.tick(level);
			tries++;
		}
		assertTrue(cub.m_21830_(player));
		// Each try costs one meat, so a cub tamed on its fifth try leaves 64 - 5 = 59 in the hand.
		assertEquals(64 - tries, player.m_21205_().m_41613_(), "one meat per try");
	}

	@Test // LION-TAME guard: an adult lion nearby (the cub then just eats, as any baby animal fed its food)
	void noTamingNearAnAdultLion() {
		LionEntity cub = lion(60, 0);
		cub.m_6863_(true);
		// The adult at x 64 stands 4 blocks from the cub, and with it that close none of the 20
		// feedings may tame the cub.
		lion(64, 0);
		hold(Items.f_42579_, 20);
		for (int i = 0; i < 20; i++)
			click(cub);
		assertFalse(cub.m_21824_());
	}

	@Test // LION-TAME: a tamed cub is not tamed again; a stranger's meat leaves its owner, the owner's heals it
	void tamedCubKeepsItsOwnerAndIsHealedByHim() {
		LionEntity cub = lion(60, 0);
		cub.m_6863_(true);
		cub.m_21828_(player);
		// A second player at x 58.5, beside the cub, feeds it 30 times, and none of these feedings
		// may change the owner.
		ServerPlayer other = new ServerPlayer(level, "Other");
		other.m_6034_(58.5, 64, 0.5);
		level.m_7967_(other);
		other.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42579_, 30));
		for (int i = 0; i < 30; i++)
			other.m_36157_(cub, InteractionHand.MAIN_HAND);
		assertTrue(cub.m_21830_(player));
		// Health is set to 20 first so the single meat's heal is measurable: 20 + 3 = 23.
		cub.m_21153_(20);
		hold(Items.f_42579_, 1);
		click(cub);
		assertEquals(23, cub.m_21223_(), 1e-4);
	}

	@Test // LION-HEAL
	void ownerHealsATamedLionWithMeat() {
		LionEntity lion = lion(60, 0);
		lion.m_21828_(player);
		lion.m_21153_(20);
		hold(Items.f_42579_, 2);
		click(lion);
		assertEquals(23, lion.m_21223_(), 1e-4, "beef nutrition 3");
		// Healing uses one of the two held meats, leaving 1.
		assertEquals(1, player.m_21205_().m_41613_());
	}

	@Test // LION-MODE
	void ownerCyclesFollowingSittingWandering() {
		LionEntity lion = lion(60, 0);
		lion.m_21828_(player);
		// With an empty hand the owner's click cycles modes instead of feeding, in the order
		// following, sitting, wandering, then following again.
		hold(null, 0);
		click(lion);
		assertEquals("sitting", lion.getFollowState());
		// Only the sitting and following steps have their chat message checked.
		assertEquals("Lion is sitting", player.getLastMessage().getString());
		// The attribute read here is 0 while the lion sits and 0.3 once it wanders.
		assertEquals(0, lion.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
		assertTrue(lion.isResting());
		assertEquals("animation.LionRest", lion.getSyncedAnimation());
		click(lion);
		assertEquals("wandering", lion.getFollowState());
		assertEquals(0.3, lion.m_21051_(Attributes.f_22279_).m_22135_(), 1e-9);
		click(lion);
		assertEquals("following", lion.getFollowState());
		assertEquals("Lion is following", player.getLastMessage().getString());
	}

	@Test // LION-FOLLOW
	void tamedLionFollowsItsOwnerButNotWhileSitting() {
		// The player at 40.5 and the lion at 56 start about 15 blocks apart, and 200 ticks must
		// bring the lion within 5.
		player.m_6034_(40.5, 64, 0.5);
		LionEntity lion = lion(56, 0);
		lion.m_21828_(player);
		ticks(200);
		assertTrue(lion.m_20270_(player) < 5, "following: " + lion.m_20270_(player));
		hold(null, 0);
		click(lion); // sitting
		// After the lion sits, the player moves 10 blocks further away; over the next 100 ticks
		// the lion may drift at most 0.5 on x or z.
		player.m_6034_(30.5, 64, 0.5);
		double x = lion.m_20185_(), z = lion.m_20189_();
		ticks(100);
		assertEquals(x, lion.m_20185_(), 0.5);
		assertEquals(z, lion.m_20189_(), 0.5);
	}

	@Test // LION-FOLLOW: a tamed lion that gets into deep water swims up
	void tamedLionInDeepWaterFloats() {
		// The lion is tamed beside the player and given 5 ticks, then moved to x -8.5, y 60, into
		// the water at negative x; after 100 ticks it must be above y 60.
		LionEntity lion = lion(2, 0);
		lion.m_21828_(player);
		ticks(5);
		lion.m_6034_(-8.5, 60, 0.5);
		ticks(100);
		assertTrue(lion.m_20186_() > 60, "sank to y " + lion.m_20186_());
	}

	@Test // LION-ARMOR (LionArmorProcedure)
	void armourInSlotOneIsWornAndArmoursTheLion() {
		LionEntity lion = lion(60, 0);
		// Slot 1 of the handler is the armour slot. Diamond armour there gives the diamond type
		// and an attribute value of 11, and taking it out returns "none" and 0.
		inventory(lion).insertItem(1, new ItemStack(BiodiverseModItems.DIAMOND_LION_ARMOR.get()), false);
		// The assertions wait two ticks, so the armour state is read after the lion has ticked
		// rather than straight after the insert.
		ticks(2);
		assertEquals("diamond", lion.getArmorType());
		assertEquals(11, lion.m_21051_(Attributes.f_22284_).m_22135_(), 1e-9);
		inventory(lion).extractItem(1, 1, false);
		ticks(2);
		assertEquals("none", lion.getArmorType());
		assertEquals(0, lion.m_21051_(Attributes.f_22284_).m_22135_(), 1e-9);
	}

	@Test // LION-INVDROP
	void deadLionDropsItsInventory() {
		LionEntity lion = lion(60, 0);
		// An item goes in slot 0 and gold armour in slot 1, then a 1000-damage hit from the player
		// kills the lion. The set of dropped item types must equal exactly these two, so any other
		// drop fails the test, while stack counts are not compared.
		inventory(lion).insertItem(0, new ItemStack(Items.f_42450_), false);
		inventory(lion).insertItem(1, new ItemStack(BiodiverseModItems.GOLD_LION_ARMOR.get()), false);
		lion.m_6469_(player.m_269291_().m_269075_(player), 1000);
		Set<Item> dropped = new HashSet<>();
		level.getAllEntities().stream().filter(e -> e instanceof ItemEntity).forEach(e -> dropped.add(((ItemEntity) e).m_32055_().m_41720_()));
		assertEquals(Set.of(Items.f_42450_, BiodiverseModItems.GOLD_LION_ARMOR.get()), dropped);
	}

	@Test // LION-HUNT
	void lionHuntsANearbyPlayer() {
		LionEntity lion = lion(6, 0);
		// The loop ticks at most 100 times and stops as soon as the lion has a target.
		for (int i = 0; i < 100 && lion.m_5448_() == null; i++)
			HostLauncher.tick(level);
		assertSame(player, lion.m_5448_());
	}

	@Test // LION-HUNT rule: LionShouldAttackProcedure reads DATA_CanAttack; prey is hunted regardless
	void lionThatMayNotAttackIgnoresPlayersButHuntsWildebeest() {
		LionEntity lion = lion(6, 0);
		// With the synced flag cleared, the lion must pick no target in 100 ticks beside the
		// player, yet must still pick a wildebeest spawned 4 blocks away.
		lion.m_20088_().m_135381_(LionEntity.DATA_CanAttack, false);
		ticks(100);
		assertNull(lion.m_5448_());
		WildebeestEntity prey = BiodiverseModEntities.WILDEBEEST.get().m_262496_(level, new BlockPos(10, 64, 0), MobSpawnType.SPAWN_EGG);
		for (int i = 0; i < 100 && lion.m_5448_() == null; i++)
			HostLauncher.tick(level);
		assertSame(prey, lion.m_5448_());
	}

	@Test // LION-VARIANT
	void lionsAreLionOrLion2AndKeepItThroughSaving() {
		Set<String> textures = new HashSet<>();
		// 40 lions spaced 2 blocks apart must between them show both variants and no other.
		for (int i = 0; i < 40; i++)
			textures.add(lion(60 + 2 * i, 0).getTexture());
		assertEquals(Set.of("lion", "lion2"), textures);
		LionEntity lion = lion(60, 10);
		lion.setTexture("lion2");
		// The texture is saved to a tag and loaded into a second lion made from the type and not
		// spawned, so the loaded value can only come from the tag.
		CompoundTag tag = new CompoundTag();
		lion.m_7380_(tag);
		LionEntity loaded = BiodiverseModEntities.LION.get().m_20615_(level);
		loaded.m_7378_(tag);
		assertEquals("lion2", loaded.getTexture());
	}

	@Test // LION-BREED
	void twoLionsFedMeatHaveACub() {
		LionEntity a = lion(60, 0), b = lion(61, 0);
		// One meat per lion is enough to start breeding; after 200 ticks the level must hold
		// exactly one cub, wearing one of the two variant textures.
		hold(Items.f_42579_, 2);
		click(a);
		click(b);
		ticks(200);
		// The filter scans every entity in the level, so a cub from any source is counted.
		List<LionEntity> cubs = level.getAllEntities().stream().filter(e -> e instanceof LionEntity l && l.m_6162_()).map(e -> (LionEntity) e).toList();
		assertEquals(1, cubs.size());
		assertTrue(Set.of("lion", "lion2").contains(cubs.get(0).getTexture()));
	}

	@Test // LION-BREED for tamed lions beside their owner
	void twoTamedLionsFedMeatHaveACub() {
		// This repeats the breeding test with both lions tamed and standing near their owner at x
		// 2 and 3, so following the owner must not stop breeding.
		LionEntity a = lion(2, 0), b = lion(3, 0);
		a.m_21828_(player);
		b.m_21828_(player);
		hold(Items.f_42579_, 2);
		click(a);
		click(b);
		ticks(200);
		assertEquals(1, level.getAllEntities().stream().filter(e -> e instanceof LionEntity l && l.m_6162_()).count());
	}

	@Test // LION-BODY
	void lionTakesNoFallDamageAndNeverDespawns() {
		LionEntity lion = lion(60, 0);
		// A 30-block fall must leave health at its maximum, and the despawn check at distance 1000
		// must still return false.
		lion.m_142535_(30, 1, lion.m_269291_().m_268989_());
		assertEquals(lion.m_21233_(), lion.m_21223_());
		assertFalse(lion.m_6785_(1000));
	}

	@Test // LION-SPAWN
	void lionsSpawnInSavannasOnly() {
		BlockPos pos = new BlockPos(5, 64, 5);
		// With the level's default biome the natural spawn check fails. Either the vanilla savanna
		// tag or the forge savanna tag on a mod biome makes it pass, so the rule rests on the tags
		// rather than on one biome id.
		assertFalse(SpawnPlacements.m_217074_(BiodiverseModEntities.LION.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
		level.setBiome(new ResourceLocation("minecraft:savanna"), "minecraft:is_savanna");
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.LION.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
		level.setBiome(new ResourceLocation("mod:veld"), "forge:is_savanna");
		assertTrue(SpawnPlacements.m_217074_(BiodiverseModEntities.LION.get(), level, MobSpawnType.NATURAL, pos, level.f_46441_));
	}
}
