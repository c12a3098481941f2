/*
 * Server-side trailing body segment for a whale-like mob, tied to an owner entity and optionally
 * to another segment through UUID strings in its persistent data. Each tick, the server looks both
 * up, lerps this segment toward a point 4.5 blocks behind the followed entity and copies that
 * entity's yaw. If the owner is gone or dead, the segment kills itself. Damage is forwarded to a
 * live owner, and the texture name is kept in synced data and saved to NBT. Two GeckoLib
 * controllers split animation between movement loops and a one-shot procedure animation named by
 * animationprocedure.
 */
package net.mcreator.biodiverse.entity;

import java.util.UUID;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.HumpbackWhaleRotationsProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BowheadWhaleSegmentEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced keys registered against this class; their defaults are set in m_8097_, which must
	 * register every key before it is read or written.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData
			.m_135353_(BowheadWhaleSegmentEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData
			.m_135353_(BowheadWhaleSegmentEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData
			.m_135353_(BowheadWhaleSegmentEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of a one-shot animation to play; "empty" means none and hands animation back to the
	 * movement controller.
	 */
	public String animationprocedure = "empty";

	public BowheadWhaleSegmentEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.BOWHEAD_WHALE_SEGMENT.get(), world);
	}

	/**
	 * Returns null on the client, when owner_uuid is empty, or when no entity with that UUID is
	 * loaded; a non-empty owner_uuid must be a valid UUID string because this parse is not
	 * guarded.
	 */
	public Entity getOwnerEntity() {
		Level level = this.m_9236_();
		if (level instanceof ServerLevel) {
			ServerLevel serverLevel = (ServerLevel) level;
			String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
			if (!ownerUUIDString.isEmpty()) {
				UUID ownerUUID = UUID.fromString(ownerUUIDString);
				Entity ownerEntity = serverLevel.m_8791_(ownerUUID);
				if (ownerEntity != null) {
					return ownerEntity;
				}
			}
		}
		return null;
	}

	public BowheadWhaleSegmentEntity(EntityType<BowheadWhaleSegmentEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_274367_(1.2f);
		m_21530_();
		m_21441_(BlockPathTypes.WATER, 0);
		// Custom move control: it adds a small upward push of 0.005 each call while in water, then
		// steers toward the wanted position only when in MOVE_TO and navigation is not finished;
		// otherwise it zeroes all speeds.
		this.f_21342_ = new MoveControl(this) {
			@Override
			public void m_8126_() {
				if (BowheadWhaleSegmentEntity.this.m_20069_())
					BowheadWhaleSegmentEntity.this.m_20256_(BowheadWhaleSegmentEntity.this.m_20184_().m_82520_(0, 0.005, 0));
				if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !BowheadWhaleSegmentEntity.this.m_21573_().m_26571_()) {
					double dx = this.f_24975_ - BowheadWhaleSegmentEntity.this.m_20185_();
					double dy = this.f_24976_ - BowheadWhaleSegmentEntity.this.m_20186_();
					double dz = this.f_24977_ - BowheadWhaleSegmentEntity.this.m_20189_();
					// The atan2 result is converted to degrees and shifted by 90, so a target
					// straight along +Z (dx 0, dz 1) gives atan2(1, 0) = 90 degrees and a yaw of
					// 0.
					float targetYaw = (float) (Mth.m_14136_(dz, dx) * 57.29577951308232) - 90F;
					float moveSpeed = (float) (f_24978_ * BowheadWhaleSegmentEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
					// Yaw turns at most 10 degrees per call toward the target, and body and head
					// yaw are then snapped to it.
					BowheadWhaleSegmentEntity.this.m_146922_(this.m_24991_(BowheadWhaleSegmentEntity.this.m_146908_(), targetYaw, 10));
					BowheadWhaleSegmentEntity.this.f_20883_ = BowheadWhaleSegmentEntity.this.m_146908_();
					BowheadWhaleSegmentEntity.this.f_20885_ = BowheadWhaleSegmentEntity.this.m_146908_();
					if (BowheadWhaleSegmentEntity.this.m_20069_()) {
						BowheadWhaleSegmentEntity.this.m_7910_((float) BowheadWhaleSegmentEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
						// Pitch comes from the rise over the horizontal distance; it is wrapped,
						// clamped to plus or minus 85 and turned at most 5 degrees per call, and
						// forward speed is scaled by its cosine.
						float targetPitch = (float) -(Mth.m_14136_(dy, (float) Math.sqrt(dx * dx + dz * dz)) * 57.29577951308232);
						targetPitch = Mth.m_14036_(Mth.m_14177_(targetPitch), -85, 85);
						BowheadWhaleSegmentEntity.this.m_146926_(this.m_24991_(BowheadWhaleSegmentEntity.this.m_146909_(), targetPitch, 5f));
						float pitchCos = Mth.m_14089_(BowheadWhaleSegmentEntity.this.m_146909_() * 0.017453292F);
						BowheadWhaleSegmentEntity.this.m_21564_(pitchCos * moveSpeed);
						BowheadWhaleSegmentEntity.this.m_21567_((float) (moveSpeed * dy));
					} else {
						// Out of water, speed drops to 5 percent of the computed move speed.
						BowheadWhaleSegmentEntity.this.m_7910_(moveSpeed * 0.05F);
					}
				} else {
					BowheadWhaleSegmentEntity.this.m_7910_(0F);
					BowheadWhaleSegmentEntity.this.m_21567_(0F);
					BowheadWhaleSegmentEntity.this.m_21564_(0F);
				}
			}
		};
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		Level level = this.m_9236_();
		// Segment following runs only on the server; returning here on the client keeps the
		// ServerLevel casts below valid.
		if (level.m_5776_()) {
			return;
		}
		String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
		String followSegmentUUIDString = this.getPersistentData().m_128461_("follow_segment_uuid");
		UUID ownerUUID = null;
		UUID followSegmentUUID = null;
		// A malformed owner string throws before the follow string is parsed, leaving both null; a
		// malformed follow string alone leaves the owner set, so the segment falls back to
		// following the owner.
		try {
			if (!ownerUUIDString.isEmpty()) {
				ownerUUID = UUID.fromString(ownerUUIDString);
			}
			if (!followSegmentUUIDString.isEmpty()) {
				followSegmentUUID = UUID.fromString(followSegmentUUIDString);
			}
		} catch (IllegalArgumentException e) {
		}
		Entity followEntity = null;
		Entity ownerEntity = null;
		if (followSegmentUUID != null) {
			followEntity = ((ServerLevel) level).m_8791_(followSegmentUUID);
		}
		if (ownerUUID != null) {
			ownerEntity = ((ServerLevel) level).m_8791_(ownerUUID);
			// The owner becomes the followed entity when no follow segment UUID is stored or that
			// segment cannot be found.
			if (followEntity == null) {
				followEntity = ownerEntity;
			}
		}
		if (ownerEntity instanceof LivingEntity && ((LivingEntity) ownerEntity).m_6084_()) {
			if (followEntity != null) {
				// trail behind the followed segment (or the owner) at a fixed distance
				double distanceBehind = 4.5;
				double angleRad = Math.toRadians(followEntity.m_146908_());
				// The target sits behind the followed entity along its yaw: at yaw 0 the target is
				// at z minus 4.5, and at yaw 90 it is at x plus 4.5 with z almost unchanged.
				double targetX = followEntity.m_20185_() + Math.sin(angleRad) * distanceBehind;
				double targetY = followEntity.m_20186_();
				double targetZ = followEntity.m_20189_() - Math.cos(angleRad) * distanceBehind;
				// A factor of 0.5 moves the segment half the remaining gap each tick, so a segment
				// at x 0 with target x 4.5 moves to 2.25.
				double lerpFactor = 0.5;
				double newX = Mth.m_14139_(lerpFactor, this.m_20185_(), targetX);
				double newY = Mth.m_14139_(lerpFactor, this.m_20186_(), targetY);
				double newZ = Mth.m_14139_(lerpFactor, this.m_20189_(), targetZ);
				this.m_6034_(newX, newY, newZ);
				this.m_146922_(followEntity.m_146908_());
			}
		} else {
			// With no living owner, the segment removes itself, so segments cannot outlive their
			// owner.
			this.m_6074_();
		}
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		// Defaults: SHOOT false, ANIMATION "undefined", TEXTURE "humpback", until setTexture or
		// NBT loading replaces the texture.
		this.f_19804_.m_135372_(TEXTURE, "humpback");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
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
	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		return false;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Hurt and death sounds are looked up by their resource names in the Forge sound registry
		// on each call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage of the DamageTypes.f_268612_ type is refused outright and never reaches the
		// owner.
		if (source.m_276093_(DamageTypes.f_268612_)) {
			return false;
		}
		String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
		if (!ownerUUIDString.isEmpty()) {
			try {
				UUID ownerUUID = UUID.fromString(ownerUUIDString);
				Entity ownerEntity = ((ServerLevel) this.m_9236_()).m_8791_(ownerUUID);
				if (ownerEntity instanceof LivingEntity) {
					LivingEntity livingOwner = (LivingEntity) ownerEntity;
					if (livingOwner.m_6084_()) {
						// While the owner is alive, it takes the damage instead of this segment,
						// and its result is returned. The segment's own health is used only when
						// there is no stored owner, the UUID is malformed, or the owner is not a
						// live LivingEntity.
						return livingOwner.m_6469_(source, amount);
					}
				}
			} catch (IllegalArgumentException e) {
			}
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The texture is restored only when the tag has a "Texture" key, so older saves keep the
		// synced default.
		if (compound.m_128441_("Texture")) {
			this.setTexture(compound.m_128461_("Texture"));
		}
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The rotation procedure is called with no arguments and so gets no reference to this
		// entity; m_6210_ then runs after it.
		HumpbackWhaleRotationsProcedure.execute();
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_((float) 1);
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public boolean m_6914_(LevelReader world) {
		return world.m_45784_(this);
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	public static void init() {
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Base attributes for the segment: 0.4 movement speed, 100 max health, 0 armor, 3 attack
		// damage, 16 follow range and a Forge swim speed of 0.4.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.4);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 0.4);
		return builder;
	}

	/**
	 * Runs only while no procedure animation is set. The first matching check wins in this order:
	 * swim, swim down, swim up, then swim as the default loop. Returning STOP otherwise lets the
	 * procedure controller take over.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			if (this.m_20072_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.HumpbackSwim"));
			}
			if (this.m_6144_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.HumpbackSwimDown"));
			}
			if (this.m_20142_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.HumpbackSwimUp"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.HumpbackSwim"));
		}
		return PlayState.STOP;
	}

	/**
	 * Last animationprocedure value seen by procedurePredicate, used to detect a new animation
	 * request.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// A new name, or a set name on a controller that has stopped, starts the animation. Only a
		// change of name forces a reset first, so repeating the same name while it still plays
		// does not restart it.
		if ((!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
				|| (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// Once the controller reports STOPPED after the animation is set, the request is
			// cleared to "empty" so movement animation resumes next frame.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (this.animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The death counter rises once per call, and the entity is removed as KILLED on exactly
		// the 20th call.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition of 4 ticks; each uses its own predicate, and the two
		// split the work by whether animationprocedure is "empty".
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
