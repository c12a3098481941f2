/*
 * A melee item with 150 durability that mines every block at a fixed speed of 5. When held in the
 * main hand it adds two flat attribute modifiers on top of the base ones, and it takes one point
 * of wear on each hit.
 */
package net.mcreator.biodiverse.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.block.state.BlockState;

public class ToothDaggerItem extends Item {
	public ToothDaggerItem() {
		super(new Item.Properties().m_41503_(150).m_41497_(Rarity.COMMON));
	}

	@Override
	public float m_8102_(ItemStack par1ItemStack, BlockState par2Block) {
		// Both the stack and the block state are ignored, so no block mines faster or slower.
		return 5F;
	}

	@Override
	public Multimap<Attribute, AttributeModifier> m_7167_(EquipmentSlot equipmentSlot) {
		// Only the main hand gets the extra modifiers; every other slot falls back to whatever the
		// base item reports.
		if (equipmentSlot == EquipmentSlot.MAINHAND) {
			ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
			// The base modifiers are copied first, so the two entries below are added alongside
			// them rather than replacing them.
			builder.putAll(super.m_7167_(equipmentSlot));
			// Both modifiers use the UUID fields inherited from Item and add flat amounts: 5 to
			// the first attribute and -1.8 to the second.
			builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Item modifier", 5, AttributeModifier.Operation.ADDITION));
			builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Item modifier", -1.8, AttributeModifier.Operation.ADDITION));
			return builder.build();
		}
		return super.m_7167_(equipmentSlot);
	}

	@Override
	public boolean m_7579_(ItemStack itemstack, LivingEntity entity, LivingEntity sourceentity) {
		// Each hit costs 1 durability, charged to the attacker; the callback fires for the main
		// hand if the stack breaks, and returning true reports the hit as handled.
		itemstack.m_41622_(1, sourceentity, i -> i.m_21166_(EquipmentSlot.MAINHAND));
		return true;
	}
}
