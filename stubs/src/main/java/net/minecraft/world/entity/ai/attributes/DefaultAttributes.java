// Stand-in of net.minecraft.world.entity.ai.attributes.DefaultAttributes (Minecraft 1.20.1 + Forge): the supplier of an
// entity type, from those given in EntityAttributeCreationEvent (ForgeHooks.getAttributesView, filled by the host).
package net.minecraft.world.entity.ai.attributes;

import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.common.ForgeHooks;

public class DefaultAttributes {
	public static AttributeSupplier m_22297_(EntityType<? extends LivingEntity> type) {
		Map<EntityType<? extends LivingEntity>, AttributeSupplier> view = ForgeHooks.getAttributesView();
		if (type == EntityType.PLAYER)
			return view.computeIfAbsent(EntityType.PLAYER, t -> Player.m_36340_().m_22265_());
		AttributeSupplier supplier = view.get(type);
		if (supplier == null)
			throw new IllegalStateException("No attributes registered for entity type " + type);
		return supplier;
	}
}
