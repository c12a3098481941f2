/*
 * Draws the lion inventory screen on the client as a 176 by 166 textured panel with a title and a
 * live entity preview. The constructor copies the world, position and player from the menu. Each
 * frame, m_88315_ dims the background and lets the superclass draw the panel through m_7286_, then
 * the slots and the label through m_280003_. It then overlays the entity found by
 * LionModelProcedure at the stored x, y, z, and draws tooltips last.
 */
package net.mcreator.biodiverse.client.gui;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.biodiverse.procedures.LionModelProcedure;
import net.mcreator.biodiverse.world.inventory.LionInventoryMenu;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class LionInventoryScreen extends AbstractContainerScreen<LionInventoryMenu> {
	private final static HashMap<String, Object> guistate = LionInventoryMenu.guistate;
	private final Level world;
	private final int x, y, z;
	private final Player entity;

	public LionInventoryScreen(LionInventoryMenu container, Inventory inventory, Component text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// 176 by 166 is also passed as the texture size in m_7286_, so the whole texture is drawn
		// 1:1.
		this.f_97726_ = 176;
		this.f_97727_ = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("biodiverse:textures/screens/lion_inventory.png");

	@Override
	public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTicks) {
		this.m_280273_(guiGraphics);
		super.m_88315_(guiGraphics, mouseX, mouseY, partialTicks);
		{
			// The procedure runs again every frame, so if it returns null or a non-living entity,
			// that frame simply has no preview.
			if (LionModelProcedure.execute(world, x, y, z) instanceof LivingEntity _entity) {
				// The entity is drawn at scale 20, anchored 124 px right and 58 px down from the
				// panel corner. Yaw is atan of the mouse's x offset from the anchor over 40, and
				// pitch is atan of its y offset from topPos + 9 over 40. A mouse 40 px left of the
				// anchor gives atan(1), about 0.785 rad.
				InventoryScreen.renderEntityInInventoryFollowsAngle(guiGraphics, this.f_97735_ + 124, this.f_97736_ + 58, 20, (float) 0 + (float) Math.atan((this.f_97735_ + 124 - mouseX) / 40.0), (float) Math.atan((this.f_97736_ + 9 - mouseY) / 40.0), _entity);
			}
		}
		// Tooltips are drawn after the preview so they sit on top of it.
		this.m_280072_(guiGraphics, mouseX, mouseY);
	}

	@Override
	protected void m_7286_(GuiGraphics guiGraphics, float partialTicks, int gx, int gy) {
		RenderSystem.m_157429_(1, 1, 1, 1);
		RenderSystem.m_69478_();
		RenderSystem.m_69453_();
		guiGraphics.m_280163_(texture, this.f_97735_, this.f_97736_, 0, 0, this.f_97726_, this.f_97727_, this.f_97726_, this.f_97727_);
		RenderSystem.m_69461_();
	}

	@Override
	public boolean m_7933_(int key, int b, int c) {
		// Key code 256 is GLFW Escape; returning true stops the superclass from also handling it.
		if (key == 256) {
			this.f_96541_.f_91074_.m_6915_();
			return true;
		}
		return super.m_7933_(key, b, c);
	}

	@Override
	protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
		guiGraphics.m_280614_(this.f_96547_, Component.m_237115_("gui.biodiverse.lion_inventory.label_rhinoceros"), 7, 5, -16777216, false);
	}

	@Override
	public void m_7856_() {
		super.m_7856_();
	}
}
