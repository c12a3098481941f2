/*
 * Checks the villager trades and creative tab contents the mod contributes, read back through
 * HostLauncher after the mod loads once. assertOffer builds a MerchantOffer from one listing and
 * checks each cost stack, the result item and the use count. items reduces stacks to their items
 * in order, so tab contents can be compared as lists.
 */
package net.mcreator.biodiverse.init;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import it.unimi.dsi.fastutil.ints.Int2ObjectOpenHashMap;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.HostLauncher;

class TradesAndTabsTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	static void assertOffer(VillagerTrades.ItemListing listing, int emeralds, Item metal, Item armour, int uses) {
		// A new level is made per call only for its random source, and null is passed for the
		// entity argument.
		MerchantOffer offer = listing.m_213663_(null, HostLauncher.newLevel().f_46441_);
		// The first cost must always be Items.f_42616_ in the given count, and the m_45364_ stack
		// must be exactly five of the metal.
		assertSame(Items.f_42616_, offer.m_45352_().m_41720_());
		assertEquals(emeralds, offer.m_45352_().m_41613_());
		assertSame(metal, offer.m_45364_().m_41720_());
		assertEquals(5, offer.m_45364_().m_41613_());
		assertSame(armour, offer.m_45368_().m_41720_());
		assertEquals(uses, offer.m_45373_());
	}

	/**
	 * Keeps order and duplicates, so equality against List.of checks both contents and sequence.
	 */
	static List<Item> items(List<ItemStack> stacks) {
		return stacks.stream().map(ItemStack::m_41720_).toList();
	}

	@Test // TRADE-ARMORER
	void armourerSellsRhinocerosArmourByLevel() {
		// Maps villager level to listings. Levels 2 to 4 must each start with one armour offer,
		// and levels 1 and 5 must be empty. For example, level 3 costs 13 of the first item plus 5
		// of Items.f_42417_ and allows 2 uses.
		var trades = HostLauncher.trades(VillagerProfession.f_35586_);
		assertOffer(trades.get(2).get(0), 9, Items.f_42416_, BiodiverseModItems.IRON_RHINOCEROS_ARMOR.get(), 3);
		assertOffer(trades.get(3).get(0), 13, Items.f_42417_, BiodiverseModItems.GOLD_RHINOCEROS_ARMOR.get(), 2);
		assertOffer(trades.get(4).get(0), 21, Items.f_42415_, BiodiverseModItems.DIAMOND_RHINOCEROS_ARMOR.get(), 1);
		assertTrue(trades.get(1).isEmpty() && trades.get(5).isEmpty());
	}

	@Test // TRADE-ARMORER: other professions get nothing
	void otherProfessionsAreLeftAlone() {
		// Levels 1 to 5 get empty ArrayLists so any handler that adds to them would show. The
		// event carries a new farmer profession and goes straight onto the Forge event bus.
		Int2ObjectOpenHashMap<List<VillagerTrades.ItemListing>> trades = new Int2ObjectOpenHashMap<>();
		for (int level = 1; level <= 5; level++)
			trades.put(level, new java.util.ArrayList<>());
		MinecraftForge.EVENT_BUS.post(new VillagerTradesEvent(trades, new VillagerProfession("farmer")));
		assertTrue(trades.values().stream().allMatch(List::isEmpty));
	}

	@Test // TAB-MOD
	void modTabListsTheModsItems() {
		CreativeModeTab tab = BiodiverseModTabs.BIODIVERSE.get();
		assertSame(BiodiverseModItems.TOOTH_DAGGER.get(), tab.m_40787_().m_41720_());
		// Contents are looked up by the resource key biodiverse:biodiverse under
		// Registries.f_279569_, not through the tab object fetched above.
		List<Item> entries = items(HostLauncher.tabContents(ResourceKey.m_135785_(Registries.f_279569_, new ResourceLocation("biodiverse", "biodiverse"))));
		// 79 entries in all, 28 of them ForgeSpawnEggItem instances; adding an item to the tab or
		// removing one shifts these counts.
		assertEquals(79, entries.size());
		assertEquals(28, entries.stream().filter(i -> i instanceof ForgeSpawnEggItem).count());
		assertTrue(entries.containsAll(List.of(BiodiverseModItems.QIVIUT_CAP_HELMET.get(), BiodiverseModItems.DIRT_BURROW.get(), BiodiverseModItems.BUCKET_OF_CRAB.get())));
		// Items held in BiodiverseModItems that must stay out of the tab.
		for (Item absent : List.of(BiodiverseModItems.GIANT_OCTOPUS_SPAWN_EGG.get(), BiodiverseModItems.BUCKET_OF_KRILL.get(), BiodiverseModItems.RAW_GIRAFFE.get(),
				BiodiverseModItems.COOKED_GIRAFFE.get(), BiodiverseModItems.POOP.get(), BiodiverseModItems.BURROW_SPAWNER.get()))
			assertFalse(entries.contains(absent));
	}

	@Test // TAB-VANILLA
	void vanillaTabsGetTheirItems() {
		// For each vanilla tab, the full list HostLauncher reports must equal the expected list.
		// Order matters, and any extra mod item fails the test.
		assertEquals(List.of(BiodiverseModItems.ORYX_SWORD.get(), BiodiverseModItems.TOOTH_DAGGER.get(), BiodiverseModItems.POISON_DART.get(), BiodiverseModItems.BLOWGUN.get()),
				items(HostLauncher.tabContents(CreativeModeTabs.f_256797_)));
		assertEquals(List.of(BiodiverseModItems.QIVIUT.get(), BiodiverseModItems.DART_FROG.get(), BiodiverseModItems.POISONOUS_SLIME.get(), BiodiverseModItems.ORYX_HORN.get(),
				BiodiverseModItems.CASSOWARY_EGG.get()), items(HostLauncher.tabContents(CreativeModeTabs.f_256968_)));
		assertEquals(List.of(BiodiverseModItems.RAW_VENISON.get(), BiodiverseModItems.COOKED_VENISON.get(), BiodiverseModItems.RAW_HIPPO_MEAT.get(),
				BiodiverseModItems.HIPPO_MEAT_BALLS.get(), BiodiverseModItems.BOILED_CASSOWARY_EGG.get()), items(HostLauncher.tabContents(CreativeModeTabs.f_256839_)));
		assertEquals(List.of(BiodiverseModItems.QIVIUT_BLOCK.get()), items(HostLauncher.tabContents(CreativeModeTabs.f_256776_)));
	}
}
