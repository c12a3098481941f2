/*
 * A small water mob with the same water steering as the whale segment: when m_20069_ is true it
 * drifts upward by 0.005, turns toward the move target and pitches toward it. The goal list puts
 * fleeing from HumpbackWhaleEntity and BlueWhaleEntity ahead of random swimming and panic.
 * Right-clicks are handed to KrillBucketedProcedure, and each call of m_6075_ passes the level and
 * position to KrillParticleSpawnsProcedure.
 */
package net.mcreator.biodiverse.entity;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.KrillBucketedProcedure;
import net.mcreator.biodiverse.procedures.KrillParticleSpawnsProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

public class KrillEntity extends PathfinderMob {
	/**
	 * Client constructor for the packet that m_5654_ builds; only the registered KRILL type is
	 * used.
	 */
	public KrillEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.KRILL.get(), world);
	}

	public KrillEntity(EntityType<KrillEntity> type, Level world) {
		super(type, world);
		m_274367_(0.6f);
		f_21364_ = 0;
		m_21557_(false);
		this.m_21441_(BlockPathTypes.WATER, 0);
		// Same steering as the whale segment's: yaw from atan2(dz, dx) minus 90, and pitch from
		// the rise over horizontal distance. With the 0.4 speed attribute it swims at 0.4 in water
		// and 0.02 out of it.
		f_21342_ = new MoveControl(this) {
			@Override
			public void m_8126_() {
				if (KrillEntity.this.m_20069_())
					KrillEntity.this.m_20256_(KrillEntity.this.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
				// Propulsion is applied only while a MOVE_TO operation is active and navigation is
				// not done; otherwise the three speeds are zeroed.
				if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !KrillEntity.this.m_21573_().m_26571_()) {
					double dx = this.f_24975_ - KrillEntity.this.m_20185_();
					double dy = this.f_24976_ - KrillEntity.this.m_20186_();
					double dz = this.f_24977_ - KrillEntity.this.m_20189_();
					float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180 / Math.PI)) - 90f;
					float moveSpeed = (float) (this.f_24978_ * KrillEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
					KrillEntity.this.m_146922_(this.m_24991_(KrillEntity.this.m_146908_(), targetYaw, 10));
					KrillEntity.this.f_20883_ = KrillEntity.this.m_146908_();
					KrillEntity.this.f_20885_ = KrillEntity.this.m_146908_();
					if (KrillEntity.this.m_20069_()) {
						KrillEntity.this.m_7910_((float) KrillEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
						float targetPitch = -(float) (Mth.m_14136_(dy, (float) Math.sqrt(dx * dx + dz * dz)) * (180 / Math.PI));
						targetPitch = Mth.m_14036_(Mth.m_14177_(targetPitch), -85, 85);
						KrillEntity.this.m_146926_(this.m_24991_(KrillEntity.this.m_146909_(), targetPitch, 5));
						float pitchCos = Mth.m_14089_(KrillEntity.this.m_146909_() * (float) (Math.PI / 180.0));
						KrillEntity.this.m_21564_(pitchCos * moveSpeed);
						KrillEntity.this.m_21567_((float) (moveSpeed * dy));
					} else {
						KrillEntity.this.m_7910_(moveSpeed * 0.05f);
					}
				} else {
					KrillEntity.this.m_7910_(0);
					KrillEntity.this.m_21567_(0);
					KrillEntity.this.m_21564_(0);
				}
			}
		};
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Lower numbers take precedence, so fleeing either whale class within 16 blocks (speed 1,
		// or 1.2 when close) overrides wandering. Random swimming uses speed 1 and an interval of
		// 40, and panic at 1.2 comes last.
		this.f_21345_.m_25352_(1, new AvoidEntityGoal(this, HumpbackWhaleEntity.class, 16, 1, 1.2));
        this.f_21345_.m_25352_(2, new AvoidEntityGoal(this, BlueWhaleEntity.class, 16, 1, 1.2));
		this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 1, 40));
		this.f_21345_.m_25352_(4, new PanicGoal(this, 1.2));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource damagesource, float amount) {
		// One damage type is always refused; this type differs from the one the whale segment
		// refuses.
		if (damagesource.m_276093_(DamageTypes.f_268722_))
			return false;
		return super.m_6469_(damagesource, amount);
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		// The result comes only from m_19078_ applied to the level's m_5776_ flag. The parent's
		// result is discarded, so neither super nor the bucket procedure can change what is
		// returned.
		InteractionResult retval = InteractionResult.m_19078_(this.m_9236_().m_5776_());
		super.m_6071_(sourceentity, hand);
		Entity entity = this;
		// Called on every interaction, whatever the player holds; any check on the item is left to
		// the procedure.
		KrillBucketedProcedure.execute(entity, sourceentity);
		return retval;
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the parent's update and gets the current position each time, so particles
		// follow the krill as it moves.
		KrillParticleSpawnsProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
	}

	@Override
	public boolean m_6914_(LevelReader world) {
		return world.m_45784_(this);
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	public static void init() {
	}

	/**
	 * Health (f_22276_) is 1, against 100 for the whale segment, while movement and swim speed
	 * match its 0.4; the attack value (f_22281_) is 0.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.4);
		builder = builder.m_22268_(Attributes.f_22276_, 1);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 0);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 0.4);
		return builder;
	}
}
