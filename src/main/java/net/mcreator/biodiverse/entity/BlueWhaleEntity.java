/*
 * A large swimming animal mob that steers toward its navigation target, smooths its pitch and roll
 * every movement step, and wanders by picking distant points that pass a 3×3×3 block check. The
 * anonymous MoveControl installed by the type constructor turns yaw toward the wanted position and
 * sets speed and thrust inputs. m_7023_ then applies the travel vector with damping and updates
 * smoothedPitch, bodyPitch and zTilt, and m_8119_ copies these into the prev fields after each
 * tick. Two GeckoLib controllers share animationprocedure, where "empty" means the looping
 * movement clip plays and any other value plays once as a named clip.
 */
package net.mcreator.biodiverse.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.BlueWhaleBlessedProcedure;
import net.mcreator.biodiverse.procedures.StayUnderwaterProcedure;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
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

public class BlueWhaleEntity extends Animal implements GeoEntity {

	/**
	 * Synced flag; m_8097_ registers it with the default false.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(BlueWhaleEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Synced animation name with the default "undefined", read and written through
	 * getSyncedAnimation and setAnimation; the controllers read animationprocedure, not this
	 * value.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BlueWhaleEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced texture key with the default "bluewhale", saved to NBT as "Texture" and restored only
	 * when that key exists.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BlueWhaleEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * The value "empty" means no one-shot clip. Any other value is passed to procedurePredicate as
	 * an animation name, and that method sets the field back to "empty" once the clip has stopped.
	 */
	public String animationprocedure = "empty";
	/**
	 * m_8119_ sets this to the yaw change since f_19859_, wrapped to ±180 degrees, and moves the
	 * old value into prevYawDelta.
	 */
	public float yawDelta = 0f;
	public float prevYawDelta = 0f;
	public float pitchValue = 0f;      // body pitch
	public float prevPitchValue = 0f;
	/**
	 * Roll in degrees, eased in m_7023_ toward a target within ±4 in water and toward 0 out of
	 * water.
	 */
	public float zTilt = 0f;           // roll
	public float prevZTilt = 0f;

		// smoothed values
	public float smoothedYaw = 0f;
	/**
	 * First stage of a two-stage 8% lerp in m_7023_; it is applied as the entity pitch and feeds
	 * bodyPitch.
	 */
	public float smoothedPitch = 0f;
	/**
	 * Both the move control, which writes the raw target clamped to ±45, and m_7023_, which
	 * applies the second lerp, write this field.
	 */
	public float bodyPitch = 0f;
	public float prevBodyPitch = 0f;
	public float prevHeadYaw = 0f;
	public float prevBodyYaw = 0f;   // for body rotation
	public float prevTailYaw = 0f;   // for tail rotation
	@Nullable
	public UUID bodySegmentUUID;
	@Nullable
	public UUID tailSegmentUUID;
	@Nullable
	public BlueWhaleBodyEntity bodySegment;
	@Nullable
	public BlueWhaleTailEntity tailSegment;


