// Stand-in of net.minecraft.world.item.ArmorItem (Minecraft 1.20.1): durability, defense and toughness from the material,
// armour modifiers in its slot, and use() puts it on (swapping with what is worn).
package net.minecraft.world.item;

import java.util.UUID;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class ArmorItem extends Item {
	protected final ArmorItem.Type f_265916_;
	protected final ArmorMaterial f_40379_;
	private final int defense;
	private final float toughness;
	private final Multimap<Attribute, AttributeModifier> modifiers;

	public ArmorItem(ArmorMaterial material, ArmorItem.Type type, Item.Properties properties) {
		super(properties.m_41499_(material.m_266425_(type)));
		this.f_40379_ = material;
		this.f_265916_ = type;
		this.defense = material.m_7366_(type);
		this.toughness = material.m_6651_();
		// Only armour and toughness modifiers are built here. Minecraft also adds a
		// knockback-resistance modifier when the material gives one above zero.
		this.modifiers = ImmutableMultimap.of(Attributes.f_22284_, new AttributeModifier(type.uuid, "Armor modifier", defense, AttributeModifier.Operation.ADDITION),
				Attributes.f_22285_, new AttributeModifier(type.uuid, "Armor toughness", toughness, AttributeModifier.Operation.ADDITION));
	}

	public EquipmentSlot m_40402_() {
		return f_265916_.m_266308_();
	}

	/**
	 * This stub swaps every time. Minecraft fails instead when the worn piece has the curse of
	 * binding or already equals the held stack.
	 */
	@Override
	public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
		ItemStack stack = player.m_21120_(hand);
		ItemStack worn = player.m_6844_(m_40402_()).m_41777_();
		player.m_8061_(m_40402_(), stack.m_41777_());
		return InteractionResultHolder.m_19092_(worn, level.m_5776_());
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot slot) {
		return slot == m_40402_() ? modifiers : super.m_7167_(slot);
	}

	public enum Type {
		HELMET(EquipmentSlot.HEAD, "helmet", "2AD3F246-FEE1-4E67-B886-69FD380BB150"),
		CHESTPLATE(EquipmentSlot.CHEST, "chestplate", "9F3D476D-C118-4544-8365-64846904B48E"),
		LEGGINGS(EquipmentSlot.LEGS, "leggings", "D8499B04-0E66-4726-AB29-64469D734E0D"),
		BOOTS(EquipmentSlot.FEET, "boots", "845DB27C-C624-495F-8C9F-6020A9A58B6B");

		private final EquipmentSlot slot;
		private final String name;
		final UUID uuid;

		Type(EquipmentSlot slot, String name, String uuid) {
			this.slot = slot;
			this.name = name;
			this.uuid = UUID.fromString(uuid);
		}

		public EquipmentSlot m_266308_() {
			return slot;
		}
	}
}
