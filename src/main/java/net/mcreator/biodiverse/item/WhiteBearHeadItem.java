/*
 * The white bear's head is armour worn only in the helmet slot. It reuses the black bear head's
 * material and model helpers and differs from it only in the material name. The nested Helmet is
 * the concrete item; the abstract outer class fixes the material.
 */
package net.mcreator.biodiverse.item;

import java.util.function.Consumer;

import net.mcreator.biodiverse.client.model.ModelBearHeadHelmet;
import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

/**
 * A white bear's head, worn on the head like the black bear's and drawn with ModelBearHeadHelmet.
 */
public abstract class WhiteBearHeadItem extends ArmorItem {
	public WhiteBearHeadItem(ArmorItem.Type type, Item.Properties properties) {
		// The name makes the material id biodiverse:white_bear_head, which picks this head's
		// texture.
		super(BlackBearHeadItem.headMaterial("white_bear_head"), type, properties);
	}

	public static class Helmet extends WhiteBearHeadItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			// The supplier runs at each getHumanoidArmorModel call, so Head2 is baked from the
			// model set whenever the head is drawn.
			BlackBearHeadItem.headModel(consumer, () -> new ModelBearHeadHelmet<LivingEntity>(Minecraft.m_91087_().m_167973_().m_171103_(ModelBearHeadHelmet.LAYER_LOCATION)).Head2);
		}
	}
}
