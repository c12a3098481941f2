// Stand-in of net.minecraft.client.renderer.item.ClampedItemPropertyFunction (Minecraft 1.20.1): an item model property.
package net.minecraft.client.renderer.item;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ClampedItemPropertyFunction {
	/**
	 * No clamping to 0..1 here, whereas the game clamps this result in its call method.
	 */
	float m_142187_(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed);
}
