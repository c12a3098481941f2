// Stand-in of net.minecraftforge.common.ForgeHooks (Forge 47): only the members the stand-in needs.
package net.minecraftforge.common;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;

public class ForgeHooks {
	private static final Map<EntityType<? extends LivingEntity>, AttributeSupplier> FORGE_ATTRIBUTES = new HashMap<>();

	/** The attributes given to each entity type in EntityAttributeCreationEvent (filled by the host). */
	public static Map<EntityType<? extends LivingEntity>, AttributeSupplier> getAttributesView() {
		return FORGE_ATTRIBUTES;
	}
}
