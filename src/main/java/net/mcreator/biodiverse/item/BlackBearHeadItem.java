package net.mcreator.biodiverse.item;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.mcreator.biodiverse.client.model.ModelBearHeadHelmet;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A black bear's head, worn on the head and drawn with ModelBearHeadHelmet. The other bear heads
 * and the antlered skull are worn the same way and use headMaterial and headModel below.
 */
public abstract class BlackBearHeadItem extends ArmorItem {
	public BlackBearHeadItem(ArmorItem.Type type, Item.Properties properties) {
		super(headMaterial("black_bear_head"), type, properties);
	}

	/**
	 * The material of a head worn as a helmet; the name picks its texture.
	 */
	static ArmorMaterial headMaterial(String name) {
		return new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				return 55;
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				return 1;
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather"));
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.m_43929_();
			}

			@Override
			public String m_6082_() {
				return "biodiverse:" + name;
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		};
	}

	/**
	 * Draws the worn head with the given model part in place of the wearer's head and nothing
	 * else. The part is baked when the armour is drawn, on the client.
	 */
	static void headModel(Consumer<IClientItemExtensions> consumer, Supplier<ModelPart> head) {
		consumer.accept(new IClientItemExtensions() {
			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
				ModelPart empty = new ModelPart(Collections.emptyList(), Collections.emptyMap());
				return new HumanoidModel<>(new ModelPart(Collections.emptyList(),
						Map.of("head", head.get(), "hat", empty, "body", empty, "right_arm", empty, "left_arm", empty, "right_leg", empty, "left_leg", empty)));
			}
		});
	}

	public static class Helmet extends BlackBearHeadItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			headModel(consumer, () -> new ModelBearHeadHelmet<LivingEntity>(Minecraft.m_91087_().m_167973_().m_171103_(ModelBearHeadHelmet.LAYER_LOCATION)).Head2);
		}
	}
}
