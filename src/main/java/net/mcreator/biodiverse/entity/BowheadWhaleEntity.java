/*
 * Models a large swimming animal with custom steering, banking and pitch, an air supply it must
 * refill by breaking or reaching blocks above it, and GeckoLib animation driven by a string state.
 * The move control turns each path step into yaw, body pitch and speeds. m_7023_ then applies
 * drag, a slight sink and a pitch that eases off near surfaces, and feeds the smoothed angles into
 * the public fields. The air count lives in customAir: m_6075_ spends or refills it, m_8107_ deals
 * damage once it runs out, and BreakIceForAirGoal steers toward ice or open blocks when it runs
 * low. Each call of m_8119_ also breaks certain blocks in a disc around the entity.
 */
package net.mcreator.biodiverse.entity;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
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
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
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

public class BowheadWhaleEntity extends Animal implements GeoEntity {

	/**
	 * Three synced values with defaults set in m_8097_. TEXTURE is also written to and read from
	 * saved data under the key "Texture".
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(BowheadWhaleEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BowheadWhaleEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BowheadWhaleEntity.class,
			EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private final Map<BlockPos, Integer> iceBreakQueue = new HashMap<>();
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;
	/**
	 * The value "empty" means no one-shot animation is pending. procedurePredicate plays any other
	 * name once and then sets this back to "empty", which lets movementPredicate run its loops
	 * again.
	 */
	public String animationprocedure = "empty";

	/**
	 * The public angle fields below come in current and previous pairs. m_8119_ and m_7023_ copy
	 * each current value into its previous field before writing a new one.
	 */
	public float yawDelta = 0.0f;
	public float prevYawDelta = 0.0f;
	public float pitchValue = 0.0f;
	public float prevPitchValue = 0.0f;
	public float zTilt = 0.0f;
	public float prevZTilt = 0.0f;

	public float smoothedYaw = 0.0f;
	public float smoothedPitch = 0.0f;

	public float bodyPitch = 0.0f;
	public float prevBodyPitch = 0.0f;

	public float prevHeadYaw = 0f;
	public float prevBodyYaw = 0f;
	public float prevTailYaw = 0f;

	public float motionFactor = 0f;
	private float desiredYaw;
	private float desiredPitch;
	private float desiredZTilt;

	private int stuckTimer = 0;
	/**
	 * Replaces the inherited air count, since m_20146_ and m_20301_ read and write this field.
	 * m_6075_ keeps it within 0 to 1000, and only m_8107_ pushes it below 0.
	 */
	private int customAir = 1000;

