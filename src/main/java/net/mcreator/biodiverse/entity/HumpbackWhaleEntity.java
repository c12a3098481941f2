/*
 * Defines a breedable swimming animal with GeckoLib animations, a synced texture and animation
 * string, and its own swim handling. The inner move control turns the body toward the navigation
 * target and sets speed and pitch. The travel override moves and damps the velocity, eases pitch
 * according to the blocks above or below, and computes the zTilt roll. The tick override then
 * copies these values into the prev* and yawDelta fields for smooth rendering. A breach goal
 * pushes the whale up and forward, and a custom swim goal picks far-off targets. Both animation
 * controllers share the animationprocedure string.
 */
package net.mcreator.biodiverse.entity;

import java.util.EnumSet;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.tags.FluidTags;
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
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.PlayMessages;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class HumpbackWhaleEntity extends Animal implements GeoEntity {
	/**
	 * Registered in m_8097_ with a default of false; nothing else in this class reads or writes
	 * it.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(HumpbackWhaleEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Default "undefined" is set in m_8097_ and read or written only through getSyncedAnimation
	 * and setAnimation. It is separate from the local animationprocedure field.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(HumpbackWhaleEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Holds the texture key, "humpback" by default. It is written to and read back from the
	 * "Texture" NBT entry.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(HumpbackWhaleEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * Shared by both animation controllers. "empty" lets the looping movement controller run. Any
	 * other value is played once by the procedure controller, which then sets it back to "empty".
	 */
	public String animationprocedure = "empty";
	// Yaw Delta: The change in yaw between ticks
	public float yawDelta = 0.0F;
	public float prevYawDelta = 0.0F;
	// Pitch Value: The body pitch (vertical tilt)
	public float pitchValue = 0.0F;
	public float prevPitchValue = 0.0F;
	// Z Tilt: The banking/roll applied to the body
	public float zTilt = 0.0F;
	public float prevZTilt = 0.0F;
	public float smoothedYaw = 0.0F;
	public float smoothedPitch = 0.0F;
	public float bodyPitch = 0.0F;
	public float prevBodyPitch = 0.0F;
	public float prevHeadYaw = 0.0F;
	public float prevBodyYaw = 0.0F;
	public float prevTailYaw = 0.0F;
	public float motionFactor = 0.0F;
	private float desiredYaw;
	private float desiredPitch;
	private float desiredZTilt;
	private int stuckTimer = 0;
	/**
	 * Set true in BreachGoal.m_8056_ and false in m_8041_. It is a plain field, not synced entity
	 * data.
	 */
	private boolean isBreaching;

	/**
	 * Client-side constructor taking a spawn packet; it delegates to the main constructor with the
	 * type registered in BiodiverseModEntities.
	 */
	public HumpbackWhaleEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.HUMPBACK_WHALE.get(), world);
	}

	public HumpbackWhaleEntity(EntityType<HumpbackWhaleEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(1.2f);
		this.m_21441_(BlockPathTypes.WATER, 0);
		this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
		// Replaces the default move control, so the heading, speed and pitch rules below drive all
		// goal-requested movement.
		this.f_21342_ = new HumpbackWhaleEntity.HumpbackWhaleMoveControl(this);

	}

	/**
	 * Move control that turns gradually toward the wanted position instead of snapping to it. The
	 * maxTurn and speedFactor fields are not read by m_8126_; its limits are literal numbers.
	 */
	public class HumpbackWhaleMoveControl extends MoveControl {

		private final HumpbackWhaleEntity whale;

		private final float maxTurnYaw = 6.0F;
		private final float maxTurnPitch = 15.0F;
		private final float horizontalSpeedFactor = 0.25F;
		private final float verticalSpeedFactor = 1.5F;

		public HumpbackWhaleMoveControl(HumpbackWhaleEntity whale) {
			super(whale);
			this.whale = whale;
		}

		/**
		 * Acts only when the operation is MOVE_TO and the navigation's m_26571_ is false.
		 * Otherwise it zeroes the three movement values and eases bodyPitch toward 0 by a tenth of
		 * the gap per call.
		 */
		@Override
		public void m_8126_() {
			if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !whale.m_21573_().m_26571_()) {
				double dx = this.f_24975_ - whale.m_20185_();
				double dy = this.f_24976_ - whale.m_20186_();
				double dz = this.f_24977_ - whale.m_20189_();
				double horizontalDist = Math.sqrt(dx * dx + dz * dz);
				double totalDist = Math.sqrt(dx * dx + dy * dy + dz * dz);

				// atan2 measures the angle from +x, and subtracting 90 turns it into the yaw
				// convention. Example: a target straight along +z gives dx=0 and dz>0, so atan2
				// gives 90 and desiredYaw is 0.
				float desiredYaw = (float) (Math.atan2(dz, dx) * 180.0 / Math.PI) - 90.0F;
				float yawDiff = Mth.m_14177_(desiredYaw - whale.m_146908_());

				// Each call turns the yaw by at most 5 degrees toward the target. A 40 degree turn
				// therefore takes at least 8 calls, and f_20883_ follows at 8% of the remaining
				// gap.
				whale.m_146922_(whale.m_146908_() + Mth.m_14036_(yawDiff, -5F, 5F));
				whale.f_20883_ = Mth.m_14179_(0.08f, whale.f_20883_, whale.m_146908_());
				whale.f_20885_ = whale.m_146908_();

				float baseSpeed = (float) (this.f_24978_ * whale.m_21051_(Attributes.f_22279_).m_22135_());
				// Sharper turns lower the speed. A yawDiff of 30 gives 1 - 30/60 = 0.5, which the
				// 0.7 to 1.0 bounds lift to 0.7. A 90 degree turn gives -0.5, which is also lifted
				// to 0.7.
				float turnFactor = 1.0F - Math.abs(yawDiff) / 60.0F;
				// Example: f_24978_ 1.0 times the attribute value 0.25 from createAttributes gives
				// baseSpeed 0.25. With no turn the goal value is 0.25 * 1.0 * 0.5 = 0.125,
				// approached 5% per call.
				whale.m_7910_(Mth.m_14179_(0.05f, whale.m_6113_(), baseSpeed * Mth.m_14036_(turnFactor, 0.7F, 1.0F) * 0.5F));

				if (whale.m_20069_()) {
					// The pitch points along the climb angle and is negated so rising is negative.
					// Example: 10 blocks up and 10 across gives atan2 45, so the pitch is -45,
					// inside the ±60 bounds.
					float desiredPitch = (float) (-Math.toDegrees(Math.atan2(dy, horizontalDist)));
					desiredPitch = Mth.m_14036_(desiredPitch, -60.0F, 60.0F);
					whale.bodyPitch = Mth.m_14179_(0.1f, whale.bodyPitch, desiredPitch);
					whale.m_146926_(whale.bodyPitch);

					// The vertical share of the full distance, times the current speed. Example:
					// dy 3 over a distance of 5 at speed 0.1 gives 0.06.
					float verticalSpeed = (float) (dy / totalDist) * whale.m_6113_();
					whale.m_21567_(verticalSpeed);
				} else {
					whale.m_21567_(0F);
					whale.m_21564_(0F);
				}
			} else {
				whale.m_7910_(0F);
				whale.m_21567_(0F);
				whale.m_21564_(0F);
				whale.bodyPitch = Mth.m_14179_(0.1f, whale.bodyPitch, 0.0f);
				whale.m_146926_(whale.bodyPitch);
			}
		}

	}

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

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "humpback");
	}

	public void setBreaching(boolean value) {
		this.isBreaching = value;
	}

	public boolean isBreaching() {
		return this.isBreaching;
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
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// The reach grows with the whale's own m_20205_ squared, plus the target's
				// m_20205_, not squared. A large body can therefore hit from well beyond a normal
				// mob's reach.
				return (double) (this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_());
			}
		});
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal<>(this, KrillEntity.class, true, false));
		this.f_21345_.m_25352_(2, new PanicGoal(this, 4));
		this.f_21345_.m_25352_(3, new BreedGoal(this, 1));
		// 200 is the random gate in BreachGoal.m_8036_: a breach is considered only when
		// m_188503_(200) returns 0.
		this.f_21345_.m_25352_(3, new BreachGoal(200));
		this.f_21345_.m_25352_(4, new HumpbackWhaleEntity.WhaleRandomSwimmingGoal(this, 1.0));

	}

	/**
	 * Defines how we treat the whale in terms of "tough" vs. "undead" etc.
	 */
	@Override
	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.whale.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource source) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.baleen.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.baleen.hurt"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Prevent drowning damage from being applied to the whale.
		if (source.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Saves the synced texture key so m_7378_ can restore it.
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Only overwrites when the key exists; tags without it keep the "humpback" default from
		// m_8097_.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Calls m_6210_ on every call, after the base method, so any size change takes effect
		// right away.
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// The size is fixed at 4 by 3.5 whatever pose is passed.
		return EntityDimensions.m_20395_((float) 4, (float) 3.5);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The offspring is a fresh entity of the same registered type. The second parent passed in
		// is not used.
		HumpbackWhaleEntity retval = BiodiverseModEntities.HUMPBACK_WHALE.get().m_20615_(serverWorld);
		// Finalized with spawn type BREEDING and null spawn data and tag, using the difficulty at
		// the offspring's block position.
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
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
		// A spawn spot passes only when both the position and the block above it (m_7494_) match
		// Blocks.f_49990_, a two-block-tall column.
		SpawnPlacements.m_21754_(BiodiverseModEntities.HUMPBACK_WHALE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> (world.m_8055_(pos).m_60713_(Blocks.f_49990_) && world.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_)));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the Mob base set and overrides six values. The Forge SWIM_SPEED is set to
		// the same 0.25 as the first attribute.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 100);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 0.25D);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// This loop yields while a one-shot procedure animation is set. When m_20072_ is true it
		// loops the swim clip, otherwise the beached clip.
		if (this.animationprocedure.equals("empty")) {
			if (this.m_20072_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.Humpback.NewSwim"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.Humpback.beached"));
		}
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// The procedure restarts either when the controller has stopped with a name still set, or
		// when the name differs from the previous call's name.
		if ((!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) || (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			// Example: animationprocedure becomes "x" while prevAnim is "empty". The controller is
			// reset and told to play "x" once, and prevAnim becomes "x". When the clip ends and
			// the controller reports STOPPED, the name goes back to "empty".
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		// After the reset at 350 this stores "empty", so setting the same name again later counts
		// as a change.
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// Counts calls. The == test means the removal and m_21226_ run once, on the 20th call.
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
		// Both controllers use a 4-tick transition. They are driven only by the local
		// animationprocedure field, not by the synced ANIMATION value.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Custom swim physics used while in water: moves the whale in three dimensions
	 * and smooths its pitch and roll. Out of water the default travel is used.
	 */
	@Override
	public void m_7023_(Vec3 travelVector) {
		if (this.m_20069_()) {
			// Becomes true when the path target is within 4 blocks, squared distance under 16. It
			// also flattens the roll further down.
			boolean closeEnough = false;
			if (this.m_21573_().m_26572_()) {
				BlockPos targetPos = this.m_21573_().m_26567_();
				// The aim point is offset 2.5 on each axis from the target block's corner.
				// Example: block (10,60,10) gives (12.5,62.5,12.5), and a whale at (12.5,62.5,9)
				// has squared distance 12.25 < 16.
				Vec3 target = new Vec3(targetPos.m_123341_() + 2.5, targetPos.m_123342_() + 2.5, targetPos.m_123343_() + 2.5);
				double dx = target.f_82479_ - this.m_20185_();
				double dy = target.f_82480_ - this.m_20186_();
				double dz = target.f_82481_ - this.m_20189_();
				double distanceSq = dx * dx + dy * dy + dz * dz;
				if (distanceSq < 16.0) {
					closeEnough = true;
					this.m_21573_().m_26573_();
				}
			}

			Vec3 scaledTravel = new Vec3(travelVector.f_82479_, travelVector.f_82480_ * 1.0, travelVector.f_82481_);
			// The travel input is applied at half of m_6113_. Its vertical part is passed
			// unscaled.
			this.m_19920_(this.m_6113_() * 0.5F, scaledTravel);
			this.m_6478_(MoverType.SELF, this.m_20184_());

			Vec3 motion = this.m_20184_();
			// Horizontal motion keeps 85% per call, while vertical motion is not scaled here.
			this.m_20334_(motion.f_82479_ * 0.85, motion.f_82480_ * 1.0, motion.f_82481_ * 0.85);

			// Apply a slight downward drift when there's no target.
			if (this.m_5448_() == null) {
				this.m_20256_(this.m_20184_().m_82520_(0, -0.002, 0));
			}

			// Compute target pitch based on vertical/horizontal velocity.
			double horizontalSpeed = Math.sqrt((this.m_20184_().f_82479_ * this.m_20184_().f_82479_) + (this.m_20184_().f_82481_ * this.m_20184_().f_82481_));
			// Negated so upward motion gives a negative pitch. The result is then kept between -25
			// and 25.
			float targetPitch = (float) -Mth.m_14136_(this.m_20184_().f_82480_, horizontalSpeed) * (180F / (float) Math.PI);
			targetPitch = Mth.m_14036_(targetPitch, -25F, 25F);

			// Scale pitch down when the water ends in the direction of vertical motion.
			float pitchFactor = 1.0F;
			// Only 6 blocks are probed in the direction of vertical travel. The sign comes from
			// motion, captured before the damping and drift above.
			int maxCheck = 6;
			if (motion.f_82480_ > 0) { // moving upward
				for (int i = 1; i <= maxCheck; i++) {
					if (!this.m_9236_().m_8055_(this.m_20183_().m_6630_(i)).m_60713_(Blocks.f_49990_)) {
						// Example: when the first non-matching block above is 2 blocks up,
						// pitchFactor is 2/6 ≈ 0.33, so a 25 degree target becomes about 8.3. If
						// all 6 match, the factor stays 1.
						pitchFactor = i / (float) maxCheck;
						break;
					}
				}
			} else if (motion.f_82480_ < 0) { // moving downward
				for (int i = 1; i <= maxCheck; i++) {
					if (!this.m_9236_().m_8055_(this.m_20183_().m_6625_(i)).m_60713_(Blocks.f_49990_)) {
						pitchFactor = Math.min(pitchFactor, i / (float) maxCheck);
						break;
					}
				}
			}
			// Nearly still in all directions, so the target pitch is forced to 0.
			if (horizontalSpeed < 0.001 && Math.abs(motion.f_82480_) < 0.001) {
				pitchFactor = 0.0F;
			}
			targetPitch *= pitchFactor;

			// Two easing stages, each covering 8% of the gap per call: the look pitch follows
			// targetPitch, and bodyPitch follows smoothedPitch.
			this.smoothedPitch = Mth.m_14179_(0.08F, this.smoothedPitch, targetPitch);
			this.m_146926_(this.smoothedPitch);

			// Smoothly update bodyPitch.
			this.prevBodyPitch = this.bodyPitch;
			this.bodyPitch = Mth.m_14179_(0.08F, this.bodyPitch, this.smoothedPitch);

			// Z-Tilt Calculation:
			this.prevZTilt = this.zTilt;
			if (!closeEnough) {
				// The yaw change since f_19859_ is bounded to ±2 and flipped, so turning one way
				// banks the body the other. The roll eases 12% toward that value per call.
				float rawDeltaYaw = Mth.m_14177_(this.m_146908_() - this.f_19859_);
				float clampedYaw = Mth.m_14036_(rawDeltaYaw, -2.0F, 2.0F);
				float targetZTilt = Mth.m_14036_(clampedYaw * -2.0F, -30.0F, 30.0F);
				this.zTilt = Mth.m_14179_(0.12F, this.zTilt, targetZTilt);
			} else {
				this.zTilt = Mth.m_14179_(0.12F, this.zTilt, 0.0F);
			}
			this.f_20883_ = this.m_146908_();
		} else {
			// Out of water the base travel runs, and the roll eases back to 0 by 10% per call.
			super.m_7023_(travelVector);
			this.prevZTilt = this.zTilt;
			this.zTilt = Mth.m_14179_(0.1F, this.zTilt, 0.0F);
		}
	}

	/**
	 * Inner goal that throws the whale out of the water along its horizontal facing. It claims
	 * MOVE, LOOK and JUMP, so other goals using those flags cannot run alongside it.
	 */
	private class BreachGoal extends Goal {

		private final int interval;
		/**
		 * Forward offsets, in blocks, checked along the facing direction, from the whale's own
		 * column out to 8 blocks.
		 */
		private static final int[] CHECK_STEPS = { 0, 2, 4, 6, 8 };

		public BreachGoal(int intervalTicks) {
			this.interval = intervalTicks;
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK, Flag.JUMP));
		}

		@Override
		public boolean m_8036_() {
			// Chance-based trigger
			if (HumpbackWhaleEntity.this.m_217043_().m_188503_(interval) != 0 || !HumpbackWhaleEntity.this.m_20069_()) {
				return false;
			}

			Direction facingDir = HumpbackWhaleEntity.this.m_6374_();
			int dx = facingDir.m_122429_();
			int dz = facingDir.m_122431_();
			BlockPos whalePos = HumpbackWhaleEntity.this.m_20183_();

			// Example: facing +x, it checks columns x, x+2, x+4, x+6 and x+8. Each needs a tagged
			// fluid at the whale's level and two m_60795_ blocks above it, so 15 block lookups in
			// total.
			for (int i : CHECK_STEPS) {
				if (!isWaterClear(whalePos, dx, dz, i) || !isSurfaceClear(whalePos, dx, dz, i)) {
					return false;
				}
			}
			return true;
		}

		/**
		 * Passes only when the fluid is in FluidTags.f_13131_ and the block state's m_280555_ is
		 * false.
		 */
		private boolean isWaterClear(BlockPos base, int dx, int dz, int forward) {
			BlockPos checkPos = base.m_7918_(dx * forward, 0, dz * forward);
			FluidState fluid = HumpbackWhaleEntity.this.m_9236_().m_6425_(checkPos);
			return fluid.m_205070_(FluidTags.f_13131_) && !HumpbackWhaleEntity.this.m_9236_().m_8055_(checkPos).m_280555_();
		}

		private boolean isSurfaceClear(BlockPos base, int dx, int dz, int forward) {
			return HumpbackWhaleEntity.this.m_9236_().m_8055_(base.m_7918_(dx * forward, 1, dz * forward)).m_60795_() &&
					HumpbackWhaleEntity.this.m_9236_().m_8055_(base.m_7918_(dx * forward, 2, dz * forward)).m_60795_();
		}

		@Override
		public boolean m_8045_() {
			Vec3 motion = HumpbackWhaleEntity.this.m_20184_();
			// The breach lasts while the whale is in the air: off the ground, out of the water and
			// still moving vertically or pitched.
			return !HumpbackWhaleEntity.this.m_20096_()
					&& (Math.abs(motion.f_82480_) > 0.03 || HumpbackWhaleEntity.this.m_146909_() != 0)
					&& !HumpbackWhaleEntity.this.m_20069_();
		}

		@Override
		public void m_8056_() {
			Direction facing = HumpbackWhaleEntity.this.m_6374_();
			// Adds 0.5 along the facing axis and 1.0 upward to the current motion, instead of
			// replacing it, then calls m_26573_ on the navigation.
			HumpbackWhaleEntity.this.m_20256_(
					HumpbackWhaleEntity.this.m_20184_().m_82520_(
							facing.m_122429_() * 0.5,
							1.0,
							facing.m_122431_() * 0.5));
			HumpbackWhaleEntity.this.m_21573_().m_26573_();
			HumpbackWhaleEntity.this.setBreaching(true);
		}

		@Override
		public void m_8041_() {
			// Levels the pitch and clears the breaching flag for any reason the goal ends.
			HumpbackWhaleEntity.this.m_146926_(0.0F);
			HumpbackWhaleEntity.this.setBreaching(false);
		}

		@Override
		public void m_8037_() {
			Vec3 motion = HumpbackWhaleEntity.this.m_20184_();
			// Squared speed 1e-4 is a speed of 0.01. Above it the pitch follows the flight path:
			// rising 0.5 with 0.5 horizontal gives atan2(-0.5, 0.5) = -45 degrees. Below it the
			// pitch eases toward 0.
			if (motion.m_82556_() > 1.0E-4) {
				double horizontalSpeed = motion.m_165924_();
				double pitch = Math.toDegrees(Math.atan2(-motion.f_82480_, horizontalSpeed));
				HumpbackWhaleEntity.this.m_146926_((float) pitch);
			} else {
				HumpbackWhaleEntity.this.m_146926_(Mth.m_14189_(0.2F, HumpbackWhaleEntity.this.m_146909_(), 0.0F));
			}
		}
	}

	/**
	 * Swim goal with its own target memory. It keeps a target until the whale is within 20 blocks
	 * of it in canUse, or within 4 blocks or past 200 ticks in m_8037_.
	 */
	public class WhaleRandomSwimmingGoal extends RandomSwimmingGoal {

		private final PathfinderMob whale;
		/**
		 * A private java.util.Random, separate from the entity's random source; only m_7037_ uses
		 * it.
		 */
		private final java.util.Random random = new java.util.Random();
		private Vec3 targetPos;
		private int ticksSinceLastTarget;
		private final double maxDistanceXZ = 100.0;
		private final double minDistanceXZ = 40.0;
		private final double maxYDistance = 40.0;

		public WhaleRandomSwimmingGoal(PathfinderMob whale, double speed) {
			// The 120 is passed to the parent, but this m_8036_ does not call super, so it does
			// not limit how often the goal starts.
			super(whale, speed, 120);
			this.whale = whale;
		}

		@Override
		public boolean m_8036_() {
			if (!whale.m_20072_()) return false;
			// Squared distance against 400 means a new target is chosen once the whale is within
			// 20 blocks of the old one. ticksSinceLastTarget restarts with it.
			if (targetPos == null || whale.m_20182_().m_82557_(targetPos) < 20 * 20) {
				targetPos = m_7037_();
				ticksSinceLastTarget = 0;
			}
			return targetPos != null;
		}

		@Override
		public void m_8056_() {
			if (targetPos != null) {
				whale.m_21573_().m_26519_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, f_25729_);
			}
		}

		@Override
		public void m_8037_() {
			if (targetPos != null) {
				ticksSinceLastTarget++;
				// Retargets when m_82509_ with 4 holds or on the 201st tick. The counter resets
				// even if no new target was found, and a null target stops further counting.
				if (whale.m_20182_().m_82509_(targetPos, 4) || ticksSinceLastTarget > 200) {
					targetPos = m_7037_();
					if (targetPos != null) {
						whale.m_21573_().m_26519_(targetPos.f_82479_, targetPos.f_82480_, targetPos.f_82481_, f_25729_);
					}
					ticksSinceLastTarget = 0;
				}
			}
		}

		@Override
		@Nullable
		protected Vec3 m_7037_() {
			// Up to 10 random tries, returning null if all fail. The callers treat null as no
			// target.
			for (int attempt = 0; attempt < 10; attempt++) {
				double angle = 2 * Math.PI * random.nextDouble();
				// The horizontal distance is uniform from 40 to 100, so targets are always at
				// least 40 blocks away on the x/z plane.
				double radius = minDistanceXZ + random.nextDouble() * (maxDistanceXZ - minDistanceXZ);
				double yBias = 5 + random.nextDouble() * 10;

				double x = Math.cos(angle) * radius;
				double z = Math.sin(angle) * radius;
				// The uniform part spans -20 to 20, and yBias adds 5 to 15. The vertical offset
				// therefore falls between -15 and 35, leaning upward.
				double y = random.nextDouble() * maxYDistance - maxYDistance / 2 + yBias;

				Vec3 candidatePos = whale.m_20182_().m_82520_(x, y, z);
				BlockPos blockPos = BlockPos.m_274446_(candidatePos);
				// The candidate's own block must have a fluid that is not m_76178_, and so must
				// its whole neighbourhood.
				if (!whale.m_9236_().m_6425_(blockPos).m_76178_() && isWideOpen(blockPos)) {
					return candidatePos;
				}
			}
			return null;
		}


		// Check if there's enough room around the target to fit the whale
		private boolean isWideOpen(BlockPos blockPos) {
			// Checks the 27 positions of the 3×3×3 cube centred on the block. A single m_76178_
			// fluid anywhere rejects it.
			for (int x = -1; x <= 1; x++) {
				for (int y = -1; y <= 1; y++) {
					for (int z = -1; z <= 1; z++) {
						BlockPos offset = blockPos.m_7918_(x, y, z);
						if (whale.m_9236_().m_6425_(offset).m_76178_()) {
							return false; // Not enough space for the whale
						}
					}
				}
			}
			return true; // Enough space for the whale
		}
	}
}
