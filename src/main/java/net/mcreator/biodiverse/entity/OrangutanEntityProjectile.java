/*
 * Arrow-based projectile that shows the POOP item and, on hitting a living entity, runs the
 * inherited arrow hit handling and then lowers one of the target's values by one. Spawning goes
 * through Forge's entity spawn packet, and the packet constructor rebuilds the projectile from the
 * registered ORANGUTAN_PROJECTILE type.
 */
package net.mcreator.biodiverse.entity;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class OrangutanEntityProjectile extends AbstractArrow implements ItemSupplier {
	/**
	 * The packet's contents are not read; the entity type always comes from the registry entry.
	 */
	public OrangutanEntityProjectile(PlayMessages.SpawnEntity packet, Level world) {
		super(BiodiverseModEntities.ORANGUTAN_PROJECTILE.get(), world);
	}

	public OrangutanEntityProjectile(EntityType<? extends OrangutanEntityProjectile> type, Level world) {
		super(type, world);
	}

	public OrangutanEntityProjectile(EntityType<? extends OrangutanEntityProjectile> type, double x, double y, double z, Level world) {
		super(type, x, y, z, world);
	}

	public OrangutanEntityProjectile(EntityType<? extends OrangutanEntityProjectile> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_7761_(LivingEntity livingEntity) {
		super.m_7761_(livingEntity);
		// Runs after the inherited handling, reading the value with m_21234_ and writing it back
		// one lower with m_21317_, so a value of 3 becomes 2.
		livingEntity.m_21317_(livingEntity.m_21234_() - 1);
	}

	@OnlyIn(Dist.CLIENT)
	public ItemStack m_7846_() {
		return new ItemStack(BiodiverseModItems.POOP.get());
	}

	@Override
	protected ItemStack m_7941_() {
		return new ItemStack(BiodiverseModItems.POOP.get());
	}
}
