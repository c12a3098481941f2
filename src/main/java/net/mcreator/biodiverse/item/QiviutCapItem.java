/*
 * Each piece builds its own copy of one anonymous armor material and shares one client extension
 * that draws the worn armor from Modelparka's parts. The armor layer is the default humanoid one,
 * fed a model whose parts all come from the parka. Only the helmet adds behaviour: each tick it is
 * worn, it calls QiviutCapHelmetTickEventProcedure with the wearer and the wearer's position.
 */
package net.mcreator.biodiverse.item;

import java.util.Collections;
import java.util.Map;
import java.util.function.Consumer;

import net.mcreator.biodiverse.client.model.Modelparka;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.procedures.QiviutCapHelmetTickEventProcedure;
import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The qiviut parka set: four pieces of one material, all drawn with Modelparka.
 */
public abstract class QiviutCapItem extends ArmorItem {
	public QiviutCapItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type type) {
				// Durability is the vanilla per-slot base times 8: 11, 16, 15 and 13 become 88,
				// 128, 120 and 104 uses.
				return switch (type) {
					case HELMET -> 88;
					case CHESTPLATE -> 128;
					case LEGGINGS -> 120;
					case BOOTS -> 104;
				};
			}

			@Override
			public int m_7366_(ArmorItem.Type type) {
				// The defense adds up to 1 + 3 + 2 + 1 = 7 points for the full set, the same as
				// leather.
				return switch (type) {
					case HELMET, BOOTS -> 1;
					case CHESTPLATE -> 3;
					case LEGGINGS -> 2;
				};
			}

			@Override
			public int m_6646_() {
				// Enchantability 15.
				return 15;
			}

			@Override
			public SoundEvent m_7344_() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("item.armor.equip_leather"));
			}

			@Override
			public Ingredient m_6230_() {
				// Repaired in an anvil with qiviut.
				return Ingredient.m_43929_(BiodiverseModItems.QIVIUT.get());
			}

			@Override
			public String m_6082_() {
				// The armor layer textures are looked up by this name.
				return "biodiverse:qiviut_cap";
			}

			@Override
			public float m_6651_() {
				// No toughness and, below, no knockback resistance, so only the defense points
				// protect.
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	@Override
	public void initializeClient(Consumer<IClientItemExtensions> consumer) {
		consumer.accept(new IClientItemExtensions() {
			@Override
			public HumanoidModel<?> getHumanoidArmorModel(LivingEntity living, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> defaultModel) {
				// Every piece carries the whole parka; the armour layer shows only the parts of
				// the slot it draws.
				Modelparka<LivingEntity> parka = new Modelparka<>(Minecraft.m_91087_().m_167973_().m_171103_(Modelparka.LAYER_LOCATION));
				// HumanoidModel looks up all seven of these child names on the root, so each one
				// must be present. The hat is given as an empty part, so nothing is drawn over the
				// head.
				return new HumanoidModel<>(new ModelPart(Collections.emptyList(),
						Map.of("head", parka.Head, "hat", new ModelPart(Collections.emptyList(), Collections.emptyMap()), "body", parka.Body, "right_arm", parka.RightArm, "left_arm", parka.LeftArm, "right_leg", parka.RightLeg, "left_leg", parka.LeftLeg)));
			}
		});
	}

	public static class Helmet extends QiviutCapItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void onArmorTick(ItemStack itemstack, Level world, Player entity) {
			// The procedure receives the wearer's x, y and z each tick, along with the wearer.
			QiviutCapHelmetTickEventProcedure.execute(world, entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), entity);
		}
	}

	public static class Chestplate extends QiviutCapItem {
		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}
	}

	public static class Leggings extends QiviutCapItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}
	}

	public static class Boots extends QiviutCapItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}
	}
}
