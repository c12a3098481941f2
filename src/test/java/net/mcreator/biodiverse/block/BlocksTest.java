/*
 * Exercises the mod's burrow blocks and a placed egg in fresh host levels. The burrow helper sets
 * a dirt burrow at a fixed position and returns its block entity, and creatures are added standing
 * on top of it. The level is then ticked to see meerkats taken in, counted and let out again.
 * Other tests check that the count survives saving and the update packet, that a burrow spawner
 * becomes a burrow after 20 ticks, and that the ostrich egg item places its block.
 */
package net.mcreator.biodiverse.block;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.block.entity.DirtBurrowBlockEntity;
import net.mcreator.biodiverse.entity.LionEntity;
import net.mcreator.biodiverse.entity.MeerkatEntity;
import net.mcreator.biodiverse.init.BiodiverseModBlocks;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.HostLauncher;

class BlocksTest {
	static final BlockPos BURROW = new BlockPos(4, 63, 4);

	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	static long meerkats(ServerLevel level) {
		return level.getAllEntities().stream().filter(e -> e instanceof MeerkatEntity).count();
	}

	static <T extends Entity> T standOnBurrow(ServerLevel level, EntityType<T> type) {
		T entity = type.m_20615_(level);
		// 4.5, 64, 4.5 is the centre of the top of the block at BURROW (4, 63, 4).
		entity.m_6034_(4.5, 64, 4.5);
		level.m_7967_(entity);
		return entity;
	}

	static DirtBurrowBlockEntity burrow(ServerLevel level) {
		// Setting the block creates its block entity, which the cast expects to be a
		// DirtBurrowBlockEntity.
		level.m_7731_(BURROW, BiodiverseModBlocks.DIRT_BURROW.get().m_49966_(), 3);
		return (DirtBurrowBlockEntity) level.m_7702_(BURROW);
	}

	static Block placedBy(Item blockItem) {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(blockItem));
		// Uses the item on the upper face of BURROW from the player holding it, then reads the
		// block at the position next to that face.
		blockItem.m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(4.5, 64, 4.5), Direction.UP, BURROW, false)));
		return level.m_8055_(BURROW.m_7494_()).m_60734_();
	}

	@Test // BLK-BURROW
	void meerkatSteppingOnABurrowIsCountedInAndALaterBurrowTickLetsItOut() {
		ServerLevel level = HostLauncher.newLevel();
		DirtBurrowBlockEntity burrow = burrow(level);
		MeerkatEntity meerkat = standOnBurrow(level, BiodiverseModEntities.MEERKAT.get());
		// 25 ticks are enough for the meerkat to enter: it is removed and the count is 1.
		for (int i = 0; i < 25; i++)
			HostLauncher.tick(level);
		assertTrue(meerkat.m_213877_());
		assertEquals(1, burrow.getMeerkatCount());
		// Runs up to 2000 ticks and stops as soon as the burrow is empty; the last checks show the
		// released meerkat is the one meerkat in the level.
		for (int i = 0; i < 2000 && burrow.getMeerkatCount() > 0; i++)
			HostLauncher.tick(level);
		assertEquals(0, burrow.getMeerkatCount());
		assertEquals(1, meerkats(level));
	}

	@Test // BLK-BURROW: only meerkats go in, and an empty burrow lets nothing out
	void otherCreaturesAreNotCountedAndAnEmptyBurrowStaysEmpty() {
		ServerLevel level = HostLauncher.newLevel();
		DirtBurrowBlockEntity burrow = burrow(level);
		LionEntity lion = standOnBurrow(level, BiodiverseModEntities.LION.get());
		// 400 ticks with a lion on top: it stays, nothing is counted and no meerkat appears.
		for (int i = 0; i < 400; i++)
			HostLauncher.tick(level);
		assertFalse(lion.m_213877_());
		assertEquals(0, burrow.getMeerkatCount());
		assertEquals(0, meerkats(level));
	}

	@Test // BLK-BURROW: the count is saved and sent with the block entity's update
	void meerkatCountIsSavedAndSent() {
		DirtBurrowBlockEntity burrow = burrow(HostLauncher.newLevel());
		burrow.setMeerkatCount(3);
		// The packet's tag is read before the copy loads the saved data, and both must carry the
		// value 3 set here.
		CompoundTag sent = ((ClientboundBlockEntityDataPacket) burrow.m_58483_()).getTag();
		DirtBurrowBlockEntity loaded = new DirtBurrowBlockEntity(BURROW, BiodiverseModBlocks.DIRT_BURROW.get().m_49966_());
		loaded.m_142466_(burrow.m_187482_());
		assertEquals(3, loaded.getMeerkatCount());
		assertEquals(3, sent.m_128451_("meerkatCount"));
	}

	@Test // BLK-BURROWSPAWNER
	void burrowSpawnerBecomesADirtBurrowTwentyTicksAfterItIsPlaced() {
		ServerLevel level = HostLauncher.newLevel();
		level.m_7731_(BURROW, BiodiverseModBlocks.BURROW_SPAWNER.get().m_49966_(), 3);
		// 19 ticks leave the spawner in place; the 20th replaces it with a dirt burrow that has
		// its block entity.
		for (int i = 0; i < 19; i++)
			HostLauncher.tick(level);
		assertSame(BiodiverseModBlocks.BURROW_SPAWNER.get(), level.m_8055_(BURROW).m_60734_());
		HostLauncher.tick(level);
		assertSame(BiodiverseModBlocks.DIRT_BURROW.get(), level.m_8055_(BURROW).m_60734_());
		assertInstanceOf(DirtBurrowBlockEntity.class, level.m_7702_(BURROW));
	}

	@Test // BLK-OSTEGG
	void ostrichEggIsPlaced() {
		assertSame(BiodiverseModBlocks.OSTRICH_EGG.get(), placedBy(BiodiverseModItems.OSTRICH_EGG.get()));
	}
}
