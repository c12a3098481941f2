/*
 * Checks the RHINO_CHARGE mapping in BiodiverseModKeyMappings. HostLauncher must list it among the
 * key mappings, and a level tick must treat its pending clicks differently with and without a
 * screen open. The polling test drains leftover clicks first. It then gives one click and a tick
 * with no screen, and another click and tick with an OrangutanInventoryScreen open.
 */
package net.mcreator.biodiverse.init;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.mcreator.biodiverse.client.gui.OrangutanInventoryScreen;
import net.mcreator.biodiverse.world.inventory.OrangutanInventoryMenu;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraftforge.fml.HostLauncher;

class RhinoChargeKeyTest {
	@BeforeAll
	static void load() {
		HostLauncher.loadMod();
	}

	@Test // KEY-REG
	void theRhinoChargeKeyIsRegistered() {
		assertTrue(HostLauncher.keyMappings().contains(BiodiverseModKeyMappings.RHINO_CHARGE));
	}

	@Test // KEY-POLL: a client tick with no screen open consumes the key's clicks; with a screen open it leaves them
	void clicksAreConsumedOnlyWithNoScreenOpen() {
		ServerLevel level = HostLauncher.newLevel();
		// Calls m_90859_ until it returns false, so clicks left from earlier use cannot make the
		// first assertion pass or fail by accident.
		while (BiodiverseModKeyMappings.RHINO_CHARGE.m_90859_())
			;
		Minecraft minecraft = Minecraft.m_91087_();
		minecraft.m_91152_(null);
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(true);
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(false);
		HostLauncher.tick(level);
		assertFalse(BiodiverseModKeyMappings.RHINO_CHARGE.m_90859_());
		// Menu id 1 and a null third argument; the menu exists only to build the screen opened
		// next.
		OrangutanInventoryMenu menu = new OrangutanInventoryMenu(1, minecraft.f_91074_.m_150109_(), null);
		minecraft.m_91152_(new OrangutanInventoryScreen(menu, minecraft.f_91074_.m_150109_(), Component.m_237113_("Orangutan")));
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(true);
		BiodiverseModKeyMappings.RHINO_CHARGE.m_7249_(false);
		HostLauncher.tick(level);
		assertTrue(BiodiverseModKeyMappings.RHINO_CHARGE.m_90859_());
		// Clears the screen again on the shared instance m_91087_ returns, so later tests do not
		// start with it open.
		minecraft.m_91152_(null);
	}
}
