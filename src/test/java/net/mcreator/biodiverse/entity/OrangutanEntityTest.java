/*
 * Tests the orangutan's thrown projectile, its texture on joining and its owner menu, with each
 * test building its own level. Helpers spawn an orangutan at y 64 and collect every projectile in
 * a fixed box around the origin. The tests hurt or aim an orangutan, tick until a shot exists or
 * ends, and then check the shot's owner and item and what it did to its target.
 */
package net.mcreator.biodiverse.entity;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.world.inventory.OrangutanInventoryMenu;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.fml.HostLauncher;

class OrangutanEntityTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	static OrangutanEntity orangutan(ServerLevel level, int x, int z) {
		return BiodiverseModEntities.ORANGUTAN.get().m_262496_(level, new BlockPos(x, 64, z), MobSpawnType.SPAWN_EGG);
	}

	static List<OrangutanEntityProjectile> shots(ServerLevel level) {
		// The box spans -64 to 64 on x and z and 0 to 128 on y, so a shot outside it is not
		// counted.
		return level.m_6443_(OrangutanEntityProjectile.class, new AABB(-64, 0, -64, 64, 128, 64), e -> true);
	}

	@Test // ORA-THROW: hurt by the player, it throws its projectile at the player
	void aHurtOrangutanThrowsAtItsAttacker() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		OrangutanEntity orangutan = orangutan(level, 4, 4);
		// One tick runs before the player's attack.
		HostLauncher.tick(level);
		player.m_5706_(orangutan);
		// The loop ticks at most 100 times and stops at the first shot; exactly one must exist,
		// owned by the orangutan.
		for (int i = 0; i < 100 && shots(level).isEmpty(); i++)
			HostLauncher.tick(level);
		assertEquals(1, shots(level).size());
		assertSame(orangutan, shots(level).get(0).m_19749_());
	}

	@Test // ORAPROJ-HIT: the shot hurts what it hits and leaves no arrow stuck in it; it picks up as poop
	void theShotHurtsAndLeavesNoStuckArrow() {
		ServerLevel level = HostLauncher.newLevel();
		OrangutanEntity orangutan = orangutan(level, 8, 8);
		// The orangutan is turned toward +z, and the ostrich is moved to z 9.8, 1.8 blocks ahead
		// of it.
		orangutan.m_146922_(0);
		OstrichEntity target = BiodiverseModEntities.OSTRICH.get().m_262496_(level, new BlockPos(8, 64, 9), MobSpawnType.SPAWN_EGG);
		target.m_6034_(8.5, 64, 9.8);
		// The shot is fired directly rather than left to the orangutan's goals, so the only
		// projectile in the box is this one, and it must carry the poop item.
		orangutan.m_6504_(target, 1f);
		OrangutanEntityProjectile shot = shots(level).get(0);
		assertSame(BiodiverseModItems.POOP.get(), shot.m_7941_().m_41720_());
		// The level ticks for up to 10 ticks while the shot exists; afterwards the ostrich must
		// have lost health and show 0 stuck arrows.
		for (int i = 0; i < 10 && shot.m_6084_(); i++)
			HostLauncher.tick(level);
		assertTrue(target.m_21223_() < target.m_21233_());
		assertEquals(0, target.m_21234_());
	}

	@Test // ORA-TEXTURE: a baby joining the level wears the young texture
	void aBabyOrangutanJoinsWithTheYoungTexture() {
		ServerLevel level = HostLauncher.newLevel();
		OrangutanEntity baby = BiodiverseModEntities.ORANGUTAN.get().m_20615_(level);
		// The baby gets age -24000, the same value the ostrich test uses for its baby, and is
		// added directly. It must wear "orangutan2" at once, while a spawned orangutan may wear
		// either variant.
		baby.m_146762_(-24000);
		baby.m_6034_(8.5, 64, 8.5);
		level.m_7967_(baby);
		assertEquals("orangutan2", baby.getTexture());
		assertTrue(List.of("orangutan", "orangutan2").contains(orangutan(level, 12, 8).getTexture()));
	}

	@Test // ORA-INV: the owner opens the menu; its two slots take any item
	void theOwnerOpensTheOrangutanMenu() {
		ServerLevel level = HostLauncher.newLevel();
		ServerPlayer player = HostLauncher.player(level);
		OrangutanEntity orangutan = orangutan(level, 8, 8);
		orangutan.m_21828_(player);
		// The owner sneaks before interacting, which opens the orangutan menu.
		player.m_20260_(true);
		player.m_36157_(orangutan, InteractionHand.MAIN_HAND);
		OrangutanInventoryMenu menu = assertInstanceOf(OrangutanInventoryMenu.class, player.f_36096_);
		player.m_150109_().m_36054_(new ItemStack(Items.f_42450_));
		player.m_150109_().m_36054_(new ItemStack(BiodiverseModItems.POOP.get()));
		// Menu slots 29 and 30 hold the two stacks just added to the player's inventory.
		// Quick-moving them puts the first item in slot 1 and the poop in slot 0, showing that
		// neither slot refuses an item type.
		menu.m_7648_(player, 29);
		menu.m_7648_(player, 30);
		assertSame(Items.f_42450_, menu.f_38839_.get(1).m_7993_().m_41720_());
		assertSame(BiodiverseModItems.POOP.get(), menu.f_38839_.get(0).m_7993_().m_41720_());
	}
}
