/*
 * Defines the antlered skull as head-slot armour. It reuses the material and rendering helpers
 * from BlackBearHeadItem, and only its nested Helmet class is concrete.
 */
package net.mcreator.biodiverse.item;

import java.util.function.Consumer;

import net.mcreator.biodiverse.client.model.Modelantleredskull;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * An antlered skull, worn on the head like the black bear's and drawn with Modelantleredskull.
 */
public abstract class AntleredSkullItem extends ArmorItem {
	public AntleredSkullItem(ArmorItem.Type type, Item.Properties properties) {
		// The name antlered_skull becomes the material name biodiverse:antlered_skull, which picks
		// the worn texture.
		super(BlackBearHeadItem.headMaterial("antlered_skull"), type, properties);
	}

	public static class Helmet extends AntleredSkullItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			// The supplier bakes a new Modelantleredskull from its layer each time the armour
			// model is asked for. Only its Head2 part is shown, in place of the head.
			BlackBearHeadItem.headModel(consumer, () -> new Modelantleredskull<LivingEntity>(Minecraft.m_91087_().m_167973_().m_171103_(Modelantleredskull.LAYER_LOCATION)).Head2);
		}
	}
}
