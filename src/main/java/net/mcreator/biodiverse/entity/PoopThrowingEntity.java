/*
 * A throwable projectile that shows the poop item and hands any entity it strikes to
 * PoopHitEntityProcedure. Its three constructors cover the Forge spawn message, plain creation
 * from a type and a launch by a living thrower.
 */
package net.mcreator.biodiverse.entity;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.procedures.PoopHitEntityProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.entity.projectile.ThrowableItemProjectile;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;

/**
 * Thrown by the poop item and drawn as that item by ThrownItemRenderer. What it hits gets
 * PoopHitEntityProcedure's effects; it is gone after any hit.
 */
@OnlyIn(value = Dist.CLIENT, _interface = ItemSupplier.class)
public class PoopThrowingEntity extends ThrowableItemProjectile implements ItemSupplier {
	public PoopThrowingEntity(PlayMessages.SpawnEntity packet, Level world) {
		super(BiodiverseModEntities.POOP_THROWING.get(), world);
	}

	public PoopThrowingEntity(EntityType<? extends PoopThrowingEntity> type, Level world) {
		super(type, world);
	}

	public PoopThrowingEntity(EntityType<? extends PoopThrowingEntity> type, LivingEntity entity, Level world) {
		super(type, entity, world);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawning packet is paired with the SpawnEntity constructor, so the client gets a
		// matching projectile.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected Item m_7881_() {
		return BiodiverseModItems.POOP.get();
	}

	@Override
	protected void m_5790_(EntityHitResult result) {
		// The parent's entity-hit handling runs before the procedure, which receives the struck
		// entity.
		super.m_5790_(result);
		PoopHitEntityProcedure.execute(result.m_82443_());
	}

	@Override
	protected void m_6532_(HitResult result) {
		// The parent's hit handling runs first; removal happens only where m_5776_ reports false,
		// so a single side of the game discards the projectile.
		super.m_6532_(result);
		if (!this.m_9236_().m_5776_())
			this.m_146870_();
	}
}
