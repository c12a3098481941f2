/*
 * Adds three rhinoceros armor trades to one villager profession's offers, at levels 2, 3 and 4.
 * The handler runs on the Forge bus when villager trades are collected.
 */
package net.mcreator.biodiverse.init;

import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.BasicItemListing;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BiodiverseModTrades {
	@SubscribeEvent
	public static void registerTrades(VillagerTradesEvent event) {
		if (event.getType() == VillagerProfession.f_35586_) {
			// getTrades() maps a level to its list of offers, and add appends to that list.
			// BasicItemListing takes two price stacks, the result, max uses, villager experience
			// and a price multiplier. For example, this level 4 trade costs 21 plus 5 items, can
			// be used once, and gives 10 experience.
			event.getTrades().get(4).add(new BasicItemListing(new ItemStack(Items.f_42616_, 21), new ItemStack(Items.f_42415_, 5), new ItemStack(BiodiverseModItems.DIAMOND_RHINOCEROS_ARMOR.get()), 1, 10, 0.05f));
			event.getTrades().get(3).add(new BasicItemListing(new ItemStack(Items.f_42616_, 13), new ItemStack(Items.f_42417_, 5), new ItemStack(BiodiverseModItems.GOLD_RHINOCEROS_ARMOR.get()), 2, 8, 0.05f));
			event.getTrades().get(2).add(new BasicItemListing(new ItemStack(Items.f_42616_, 9), new ItemStack(Items.f_42416_, 5), new ItemStack(BiodiverseModItems.IRON_RHINOCEROS_ARMOR.get()), 3, 6, 0.05f));
		}
	}
}
