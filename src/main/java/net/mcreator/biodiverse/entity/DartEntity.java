/*
 * Defines the dart as an arrow-like projectile. Its constructors mirror the parent's: with the
 * registered type, at a position, or fired by a living entity. It adds an effect to a living
 * target after the normal arrow hit, and it turns back into an item when picked up.
 */
package net.mcreator.biodiverse.entity;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * The blowgun's dart, drawn by DartRenderer with client/model/Modeldart. A living entity it hits is
 * poisoned; picked up again it is a poison dart.
 */
public class DartEntity extends AbstractArrow {
	public DartEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The spawn-packet form always uses the registered dart type.
		super(BiodiverseModEntities.DART.get(), world);
	}

	public DartEntity(EntityType<? extends DartEntity> type, Level world) {
		super(type, world);
	}

	public DartEntity(EntityType<? extends DartEntity> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	public DartEntity(EntityType<? extends DartEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_7761_(LivingEntity livingEntity) {
		// The normal arrow after-hit effects run first, and then the effect is added.
		super.m_7761_(livingEntity);
		// 100 ticks, which is 5 seconds at 20 ticks per second; amplifier 0 is level I.
		livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 100, 0));
	}

	@Override
	protected ItemStack m_7941_() {
		// Each pickup builds a new one-item stack.
		return new ItemStack(BiodiverseModItems.POISON_DART.get());
	}
}
