/*
 * A whale body segment mob that trails a chain leader. On each update where the level's m_5776_ is
 * false, m_8119_ reads "owner_uuid" and "follow_segment_uuid" from persistent data and looks both
 * up in the ServerLevel. It then pulls the segment halfway toward a point 4.5 blocks behind the
 * followed entity, or calls m_6074_ when no living owner is found. Damage is passed on to a living
 * owner, so the whole chain answers to the owner's health. Texture and animation names sit in
 * synced entity data, and the texture is also stored in NBT. Two GeckoLib controllers choose
 * clips: "movement" loops swim clips while animationprocedure is "empty", and "procedure" plays a
 * named clip once and then sets the field back to "empty".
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

public class HumpbackWhaleSegmentEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Registered against this class, so these keys are only valid for this entity's synced data;
	 * m_8097_ gives each one its starting value.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(HumpbackWhaleSegmentEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(HumpbackWhaleSegmentEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(HumpbackWhaleSegmentEntity.class, EntityDataSerializers.f_135030_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Name of a one-shot clip for the "procedure" controller; "empty" means none, and only in that
	 * state does the "movement" controller play.
	 */
	public String animationprocedure = "empty";

	/**
	 * Constructor used on the client for the packet built by m_5654_; the packet's contents are
	 * ignored and the registered segment type is used.
	 */
	public HumpbackWhaleSegmentEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.HUMPBACK_WHALE_SEGMENT.get(), world);
	}

	/**
	 * Returns null on a non-server level, when "owner_uuid" is empty, or when no entity with that
	 * UUID is loaded. Unlike m_8119_ and m_6469_, no IllegalArgumentException from UUID.fromString
	 * is caught here, so a malformed stored string reaches the caller.
	 */
	public Entity getOwnerEntity() {
        if (this.m_9236_() instanceof ServerLevel serverLevel) {
            String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
            if (!ownerUUIDString.isEmpty()) {
                UUID ownerUUID = UUID.fromString(ownerUUIDString);
                Entity ownerEntity = serverLevel.m_8791_(ownerUUID);
                if (ownerEntity != null) {
                    return ownerEntity;
                }
            }
        }
        return null;}

	public HumpbackWhaleSegmentEntity(EntityType<HumpbackWhaleSegmentEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_274367_(1.2f);
		m_21530_();
		this.m_21441_(BlockPathTypes.WATER, 0);
		// Steering replaces the default move control and adds 0.005 upward velocity whenever
		// m_20069_ is true. For a target straight along +z (dx 0, dz 1) the angle term is 90
		// degrees, so targetYaw is 0; along +x it is -90.
		f_21342_ = new MoveControl(this) {
			@Override
			public void m_8126_() {
				if (HumpbackWhaleSegmentEntity.this.m_20069_())
					HumpbackWhaleSegmentEntity.this.m_20256_(HumpbackWhaleSegmentEntity.this.m_20184_().m_82520_(0.0D, 0.005D, 0.0D));
				if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !HumpbackWhaleSegmentEntity.this.m_21573_().m_26571_()) {
					double dx = this.f_24975_ - HumpbackWhaleSegmentEntity.this.m_20185_();
					double dy = this.f_24976_ - HumpbackWhaleSegmentEntity.this.m_20186_();
					double dz = this.f_24977_ - HumpbackWhaleSegmentEntity.this.m_20189_();
					float targetYaw = (float) (Mth.m_14136_(dz, dx) * (180 / Math.PI)) - 90f;
					// With a speed modifier of 1 and the 0.4 set in createAttributes, moveSpeed is
					// 0.4; out of water the speed becomes 0.4 × 0.05 = 0.02.
					float moveSpeed = (float) (this.f_24978_ * HumpbackWhaleSegmentEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
					// Yaw turns at most 10 degrees per call toward targetYaw. Pitch below turns at most 5
					// and is clamped to the range -85 to 85.
					HumpbackWhaleSegmentEntity.this.m_146922_(this.m_24991_(HumpbackWhaleSegmentEntity.this.m_146908_(), targetYaw, 10));
					HumpbackWhaleSegmentEntity.this.f_20883_ = HumpbackWhaleSegmentEntity.this.m_146908_();
					HumpbackWhaleSegmentEntity.this.f_20885_ = HumpbackWhaleSegmentEntity.this.m_146908_();
					if (HumpbackWhaleSegmentEntity.this.m_20069_()) {
						HumpbackWhaleSegmentEntity.this.m_7910_((float) HumpbackWhaleSegmentEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
						// The sign is flipped, so a target 1 block up and 1 block across gives -45
						// before clamping.
						float targetPitch = -(float) (Mth.m_14136_(dy, (float) Math.sqrt(dx * dx + dz * dz)) * (180 / Math.PI));
						targetPitch = Mth.m_14036_(Mth.m_14177_(targetPitch), -85, 85);
						HumpbackWhaleSegmentEntity.this.m_146926_(this.m_24991_(HumpbackWhaleSegmentEntity.this.m_146909_(), targetPitch, 5));
						float pitchCos = Mth.m_14089_(HumpbackWhaleSegmentEntity.this.m_146909_() * (float) (Math.PI / 180.0));
						HumpbackWhaleSegmentEntity.this.m_21564_(pitchCos * moveSpeed);
						HumpbackWhaleSegmentEntity.this.m_21567_((float) (moveSpeed * dy));
					} else {
						HumpbackWhaleSegmentEntity.this.m_7910_(moveSpeed * 0.05f);
					}
				} else {
					// All three speeds are zeroed when there is no MOVE_TO operation or when
					// navigation reports m_26571_, so the mob stops its own propulsion.
					HumpbackWhaleSegmentEntity.this.m_7910_(0);
					HumpbackWhaleSegmentEntity.this.m_21567_(0);
					HumpbackWhaleSegmentEntity.this.m_21564_(0);
				}
			}
		};
	}

    @Override
    public void m_8119_() {
        super.m_8119_();

        if (this.m_9236_().m_5776_()) {
            return;
        }
        // Both ids share one try block: a malformed owner string throws before the follow id is
        // parsed, which leaves both null, and the segment then calls m_6074_ below.
        String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
        String followSegmentUUIDString = this.getPersistentData().m_128461_("follow_segment_uuid");
        
        UUID ownerUUID = null;
        UUID followSegmentUUID = null;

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
            followEntity = ((ServerLevel) this.m_9236_()).m_8791_(followSegmentUUID);
        }

        if (ownerUUID != null) {
            ownerEntity = ((ServerLevel) this.m_9236_()).m_8791_(ownerUUID);
            // When there is no follow id, or its entity is not loaded, the segment follows the
            // owner directly, as the first segment behind the head does.
            if (followEntity == null) {
                followEntity = ownerEntity;
            }
        }

        // A segment with no "owner_uuid", or whose owner is missing, not a LivingEntity, or
        // reports m_6084_ false, reaches m_6074_ on its first server update, so the id must be
        // stored before then.
        if (ownerEntity instanceof LivingEntity && ((LivingEntity) ownerEntity).m_6084_()) {
            if (followEntity != null) {
                double distanceBehind = 4.5;
                // The followed entity's angle in degrees sets the offset direction. At angle 0,
                // with the leader at x 0 and z 0, the target is x 0 and z -4.5; at 90 it is x 4.5
                // and z about 0.
                double angleRad = Math.toRadians(followEntity.m_146908_());

                // Повернутый угол на 180 градусов
                double targetX = followEntity.m_20185_() + Math.sin(angleRad) * distanceBehind;
                double targetY = followEntity.m_20186_();
                double targetZ = followEntity.m_20189_() - Math.cos(angleRad) * distanceBehind;

                // With factor 0.5 the segment closes half the remaining gap per update: from x 0
                // toward a target of 10 it moves to 5, then 7.5. Y gets no offset, so the segment
                // matches the leader's height.
                double lerpFactor = 0.5;
                double newX = Mth.m_14139_(lerpFactor, this.m_20185_(), targetX);
                double newY = Mth.m_14139_(lerpFactor, this.m_20186_(), targetY);
                double newZ = Mth.m_14139_(lerpFactor, this.m_20189_(), targetZ);

                this.m_6034_(newX, newY, newZ);
                this.m_146922_(followEntity.m_146908_());
            }
            return;
        }

        this.m_6074_();
}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Defaults: the animation name is "undefined" and the texture is "humpbackt", which stays
		// in place when the loaded NBT has no "Texture" key.
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "humpbackt");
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
	public boolean m_6087_() {
		return true;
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
    public boolean m_6469_(DamageSource source, float amount) {
        // One damage type is always refused here and never reaches the owner.
        if (source.m_276093_(DamageTypes.f_268612_)) {
            return false;
        }

        String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
        if (!ownerUUIDString.isEmpty()) {
            try {
                UUID ownerUUID = UUID.fromString(ownerUUIDString);
                Entity ownerEntity = ((ServerLevel) this.m_9236_()).m_8791_(ownerUUID);
                // A living owner takes the damage and its result is returned, so the segment's own
                // health is untouched. A malformed id, a missing owner or a dead owner falls
                // through to the segment's own handling.
                if (ownerEntity instanceof LivingEntity livingOwner && livingOwner.m_6084_()) {
                	return livingOwner.m_6469_(source, amount);
                }
            } catch (IllegalArgumentException e) {
            }
        }
		return super.m_6469_(source, amount);
	}

    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        // Only the texture is written; the owner and follow ids live in persistent data, not in
        // this tag.
        compound.m_128359_("Texture", this.getTexture());
    }

    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
        }
    }

	@Override
	public void m_6075_() {
		super.m_6075_();
		// The procedure gets no arguments, so it cannot act on this segment by way of this call;
		// m_6210_ runs after it.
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

	/**
	 * The 0.4 given to f_22279_ is the value the move control multiplies by its speed modifier;
	 * the 100 under f_22276_ differs from the krill's 1.
	 */
	public static AttributeSupplier.Builder createAttributes() {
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
	 * The checks run in order and the first true one wins, so m_20072_ takes precedence over
	 * m_6144_ and m_20142_. When none holds, the plain swim loop plays.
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
			} else {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.HumpbackSwim"));
			}
		}
		return PlayState.STOP;
	}

	/**
	 * Holds the name procedurePredicate saw on its previous call, so a change of
	 * animationprocedure can be detected.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Fires when a named clip has STOPPED, or when the name changed to something other than
		// "empty". Example: going from "empty" to a clip name matches the second clause, resets
		// the controller and starts the clip; on later calls only STOPPED triggers again.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			// A STOPPED state right after setAnimation means the one-shot clip has finished, so
			// the field returns to "empty" and movement animation resumes.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// The counter starts from whatever it held before; removal with KILLED and m_21226_ run
		// only on the call where it equals exactly 20.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	/**
	 * This writes only the synced ANIMATION value; no code in this class copies it into
	 * animationprocedure.
	 */
	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition length of 4 and run side by side; movementPredicate
		// returns STOP whenever a procedure clip is set, so only one of them drives the model at a
		// time.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return cache;
	}
}