	/**
	 * Delegates to the type constructor and then replaces navigation, the move control and the
	 * look control. On this path the anonymous MoveControl built below is replaced by a
	 * SmoothSwimmingMoveControl.
	 */
	public BlueWhaleEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.BLUE_WHALE.get(), world);
		this.f_21344_ = new WaterBoundPathNavigation(this, this.m_9236_());
		this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
		this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
	}

	public BlueWhaleEntity(EntityType<BlueWhaleEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(1.2f);
		m_21441_(BlockPathTypes.WATER, 0.0F);

		// Steering runs in a fixed order each call: first the downward push, then yaw toward the
		// target, then pitch and thrust, or zero inputs when there is no target.
		this.f_21342_ = new MoveControl(this) {
			@Override
			public void m_8126_() {
				// 1) small global gravity when submerged; keeps motion simple underwater
				if (BlueWhaleEntity.this.m_20069_()) {
					// Adds -0.05 to vertical velocity on every submerged call, with or without a
					// target, so the vertical thrust below has to overcome it.
					BlueWhaleEntity.this.m_20256_(
						BlueWhaleEntity.this.m_20184_().m_82520_(0.0D, -0.05D, 0.0D)
					);
				}

				// 2) move toward the navigation target
				if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !BlueWhaleEntity.this.m_21573_().m_26571_()) {
					// Offsets from the current position to the move control's wanted position
					// fields.
					double dx = this.f_24975_ - BlueWhaleEntity.this.m_20185_();
					double dy = this.f_24976_ - BlueWhaleEntity.this.m_20186_();
					double dz = this.f_24977_ - BlueWhaleEntity.this.m_20189_();

					// desired yaw
					float targetYaw = (float) (Mth.m_14136_(dz, dx) * 57.29577951308232D) - 90.0F;
					float moveSpeed = (float) (this.f_24978_ * BlueWhaleEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
					// m_24991_ changes yaw by at most 4 degrees per call, and both body and head
					// yaw are copied from it so they never lag behind.
					BlueWhaleEntity.this.m_146922_(this.m_24991_(BlueWhaleEntity.this.m_146908_(), targetYaw, 4.0F));
					BlueWhaleEntity.this.f_20883_ = BlueWhaleEntity.this.m_146908_();
					BlueWhaleEntity.this.f_20885_ = BlueWhaleEntity.this.m_146908_();

					// 3) Swimming (underwater)
					if (BlueWhaleEntity.this.m_20069_()) {
						BlueWhaleEntity.this.m_7910_((float) BlueWhaleEntity.this.m_21051_(Attributes.f_22279_).m_22135_());

						// pitch from MOVE_TO relative positions (clamped)
						float targetPitch = -(float) (Mth.m_14136_(dy, (float) Math.sqrt(dx * dx + dz * dz)) * 57.29577951308232D);
						targetPitch = Mth.m_14036_(Mth.m_14177_(targetPitch), -45.0F, 45.0F); // clamp ±45°

						BlueWhaleEntity.this.prevBodyPitch = BlueWhaleEntity.this.bodyPitch;
						BlueWhaleEntity.this.bodyPitch = targetPitch;
						// The entity pitch moves at most 0.8 degrees per call toward the target,
						// while bodyPitch has already taken the raw target.
						BlueWhaleEntity.this.m_146926_(this.m_24991_(BlueWhaleEntity.this.m_146909_(), targetPitch, 0.8F));

						// forward thrust based on body pitch
						float pitchCos = Mth.m_14089_(BlueWhaleEntity.this.m_146909_() * 0.017453292F);
						BlueWhaleEntity.this.m_21564_(pitchCos * moveSpeed);

						// vertical thrust: clamp dy to avoid violent dives
						float verticalIntent = (float) Mth.m_14008_(dy, -1.5D, 1.5D);
						BlueWhaleEntity.this.m_21567_(verticalIntent * 0.5F);
					} else {
						// 4) not submerged -> slow crawl
						BlueWhaleEntity.this.m_7910_(moveSpeed * 0.05F);
					}
				} else {
					// 5) No move target -> stop
					BlueWhaleEntity.this.m_7910_(0.0F);
					BlueWhaleEntity.this.m_21567_(0.0F);
					BlueWhaleEntity.this.m_21564_(0.0F);
				}
			}
		};
	}

	/**
	 * In water this replaces the default travel with its own damped movement and then derives
	 * pitch and roll from the resulting motion. Out of water it uses the parent travel and only
	 * eases the roll back to zero.
	 */
	@Override
    public void m_7023_(Vec3 travelVector) {
        if (m_20069_()) {
            boolean closeEnough = false;

            if (m_21573_().m_26572_()) {
                BlockPos targetPos = m_21573_().m_26567_();
                // The goal point is the navigation target block shifted 2.5 on every axis. When it
                // is under 4 blocks away (squared distance < 16), navigation is stopped and
                // closeEnough makes the roll level out.
                Vec3 target = new Vec3(targetPos.m_123341_() + 2.5, targetPos.m_123342_() + 2.5, targetPos.m_123343_() + 2.5);
                double dx = target.f_82479_ - this.m_20185_();
                double dy = target.f_82480_ - this.m_20186_();
                double dz = target.f_82481_ - this.m_20189_();
                double distanceSq = dx * dx + dy * dy + dz * dz;

                if (distanceSq < 16.0) {
                    closeEnough = true;
                    m_21573_().m_26573_();
                }
            }

            // Vertical travel input is cut to 80%, and the input is applied at half of m_6113_.
            Vec3 scaledTravel = new Vec3(travelVector.f_82479_, travelVector.f_82480_ * 0.8, travelVector.f_82481_);
            this.m_19920_(this.m_6113_() * 0.5f, scaledTravel);
            this.m_6478_(MoverType.SELF, this.m_20184_());

            Vec3 motion = this.m_20184_();
            // Damping per call: horizontal ×0.85, vertical ×0.95, so a horizontal speed of 0.2
            // becomes 0.17.
            this.m_20334_(motion.f_82479_ * 0.85, motion.f_82480_ * 0.95, motion.f_82481_ * 0.85);

            // When m_5448_ is null, a further −0.002 is added to vertical velocity on top of the
            // move control's push.
            if (this.m_5448_() == null) {
                this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.002D, 0.0D));
            }

            // ------------------- Body Pitch -------------------
            double horizontalSpeed = Math.sqrt(m_20184_().f_82479_ * m_20184_().f_82479_ + m_20184_().f_82481_ * m_20184_().f_82481_);
            // Pitch comes from the velocity after damping: vy 0.1 with horizontal speed 0.1 gives
            // −45, which is clamped to −25.
            float targetPitch = (float) -Mth.m_14136_(m_20184_().f_82480_, horizontalSpeed) * (180F / (float) Math.PI);
            targetPitch = Mth.m_14036_(targetPitch, -25.0F, 25.0F);

            // Adjust pitch relative to seafloor/seabed
            float pitchFactor = 1.0F; // full effect normally
            // The up or down probe uses the sign of motion, taken before damping. The first block
            // within 6 that is not Blocks.f_49990_ at distance i scales pitch by i/6. A hit 2
            // blocks above gives 2/6, so the pitch drops to a third; with no hit the factor stays
            // 1.
            int maxCheck = 6;
            if (motion.f_82480_ > 0) { // swimming up
                for (int i = 1; i <= maxCheck; i++) {
                    if (!m_9236_().m_8055_(m_20183_().m_6630_(i)).m_60713_(Blocks.f_49990_)) {
                        pitchFactor = (float) i / maxCheck;
                        break;
                    }
                }
            } else if (motion.f_82480_ < 0) { // swimming down
                for (int i = 1; i <= maxCheck; i++) {
                    if (!m_9236_().m_8055_(m_20183_().m_6625_(i)).m_60713_(Blocks.f_49990_)) {
                        pitchFactor = Math.min(pitchFactor, (float) i / maxCheck);
                        break;
                    }
                }
            }

            // If barely moving, gently level out
            if (horizontalSpeed < 0.001 && Math.abs(motion.f_82480_) < 0.001) {
                pitchFactor = 0.0F;
            }

            targetPitch *= pitchFactor;

            // Each stage moves 8% of the gap: with smoothedPitch 0 and a target of −25, it becomes
            // −2, and bodyPitch then moves from 0 to −0.16.
            smoothedPitch = Mth.m_14179_(0.08F, smoothedPitch, targetPitch);
            this.m_146926_(smoothedPitch);
            this.prevBodyPitch = this.bodyPitch;
            this.bodyPitch = Mth.m_14179_(0.08F, this.bodyPitch, smoothedPitch);

            // ------------------- Z Tilt / Barrel Roll -------------------
            prevZTilt = zTilt;

            if (!closeEnough) {
                // The yaw change is clamped to ±2 and multiplied by −2, so the roll target stays
                // within ±4 and the ±30 clamp does not bind. A turn of 1.5 gives −3, and zTilt
                // moves from 0 to −0.36.
                float rawDeltaYaw = Mth.m_14177_(this.m_146908_() - this.f_19859_);
                float clampedYaw = Mth.m_14036_(rawDeltaYaw, -2.0F, 2.0F);

                float targetZTilt = Mth.m_14036_(clampedYaw * -2.0F, -30.0F, 30.0F);
                zTilt = Mth.m_14179_(0.12F, zTilt, targetZTilt);
            } else {
                zTilt = Mth.m_14179_(0.12F, zTilt, 0.0F);
            }

            // Body yaw is forced to match yaw so the body does not drift from the heading.
            this.f_20883_ = this.m_146908_();
        } else {
            // Out of water the roll eases to zero at 10% per call, with prevZTilt kept for
            // interpolation.
            super.m_7023_(travelVector);
            prevZTilt = zTilt;
            zTilt = Mth.m_14179_(0.1F, zTilt, 0.0F);
        }
    }

	/**
	 * Runs after the parent tick, so every prev value and yawDelta is taken from this tick's final
	 * state. Body and tail both take f_19859_.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();

		this.prevHeadYaw = this.f_20885_;
		this.prevBodyYaw = this.f_19859_;
		this.prevTailYaw = this.f_19859_;

		this.prevBodyPitch = this.bodyPitch;

		this.prevYawDelta = this.yawDelta;
		this.yawDelta = Mth.m_14177_(this.m_146908_() - this.f_19859_);

		this.prevPitchValue = this.pitchValue;
		this.pitchValue = this.bodyPitch;
	}

	/**
	 * Registers the defaults for all three accessors; getTexture, setTexture, getSyncedAnimation
	 * and setAnimation depend on this having run.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "bluewhale");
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

	protected PathNavigation m_6037_(Level world) {
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Attack reach is overridden to the whale's width squared plus the target's width; a width
		// of 7.5 gives 56.25 plus the target width.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, KrillEntity.class, true, false));
		this.f_21345_.m_25352_(2, new PanicGoal(this, 4.0));
		this.f_21345_.m_25352_(3, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(4, new WhaleRandomSwimmingGoal(this, 1.0));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.whale.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.baleen.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.baleen.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Damage of type DamageTypes.f_268722_ is refused and returns false; all other damage goes
		// to the parent.
		if (source.m_276093_(DamageTypes.f_268722_))
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());

	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Without a saved "Texture" key, the default "bluewhale" from m_8097_ stays.
		if (compound.m_128441_("Texture"))
			setTexture(compound.m_128461_("Texture"));

	}

	/**
	 * After each parent base tick, the two procedures run with the current level and position (the
	 * first also receives the entity), followed by m_6210_.
	 */
	@Override
	public void m_6075_() {
		super.m_6075_();
		StayUnderwaterProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		BlueWhaleBlessedProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_());
		this.m_6210_();

	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Returns one fixed size, 7.5 wide and 6.5 tall, for every pose.
		return EntityDimensions.m_20395_(7.5f, 6.5f);
	}

	/**
	 * The partner is ignored; a new whale is created and finalized at its own position with
	 * MobSpawnType.BREEDING.
	 */
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		BlueWhaleEntity retval = BiodiverseModEntities.BLUE_WHALE.get().m_20615_(serverWorld);
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	public boolean m_6898_(ItemStack stack) {
		// Breeding food is only the single item Items.f_42526_.
		return List.of(Items.f_42526_).contains(stack.m_41720_());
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

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_21203_();
	}

	/**
	 * Spawning is IN_WATER on MOTION_BLOCKING_NO_LEAVES, and both the spawn block and the block
	 * above must be Blocks.f_49990_, the same block the pitch probe tests for.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(BiodiverseModEntities.BLUE_WHALE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
			return world.m_8055_(pos).m_60713_(Blocks.f_49990_) && world.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_);
		});
	}

	/**
	 * The move control multiplies the 0.4 Attributes.f_22279_ value by f_24978_ to get moveSpeed;
	 * SWIM_SPEED is also 0.4.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.4);
		builder = builder.m_22268_(Attributes.f_22276_, 300);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 0.4);
		return builder;
	}

	/**
	 * Plays only while animationprocedure is "empty"; otherwise it returns STOP so the procedure
	 * controller alone drives the model. m_20072_ picks the swim loop or the beached loop.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			if (this.m_20072_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.Humpback.NewSwim"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.Humpback.beached"));
		}
		return PlayState.STOP;
	}

	/**
	 * The animationprocedure value seen on the last call, used to spot a newly requested clip.
	 */
	String prevAnim = "empty";

	/**
	 * A clip is started when a non-empty name is new or when its controller has stopped, and the
	 * controller is reset only when the name changed. If the controller reports STOPPED after
	 * setAnimation, the name is cleared to "empty" and the next call returns STOP.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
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
		// The death counter removes the entity on the 20th call, so the death phase lasts 20 calls
		// before m_21226_.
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
		// Both controllers use a 4-tick transition and read the same animationprocedure field from
		// opposite sides.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Wander targets lie 40–100 blocks away horizontally and are replaced on arrival or after 200
	 * ticks, without waiting for the parent's interval-based choice.
	 */
	public class WhaleRandomSwimmingGoal extends RandomSwimmingGoal {
		private final PathfinderMob whale;
		private final Random random = new Random();
		private Vec3 targetPos;
		private int ticksSinceLastTarget; 
		private final double maxDistanceXZ = 100.0; 
		private final double minDistanceXZ = 40.0; 
		private final double maxYDistance = 40.0;

		public WhaleRandomSwimmingGoal(PathfinderMob whale, double speed) {
			super(whale, speed, 120);
			this.whale = whale;
		}

		/**
		 * Works only while m_20072_ holds. A new point is picked when none is stored or when the
		 * whale is within 20 blocks (squared 400), and the goal starts whenever a point is found.
		 */
		@Override
		public boolean m_8036_() {
			if (!whale.m_20072_()) return false;

			if (targetPos == null || whale.m_20182_().m_82557_(targetPos) < 400.0) {
				targetPos = m_7037_();
				ticksSinceLastTarget = 0;
			}
			return targetPos != null;
		}

		/**
		 * Sends navigation to the stored point at the goal's speed f_25729_.
		 */
		@Override
		public void m_8056_() {
			if (targetPos != null) {
				whale.m_21573_().m_26519_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, f_25729_);
			}
		}

		@Override
		public void m_8037_() {
			if (targetPos == null) return;

			ticksSinceLastTarget++;

			// Re-picks within 4 blocks of the point or after 200 ticks. If no point is found,
			// targetPos becomes null and later ticks return early.
			if (whale.m_20182_().m_82509_(targetPos, 4.0) || ticksSinceLastTarget > 200) {
				targetPos = m_7037_();
				if (targetPos != null) {
					whale.m_21573_().m_26519_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, f_25729_);
				}
				ticksSinceLastTarget = 0;
			}
		}

		/**
		 * Makes up to ten tries and returns null if all fail. The horizontal distance is uniform
		 * in 40–100 at a uniform angle. The vertical offset is uniform in −20 to 20 plus a 5–15
		 * bias, so overall it falls between −15 and 35.
		 */
		@Nullable
		@Override
		protected Vec3 m_7037_() {
			for (int tries = 0; tries < 10; tries++) {
				double angle = 2 * Math.PI * random.nextDouble();
				double distance = minDistanceXZ + random.nextDouble() * (maxDistanceXZ - minDistanceXZ);

				// ----- add a bias: slightly upward -----
				double yBias = 5 + random.nextDouble() * 10; // biases +5 to +15 blocks up

				double dx = Math.cos(angle) * distance;
				double dz = Math.sin(angle) * distance;
				double dy = (random.nextDouble() * maxYDistance - maxYDistance / 2) + yBias;

				Vec3 candidate = whale.m_20182_().m_82520_(dx, dy, dz);
				BlockPos pos = BlockPos.m_274446_(candidate);

				// The candidate is kept only if m_6425_(pos).m_76178_() is false at the candidate
				// and at all 27 blocks of the cube around it.
				if (!whale.m_9236_().m_6425_(pos).m_76178_() && isWideOpen(pos)) {
					return candidate;
				}
			}
			return null;
		}

		private boolean isWideOpen(BlockPos pos) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					for (int dz = -1; dz <= 1; dz++) {
						BlockPos check = pos.m_7918_(dx, dy, dz);
						if (whale.m_9236_().m_6425_(check).m_76178_()) {
							return false;
						}
					}
				}
			}
			return true;
		}
	}
}