	/**
	 * Spawn-packet constructor, which delegates to the main constructor with the registered entity
	 * type.
	 */
	public BowheadWhaleEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.BOWHEAD_WHALE.get(), world);
	}

	public BowheadWhaleEntity(EntityType<BowheadWhaleEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 0;
		this.m_21557_(false);
		this.m_274367_(1.2f);
		// A zero malus for the WATER path type lets paths run through water. The two controls set
		// next replace the inherited look and move behaviour.
		this.m_21441_(BlockPathTypes.WATER, 0.0F);
		this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
		this.f_21342_ = new BowheadWhaleMoveControl(this);
	}

	/**
	 * Steers toward the move target set by navigation. Yaw turns at most 2 degrees per call,
	 * forward speed eases toward a target that drops during sharp turns, and pitch and vertical
	 * speed follow the height difference while m_20069_ holds.
	 */
	public class BowheadWhaleMoveControl extends MoveControl {

		private final BowheadWhaleEntity whale;
		private final float maxTurnYaw = 6f;
		private final float maxTurnPitch = 15f;
		private final float horizontalSpeedFactor = 0.25f;
		private final float verticalSpeedFactor = 1.5f;

		public BowheadWhaleMoveControl(BowheadWhaleEntity whale) {
			super(whale);
			this.whale = whale;
		}

		@Override
		public void m_8126_() {
			// With no MOVE_TO operation, or once m_21573_().m_26571_() is true, all three speeds
			// go to 0 and bodyPitch eases 10 percent toward 0 per call. Without this the whale
			// would keep its last speed and tilt.
			if (this.f_24981_ != MoveControl.Operation.MOVE_TO || whale.m_21573_().m_26571_()) {
				whale.m_7910_(0f);
				whale.m_21567_(0f);
				whale.m_21564_(0f);
				whale.bodyPitch = Mth.m_14179_(0.1f, whale.bodyPitch, 0f);
				whale.m_146926_(whale.bodyPitch);
				return;
			}

			double dx = this.f_24975_ - whale.m_20185_();
			double dy = this.f_24976_ - whale.m_20186_();
			double dz = this.f_24977_ - whale.m_20189_();

			double horizontalDist = Math.sqrt(dx * dx + dz * dz);
			double totalDist = Math.sqrt(dx * dx + dy * dy + dz * dz);

			// The minus 90 offsets atan2's angle into the yaw convention. For a target straight
			// along +z (dx 0, dz 10), atan2 gives 90 and the desired yaw is 0. A 90 degree turn at
			// the 2 degree clamp below takes 45 calls.
			float desiredYaw = (float)(Math.atan2(dz, dx) * 180.0 / Math.PI) - 90f;
			float yawDiff = Mth.m_14177_(desiredYaw - whale.m_146908_());

			// Clamp yaw turn rate smoothly
			whale.m_146922_(whale.m_146908_() + Mth.m_14036_(yawDiff, -2.0f, 2.0f));
			// The body yaw trails the yaw by moving 8 percent of the gap per call, while the head
			// yaw is set equal to the yaw at once.
			whale.f_20883_ = Mth.m_14179_(0.08f, whale.f_20883_, whale.m_146908_());
			whale.f_20885_ = whale.m_146908_();

			// Forward speed scaled by the speed modifier, reduced while turning sharply
			float baseSpeed = (float)(this.f_24978_ * whale.m_21051_(Attributes.f_22279_).m_22135_());
			// A 30 degree yaw gap gives 0.5, which the clamp below raises to 0.7. Any gap of 18
			// degrees or more gives the same 70 percent speed.
			float turnFactor = 1f - Math.abs(yawDiff) / 60f;
			// With a modifier of 1, the base attribute of 0.25 and no turn, the target is 1 * 0.25
			// * 1 * 0.5 = 0.125. The speed moves 5 percent of the way toward it per call.
			whale.m_7910_(Mth.m_14179_(0.05f, whale.m_6113_(), baseSpeed * Mth.m_14036_(turnFactor, 0.7f, 1f) * 0.5f));

			// Vertical movement for swimming: adjust pitch & vertical velocity
			if (whale.m_20069_()) {
				// Target pitch angle based on vertical displacement
				float desiredPitch = (float)(-Math.toDegrees(Math.atan2(dy, horizontalDist)));
				// Rising 5 blocks over 5 horizontal blocks gives atan2 of 45 degrees, negated to
				// -45, inside the 60 degree clamp. bodyPitch then moves a quarter of the way there
				// per call.
				desiredPitch = Mth.m_14036_(desiredPitch, -60f, 60f);

				// Smooth pitch interpolation
				whale.bodyPitch = Mth.m_14179_(0.25f, whale.bodyPitch, desiredPitch);
				whale.m_146926_(whale.bodyPitch);

				// Vertical velocity toward target Y
				float verticalSpeed = (float)(dy / totalDist) * whale.m_6113_();
				// This scales the current speed by the vertical share of the distance. With dy 5,
				// a total distance of about 7.07 and a speed of 0.125, the result is about 0.088.
				whale.m_21567_(verticalSpeed);
			} else {
				// Out of water? Stop vertical motion
				whale.m_21567_(0f);
				whale.m_21564_(0f);
			}
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Breaking runs every call, before the previous angles are stored, so ice reached at any
		// time is cleared without the ice goal being active.
		breakNearbyIce();

		// Save previous angles
		this.prevHeadYaw = this.f_20885_;
		this.prevBodyYaw = this.f_19859_;
		this.prevTailYaw = this.f_19859_;

		this.prevBodyPitch = this.bodyPitch;

		this.prevYawDelta = this.yawDelta;
		// This holds the wrapped change in yaw since the value stored in f_19859_.
		this.yawDelta = Mth.m_14177_(this.m_146908_() - this.f_19859_);

		this.prevPitchValue = this.pitchValue;
		this.pitchValue = this.bodyPitch;

	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// These defaults must be defined before any read of the three accessors.
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "bowheadwhale");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * This override and the setter below point all inherited air reads and writes at customAir,
	 * whose 1000 cap is far larger than the default one.
	 */
	public int m_20146_() {
		return this.customAir;
	}

	public void m_20301_(int air) {
		this.customAir = air;
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		int air = this.m_20146_();
		// Once air is at 0 or below while m_5842_ holds, each call lowers it by 1. When it reaches
		// -20 it resets to 0 and 2.0 damage is dealt. So 0 becomes -1, and 20 calls later the hit
		// lands. m_6075_ only subtracts while air is above 0, so it leaves this countdown alone.
		if (this.m_5842_() && air <= 0) {
			if (--air <= -20) {
				air = 0;
				this.m_6469_(this.m_269291_().m_269063_(), 2.0F);
			}
		}
		this.m_20301_(air);
	}

	public void breakNearbyIce() {
		// Nothing runs while the level's f_46443_ flag is set, so block changes and item spawns
		// happen on one side only.
		if (this.m_9236_().f_46443_)
			return;

		BlockPos center = this.m_20183_();
		int radius = 3;
		for (int x = -radius; x <= radius; x++) {
			for (int z = -radius; z <= radius; z++) {
				// This disc test with radius 3 keeps 29 columns (7 + 2*5 + 2*5 + 2*1). Checked at
				// y 0 and y 1, that makes 58 positions per call.
				if (x * x + z * z <= radius * radius) {
					for (int y = 0; y <= 1; y++) {
						BlockPos pos = center.m_7918_(x, y, z);
						BlockState state = this.m_9236_().m_8055_(pos);
						if (state.m_60713_(Blocks.f_50126_) || state.m_60713_(Blocks.f_50449_)
								|| state.m_60713_(Blocks.f_50354_)) {
							// The block is removed with false passed, then level event 2001 is
							// sent with the block state's id so the break effect shows.
							this.m_9236_().m_46961_(pos, false);
							this.m_9236_().m_46796_(2001, pos, Block.m_49956_(state));
							// Each broken block has a 2.5 percent chance to drop one shard at the
							// block's centre.
							if (this.f_19796_.m_188501_() < 0.025f) {
								ItemEntity shard = new ItemEntity(this.m_9236_(), pos.m_123341_() + 0.5,
										pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
										new ItemStack(BiodiverseModItems.CRANIUM_SHARD.get()));
								this.m_9236_().m_7967_(shard);
							}
						}
					}
				}
			}
		}
	}

	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * Water-bound navigation pairs with the WATER malus set in the constructor.
	 */
	protected PathNavigation m_6037_(Level world) {
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// The reach is the attacker's width squared plus the target's width. With width 5
				// from m_6972_ and a 0.6 wide target, it is 25 + 0.6 = 25.6.
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
			}
		});
		// The goals and target goals are registered with priorities 1 to 4. The air goal and the
		// krill targeting share priority 3, but in separate selectors.
		this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
		this.f_21345_.m_25352_(3, new BreakIceForAirGoal(this));
		this.f_21346_
				.m_25352_(3, new NearestAttackableTargetGoal<>(this, KrillEntity.class, true, false));
		this.f_21345_
				.m_25352_(4, new WhaleRandomSwimmingGoal(this, 1));
	}

	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	/**
	 * Returns no offspring.
	 */
	public AgeableMob m_142606_(ServerLevel world, AgeableMob mate) {
		return null;
	}

	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.whale.ambient"));
	}

	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.baleen.hurt"));
	}

	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.baleen.hurt"));
	}

	public boolean m_6469_(DamageSource source, float amount) {
		// This damage type is rejected while the whale still has air, and false is returned
		// before super is reached. Once its air is out, m_8107_'s drowning hits land.
		if (source.m_276093_(DamageTypes.f_268722_) && this.m_20146_() > 0) {
			return false;
		}
		return super.m_6469_(source, amount);
	}

	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// The texture is written under "Texture", and m_7378_ restores it only when that key
		// exists, so older data keeps the "bowheadwhale" default.
		compound.m_128359_("Texture", this.getTexture());
	}

	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();

		if (m_5842_()) {
			if (customAir > 0) {
				customAir--;
			}
		} else {
			// Outside the check, air refills by 10 per call up to the 1000 cap, so an empty whale
			// needs 100 calls to fill again. Inside, it loses 1 per call and stops at 0, where
			// m_8107_ takes over the count below 0.
			customAir = Math.min(customAir + 10, 1000);
		}

		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// The size is fixed at 5 wide and 4 tall whatever the pose.
		return EntityDimensions.m_20395_(5f, 4f);
	}

	public boolean m_6040_() {
		return true;
	}

	public boolean m_6914_(LevelReader world) {
		return world.m_45784_(this);
	}

	public boolean m_6063_() {
		return false;
	}

	public static void init() {
		// Spawning needs both the position and the block above it to be Blocks.f_49990_, so there
		// is at least two blocks of it.
		SpawnPlacements.m_21754_(BiodiverseModEntities.BOWHEAD_WHALE.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world.m_8055_(pos).m_60713_(Blocks.f_49990_) && world.m_8055_(pos.m_7494_()).m_60713_(Blocks.f_49990_));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// This 0.25 is the base that the move control multiplies by its speed modifier.
		builder = builder.m_22268_(Attributes.f_22279_, 0.250);
		builder = builder.m_22268_(Attributes.f_22276_, 125);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 10);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 0.250);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// Loops run only when no one-shot animation is pending. The m_20072_ check picks between
		// the swim loop and the beached loop, and any pending procedure stops this controller.
		if (this.animationprocedure.equals("empty")) {
			if (this.m_20072_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.Humpback.NewSwim"));
			} else {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.Humpback.beached"));
			}
		}
		return PlayState.STOP;
	}

	/**
	 * This holds the procedure name seen on the last call, so a change of name can be detected and
	 * the controller reset.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// The block runs when a pending procedure's controller has stopped, or when the procedure
		// name differs from the last one seen. A new name forces a reset, so even an animation
		// that was interrupted starts from its beginning.
		if (!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				// Once the single play finishes, the state goes back to "empty" and the movement
				// loops resume.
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
		++this.f_20919_;
		// The count is compared with == rather than >=, so removal and m_21226_ run once, on the
		// 20th call.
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

	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition length of 4 ticks. "movement" and "procedure" run side
		// by side, and the predicates keep only one of them playing.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		if (this.m_20069_()) {
			boolean closeEnough = false;

			if (this.m_21573_().m_26572_()) {
				BlockPos targetPos = this.m_21573_().m_26567_();
				// The target is the navigation block position offset by 2.5 on each axis, which is
				// about half the 5 block width. Within 4 blocks of it the path is stopped with
				// m_26573_ and the bank eases flat.
				Vec3 target = new Vec3(targetPos.m_123341_() + 2.5, targetPos.m_123342_() + 2.5,
						targetPos.m_123343_() + 2.5);

				double dx = target.f_82479_ - this.m_20185_();
				double dy = target.f_82480_ - this.m_20186_();
				double dz = target.f_82481_ - this.m_20189_();

				double distanceSq = dx * dx + dy * dy + dz * dz;

				if (distanceSq < 16.0) { // 4 blocks radius
					closeEnough = true;
					this.m_21573_().m_26573_();
				}
			}

			Vec3 scaledTravel = new Vec3(travelVector.f_82479_, travelVector.f_82480_ * 1.0f, travelVector.f_82481_);
			// The input goes in at half the current speed, with the vertical part unscaled.
			this.m_19920_(this.m_6113_() * 0.5f, scaledTravel);

			this.m_6478_(MoverType.SELF, this.m_20184_());

			// Apply friction/drag
			Vec3 motion = this.m_20184_();
			// Horizontal motion keeps 85 percent per call, so a speed of 0.1 becomes 0.085.
			// Vertical motion is not damped here.
			this.m_20334_(motion.f_82479_ * 0.85, motion.f_82480_ * 1.0, motion.f_82481_ * 0.85);

			// Slight passive downward force when not targeting
			if (this.m_5448_() == null) {
				// Without a target from m_5448_, 0.002 is subtracted from vertical motion each
				// call, so an idle whale drifts down.
				this.m_20256_(this.m_20184_().m_82520_(0, -0.002, 0));
			}

			// Compute flattened horizontal speed magnitude
			double horizontalSpeed = Math.sqrt(
					this.m_20184_().f_82479_ * this.m_20184_().f_82479_ + this.m_20184_().f_82481_ * this.m_20184_().f_82481_);

			// Target pitch based on vertical velocity
			float targetPitch = (float) -Mth.m_14136_(this.m_20184_().f_82480_, horizontalSpeed) * 57.295776F;
			// 57.295776 converts radians to degrees. Rising 0.05 per call while moving 0.05
			// horizontally gives -45, which is clamped to -25.
			targetPitch = Mth.m_14036_(targetPitch, -25f, 25f);

			// Reduce pitch when close to the surface or floor in the direction of travel
			float pitchFactor = 1.0f;
			int maxCheck = 6;

			// The column is scanned up to 6 blocks in the direction of vertical motion. The first
			// block that is not f_49990_ at distance i scales the pitch by i/6. Such a block 2
			// above turns a -25 pitch into about -8.3.
			if (motion.f_82480_ > 0) {
				for (int i = 1; i <= maxCheck; i++) {
					if (!this.m_9236_().m_8055_(this.m_20183_().m_6630_(i)).m_60713_(Blocks.f_49990_)) {
						pitchFactor = (float) i / maxCheck;
						break;
					}
				}
			} else if (motion.f_82480_ < 0) {
				for (int i = 1; i <= maxCheck; i++) {
					if (!this.m_9236_().m_8055_(this.m_20183_().m_6625_(i)).m_60713_(Blocks.f_49990_)) {
						pitchFactor = Math.min(pitchFactor, (float) i / maxCheck);
						break;
					}
				}
			}

			// Nearly stationary -> neutral pitch
			if (horizontalSpeed < 0.001 && Math.abs(motion.f_82480_) < 0.001) {
				// When both speeds are under 0.001, the target pitch becomes 0 so a resting whale
				// levels out.
				pitchFactor = 0f;
			}

			targetPitch *= pitchFactor;

			// Smooth interpolation
			this.smoothedPitch = Mth.m_14179_(0.08f, this.smoothedPitch, targetPitch);
			this.m_146926_(this.smoothedPitch);

			// Body pitch visual smoothing
			this.prevBodyPitch = this.bodyPitch;
			this.bodyPitch = Mth.m_14179_(0.08f, this.bodyPitch, this.smoothedPitch);

			// Z-tilt for turning banks
			this.prevZTilt = this.zTilt;
			if (!closeEnough) {
				float rawDeltaYaw = Mth.m_14177_(this.m_146908_() - this.f_19859_);
				float clampedYaw = Mth.m_14036_(rawDeltaYaw, -2.0f, 2.0f);
				// A yaw change of 2 degrees per call gives a target tilt of -4, and the tilt moves
				// 12 percent of the way toward it per call.
				float targetZTilt = Mth.m_14036_(clampedYaw * -2.0f, -30f, 30f);
				this.zTilt = Mth.m_14179_(0.12f, this.zTilt, targetZTilt);
			} else {
				this.zTilt = Mth.m_14179_(0.12f, this.zTilt, 0.0f);
			}

			// In water the body yaw is set to the yaw, replacing the 8 percent easing set in the
			// move control.
			this.f_20883_ = this.m_146908_();

		} else {
			// Out of water the inherited travel runs and the bank eases to 0 at 10 percent per
			// call.
			super.m_7023_(travelVector);
			this.prevZTilt = this.zTilt;
			this.zTilt = Mth.m_14179_(0.1f, this.zTilt, 0.0f);
		}
	}

	/**
	 * Wanders to far points in open fluid. It keeps each target until it is within 4 blocks or 200
	 * calls pass, and uses its own Random for picking points.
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
			// 120 is passed to the parent as its interval.
			super(whale, speed, 120);
			this.whale = whale;
		}

		@Override
		public boolean m_8036_() {
			// Outside m_20072_ the goal never starts. A target farther than 20 blocks is kept,
			// while a missing or near one is replaced, and the goal starts only if a replacement
			// was found.
			if (!this.whale.m_20072_()) {
				return false;
			}

			// Pick a new target if there is none or it is within 20 blocks
			if (this.targetPos == null || this.whale.m_20182_().m_82557_(this.targetPos) < 400.0) {
				this.targetPos = this.m_7037_();
				this.ticksSinceLastTarget = 0;
			}

			return this.targetPos != null;
		}

		@Override
		public void m_8056_() {
			if (this.targetPos != null) {
				this.whale.m_21573_().m_26519_(this.targetPos.f_82479_,
						this.targetPos.f_82480_, this.targetPos.f_82481_, this.f_25729_);
			}
		}

		@Override
		public void m_8037_() {
			if (this.targetPos != null) {
				// Reaching within 4 blocks, or going more than 200 calls without a new target,
				// triggers a new pick and path. If no point is found the old path is left as it
				// is, but the counter still resets.
				this.ticksSinceLastTarget++;
				if (this.whale.m_20182_().m_82509_(this.targetPos, 4.0)
						|| this.ticksSinceLastTarget > 200) {
					this.targetPos = this.m_7037_();
					if (this.targetPos != null) {
						this.whale.m_21573_().m_26519_(this.targetPos.f_82479_,
								this.targetPos.f_82480_, this.targetPos.f_82481_, this.f_25729_);
					}
					this.ticksSinceLastTarget = 0;
				}
			}
		}

		@Nullable
		@Override
		protected Vec3 m_7037_() {
			for (int tries = 0; tries < 10; tries++) {
				double angle = 2 * Math.PI * this.random.nextDouble();
				// Horizontal distance is uniform between 40 and 100 blocks. The vertical offset is
				// uniform in -20 to 20 plus a 5 to 15 bias, so it spans -15 to 35 and leans
				// upward.
				double distance = minDistanceXZ
						+ this.random.nextDouble() * (maxDistanceXZ - minDistanceXZ);
				double yBias = 5 + this.random.nextDouble() * 10;
				double dx = Math.cos(angle) * distance;
				double dz = Math.sin(angle) * distance;
				double dy = (this.random.nextDouble() * maxYDistance) - (maxYDistance / 2) + yBias;

				Vec3 candidate = this.whale.m_20182_().m_82520_(dx, dy, dz);
				BlockPos pos = BlockPos.m_274446_(candidate);

				// A candidate must hold fluid and so must the 26 blocks around it. After 10
				// failures the method returns null.
				if (!this.whale.m_9236_().m_6425_(pos).m_76178_() && isWideOpen(pos)) {
					return candidate;
				}
			}
			return null;
		}

		/** Checks that every block in a 3x3x3 area around the position holds fluid */
		private boolean isWideOpen(BlockPos pos) {
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					for (int dz = -1; dz <= 1; dz++) {
						BlockPos check = pos.m_7918_(dx, dy, dz);
						if (this.whale.m_9236_().m_6425_(check).m_76178_()) {
							return false;
						}
					}
				}
			}
			return true;
		}
	}

	/**
	 * Steers the whale toward ice or an open block overhead when air is low. Reaching the ice puts
	 * it within range of breakNearbyIce, which clears it.
	 */
	public class BreakIceForAirGoal extends Goal {
		private final BowheadWhaleEntity whale;
		private BlockPos targetPos;

		public BreakIceForAirGoal(BowheadWhaleEntity whale) {
			this.whale = whale;
			// Claiming MOVE and LOOK keeps other goals with those flags from steering at the same
			// time.
			this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
		}

		@Override
		public boolean m_8036_() {
			// If air < 300 ticks (~15 seconds) and ice or air is found above, head for it
			return whale.m_20146_() < 300 && (findIceAbove() != null || findAirAbove() != null);
		}

		@Override
		public boolean m_8045_() {
			// targetPos is chosen only in m_8056_, or in m_8037_ when it is null. The same spot is
			// therefore pursued until air reaches 1000 or the goal stops.
			return targetPos != null && whale.m_20146_() < 1000; // Continue until full air
		}

		@Override
		public void m_8056_() {
			findTarget();
		}

		@Override
		public void m_8037_() {
			if (targetPos == null) {
				findTarget();
				return;
			}

			// The path is requested again on every call, at speed 1.
			whale.m_21573_().m_26519_(targetPos.m_123341_(), targetPos.m_123342_() - 1, targetPos.m_123343_(),
					1F); // Move to the water just below the block, where breakNearbyIce reaches it

			// m_20275_ is called on every call with the target block's own coordinates.
			whale.m_20275_(targetPos.m_123341_(), targetPos.m_123342_(), targetPos.m_123343_());
		}

		@Override
		public void m_8041_() {
			targetPos = null;
		}

		/**
		 * Ice takes precedence. An open block is used only when no ice lies within the searched
		 * box.
		 */
		private void findTarget() {
			// 1. Look for ice above
			targetPos = findIceAbove();

			// 2. If no ice above, go to air blocks above
			if (targetPos == null) {
				targetPos = findAirAbove();
			}
		}

		private BlockPos findIceAbove() {
			BlockPos base = whale.m_20183_();
			// Layers are scanned from 1 block up to 10, each one 5 by 5 around the whale, so the
			// lowest ice is found first. At most 250 blocks are checked.
			for (int dy = 1; dy <= 10; dy++) { // Check up to 10 blocks above
				for (int dx = -2; dx <= 2; dx++) { // Small horizontal area
					for (int dz = -2; dz <= 2; dz++) {
						BlockPos pos = base.m_7918_(dx, dy, dz);
						BlockState state = whale.m_9236_().m_8055_(pos);
						if (state.m_60713_(Blocks.f_50126_) || state.m_60713_(Blocks.f_50449_)
								|| state.m_60713_(Blocks.f_50354_)) {
							return pos; // Found ice to break
						}
					}
				}
			}
			return null;
		}

		@Nullable
		private BlockPos findAirAbove() {
			BlockPos base = whale.m_20183_();
			// Only the column straight up is checked. The first block whose fluid state is empty
			// is returned, at most 8 up.
			for (int dy = 1; dy <= 8; dy++) { // Look up to 8 blocks above
				BlockPos pos = base.m_7918_(0, dy, 0);
				BlockState state = whale.m_9236_().m_8055_(pos);
				if (state.m_60819_().m_76178_()) { // No fluid in this block
					return pos;
				}
			}
			return null;
		}
	}
	

}
