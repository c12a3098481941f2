/*
 * Breedable GeckoLib-animated owl that walks on the ground and flies between tree tops and random
 * points in the air. OwlRandomFlyingGoal starts when the owl is airborne or on every 200th tick;
 * its start calls setFlying(true), which switches navigation to the flying kind, and its stop on
 * landing calls setFlying(false), which restores ground navigation and zeroes vertical speed. The
 * isFlying flag set there makes m_7023_ use its own damped flight movement, while m_8107_ derives
 * a flight pitch from velocity each tick. Two animation controllers share animationprocedure: one
 * loops fly, walk or idle while it is "empty", the other plays the named one-shot and clears it
 * back to "empty".
 */
package net.mcreator.biodiverse.entity;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.TundraBiomeSpawnsProcedure;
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
import net.minecraft.tags.BlockTags;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Rabbit;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LeavesBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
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

public class SnowyOwlEntity extends Animal implements GeoEntity {
	/**
	 * Synced keys registered with defaults in m_8097_; setFlying changes the plain isFlying field,
	 * not the synced FLYING entry.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(SnowyOwlEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(SnowyOwlEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(SnowyOwlEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> FLYING = SynchedEntityData.m_135353_(SnowyOwlEntity.class,
			EntityDataSerializers.f_135035_);

	/**
	 * Per-instance GeckoLib cache, handed out by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Both are filled by m_6037_; setFlying builds new navigations rather than reusing these two.
	 */
	private PathNavigation flyingNav;
	private PathNavigation groundNav;
	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;

	/**
	 * Kept only on this side and not synced; m_7023_ branches on it.
	 */
	private boolean isFlying = false;
	/**
	 * In degrees; setFlightPitch moves the current value into prevFlightPitch, so the previous
	 * tick's pitch is kept alongside it.
	 */
	public float flightPitch = 0.0f;
	public float prevFlightPitch = 0.0f;

	/**
	 * "empty" means no one-shot animation; procedurePredicate sets it back to "empty" once the
	 * one-shot has stopped.
	 */
	public String animationprocedure = "empty";

	public SnowyOwlEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.SNOWY_OWL.get(), world);
	}

	public SnowyOwlEntity(EntityType<SnowyOwlEntity> type, Level world) {
		super(type, world);
		this.f_21364_ = 3;
		this.m_21557_(false);
		this.m_274367_(1.1f);
		// The move control stays a FlyingMoveControl in both states; only the navigation is
		// swapped by setFlying.
		this.f_21342_ = new FlyingMoveControl(this, 10, true);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		// The default texture name, which is stored under "Texture" when the entity is saved.
		this.f_19804_.m_135372_(TEXTURE, "snowyowl");
		this.f_19804_.m_135372_(FLYING, false);
	}

	public boolean isFlying() {
		return this.isFlying;
	}

	public void setFlying(boolean flying) {
		this.isFlying = flying;
		if (flying) {
			this.m_20242_(true);
			// A navigation is replaced only when the current one is the other kind, so repeated
			// calls in the same state keep the running path.
			if (!(this.f_21344_ instanceof FlyingPathNavigation)) {
				this.f_21344_ = new FlyingPathNavigation(this, this.m_9236_());
			}
		} else {
			this.m_20242_(false);
			if (!(this.f_21344_ instanceof GroundPathNavigation)) {
				this.f_21344_ = new GroundPathNavigation(this, this.m_9236_());
			}
			// Scaling by (1, 0, 1) removes only vertical speed, e.g. (0.2, -0.5, 0.1) becomes
			// (0.2, 0, 0.1).
			this.m_20256_(this.m_20184_().m_82542_(1.0, 0.0, 1.0));
		}
	}

	public void setFlightPitch(float pitch) {
		this.prevFlightPitch = this.flightPitch;
		this.flightPitch = pitch;
	}

	public float getFlightPitch() {
		return this.flightPitch;
	}

	public float getPrevFlightPitch() {
		return this.prevFlightPitch;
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
		// Builds both kinds and starts on the flying one, although isFlying stays false until the
		// flying goal starts.
		this.flyingNav = new FlyingPathNavigation(this, world);
		this.groundNav = new GroundPathNavigation(this, world);
		return flyingNav;
	}

	@Override
	protected void m_8099_() {
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, true) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				// Squared reach is (own width × 1.5)² plus the target's width; with an owl width
				// of 0.5 and a target width of 0.4 that is 0.5625 + 0.4 = 0.9625.
				return (double) (this.f_25540_.m_20205_() * 1.5f * (this.f_25540_.m_20205_() * 1.5f) + entity.m_20205_());
			}
		});

		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Rabbits are hunted without being provoked; HurtByTargetGoal at priority 1 outranks this.
		this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Rabbit.class, true));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(3, new OwlRandomFlyingGoal(this, 1.1, 20.0f));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0) {
			@Override
			public boolean m_8036_() {
				// This needs m_20096_, while OwlRandomFlyingGoal needs it false except on its
				// take-off ticks, when its higher priority wins.
				return this.f_25725_.m_20096_() && !this.f_25725_.m_20069_() && super.m_8036_();
			}
		});

		this.f_21345_.m_25352_(5, new RandomLookAroundGoal(this) {
			@Override
			public boolean m_8036_() {
				// Looking around is limited to while the owl is on the ground.
				return SnowyOwlEntity.this.m_20096_();
			}
		});

		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, (float) 12));
		// Priority 0 ranks floating above every other goal.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
		super.m_7472_(source, looting, recentlyHit);
		// One stack of Items.f_42402_ is added on every death, on top of the inherited drops.
		this.m_19983_(new ItemStack(Items.f_42402_));
	}

	@Override
	public SoundEvent m_7975_(DamageSource damagesource) {
		// Looked up by id in the Forge sound registry on each call; the death sound below works
		// the same way.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// Returns false for every fall, without calling the superclass.
		return false;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The key is checked first, so data without "Texture" keeps the "snowyowl" default.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// The flight pitch is in degrees, positive while climbing; the model turns it the other way.
		Vec3 motion = this.m_20184_();
		// The angle is atan2(vertical speed, horizontal speed); vertical 0.1 against horizontal
		// 0.1 gives 45, and any tick on the ground gives 0.
		this.setFlightPitch(this.m_20096_() ? 0 : (float) Math.toDegrees(Math.atan2(motion.f_82480_, motion.m_165924_())));
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// A scale factor of 1 returns the inherited size unchanged.
		return super.m_6972_(pose).m_20388_(1f);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		SnowyOwlEntity retval = BiodiverseModEntities.SNOWY_OWL.get().m_20615_(serverWorld);
		// The offspring is set up with spawn type BREEDING and null spawn data and tag, using the
		// difficulty at its own position.
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		// Only Items.f_42697_ counts as breeding food.
		return List.of(Items.f_42697_).contains(stack.m_41720_());
	}

	@Override
	protected void m_7840_(double y, boolean onGroundIn, BlockState state, BlockPos pos) {
	}

	public static void init() {
		// Ground spawns are placed on the heightmap that ignores leaves, and a spot is accepted
		// only when TundraBiomeSpawnsProcedure returns true for its block coordinates.
		SpawnPlacements.m_21754_(BiodiverseModEntities.SNOWY_OWL.get(), SpawnPlacements.Type.ON_GROUND,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return TundraBiomeSpawnsProcedure.execute(world, x, y, z);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Mob defaults with six attribute values set on top.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 13);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 5);
		builder = builder.m_22268_(Attributes.f_22277_, 32);
		builder = builder.m_22268_(Attributes.f_22280_, 0.8);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// This controller plays only while no one-shot is set and returns STOP otherwise, leaving
		// the procedure controller to play alone.
		if (this.animationprocedure.equals("empty")) {
			if (!this.m_20096_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.owl.fly"));
			}
			Vec3 motion = this.m_20184_();
			// The threshold of 1.0E-6 on squared horizontal speed is 0.001 blocks a tick, so tiny
			// drift still counts as idle.
			boolean isMoving = motion.m_165925_() > 1.0E-6; // Check if moving
			if (isMoving) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.owl.walk"));
			} else {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.owl.idle"));
			}
		}
		return PlayState.STOP;
	}

	/**
	 * The name seen on the previous call, used to tell a newly set one-shot from one still
	 * playing.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// A one-shot starts when a name is set and the controller has stopped, or when the name
		// differs from the last call's.
		if ((!this.animationprocedure.equals("empty")
				&& event.getController().getAnimationState() == AnimationController.State.STOPPED)
				|| (!(this.animationprocedure.equals(prevAnim)) && !this.animationprocedure.equals("empty"))) {
			if (!this.animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// After the one-shot has played through and stopped, the name is cleared, so from the
			// next call the movement controller takes over again.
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
		this.f_20919_++;
		// The body stays for 20 ticks of dying before it is removed with KILLED and m_21226_ runs.
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	/**
	 * Reads the synced ANIMATION entry, which is separate from animationprocedure, the field both
	 * controllers read.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 4-tick transition.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	@Override
	public void m_7023_(Vec3 travelVector) {
		if (this.isFlying()) {
			// Flight applies the input, moves by the current velocity, then keeps 90% of
			// horizontal speed and all vertical speed, so an x speed of 0.5 falls to 0.45 each
			// tick without input.
			this.m_19920_(1.0f, travelVector);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			Vec3 motion = this.m_20184_();
			this.m_20256_(new Vec3(motion.f_82479_ * 0.9, motion.f_82480_, motion.f_82481_ * 0.9));
		} else {
			super.m_7023_(travelVector);
		}
	}

	/**
	 * The goal starts while m_20096_ is false, or on the ground every 200th tick, and runs until
	 * the owl is on the ground. It turns flying on at start and off at stop.
	 */
	public class OwlRandomFlyingGoal extends Goal {
		private final SnowyOwlEntity owl;
		private final double speed;
		private final float probability;
		private Vec3 targetPos;

		public OwlRandomFlyingGoal(SnowyOwlEntity owl, double speed, float probability) {
			this.owl = owl;
			this.speed = speed;
			this.probability = probability;
			// Holding the MOVE flag keeps other MOVE goals, such as the stroll, from running while
			// the owl flies.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			// Start flying when not on ground, and take off from it every 200 ticks
			return !this.owl.m_20096_() || this.owl.f_19797_ % 200 == 0;
		}

		@Override
		public void m_8056_() {
			// Enable flying
			this.owl.setFlying(true);
			// Pick a new target position maybe in nearby trees
			this.pickNewTarget();
			if (this.owl.m_20096_()) {
				// Jump immediately
				Vec3 motion = this.owl.m_20184_();
				// Keeps horizontal speed and sets an upward speed from 0.25 to just under 0.35 so
				// the owl leaves the ground on its first tick.
				this.owl.m_20334_(motion.f_82479_, (0.25 + this.owl.m_217043_().m_188500_() * 0.1), motion.f_82481_);
			}
		}

		@Override
		public boolean m_8045_() {
			// Continue flying until on ground
			return !this.owl.m_20096_();
		}

		@Override
		public void m_8037_() {
			// A target within 1 block plus the owl's speed is reached and replaced: the flight
			// covers several blocks a tick and swings past an air point at a closer check.
			if (Math.sqrt(this.owl.m_20182_().m_82557_(this.targetPos)) < 1.0 + this.owl.m_20184_().m_82553_()) {
				this.pickNewTarget();
			}
			// Re-issued every tick, so the move control always steers toward the current target at
			// this goal's speed.
			this.owl.m_21566_().m_6849_(this.targetPos.f_82479_, this.targetPos.f_82480_, this.targetPos.f_82481_, this.speed);
		}

		@Override
		public void m_8041_() {
			// Disable flying
			this.owl.setFlying(false);
		}

		private void pickNewTarget() {
			// A spot on top of a nearby tree (sought in every pick, as probability is 20), or a
			// random point in the air when there is none
			if (this.owl.m_217043_().m_188501_() < probability) {
				// Try to find a free spot on top of a tree block
				this.targetPos = this.getNearbyTreePosition();
			}
			// The target is null on the first pick or when the tree search found no spot.
			if (this.targetPos == null) {
				// Generate random position around the owl
				double x = this.owl.m_20185_() + this.owl.m_217043_().m_188500_() * 35 - 17.5;
				// x and z land within 17.5 blocks either side and y within 10 blocks, never below
				// 1.0; at y = 5 a roll of 0.1 gives 5 + 2 − 10 = −3, which is raised to 1.0.
				double y = Math.max(this.owl.m_20186_() + this.owl.m_217043_().m_188500_() * 20 - 10, 1.0);
				double z = this.owl.m_20189_() + this.owl.m_217043_().m_188500_() * 35 - 17.5;
				this.targetPos = new Vec3(x, y, z);
			}
		}

		@Nullable
		private Vec3 getNearbyTreePosition() {
			BlockPos owlPos = this.owl.m_20183_();
			// One mutable position is reused for the block above and below, so no new position is
			// made per check.
			BlockPos.MutableBlockPos check = new BlockPos.MutableBlockPos();
			// The box is 13 × 11 × 13 blocks around the owl, reaching 4 below and 6 above, and the
			// first match in iteration order is returned, not the nearest.
			for (BlockPos pos : BlockPos.m_121976_(
					owlPos.m_123341_() - 6, owlPos.m_123342_() - 4, owlPos.m_123343_() - 6,
					owlPos.m_123341_() + 6, owlPos.m_123342_() + 6, owlPos.m_123343_() + 6)) {
				if (this.owl.m_9236_().m_46859_(pos) && this.owl.m_9236_().m_46859_(check.m_122159_(pos, Direction.UP))) {
					BlockState below = this.owl.m_9236_().m_8055_(check.m_122159_(pos, Direction.DOWN));
					// A spot qualifies when it and the block above both pass m_46859_ and the
					// block below is leaves or in tag f_13106_.
					if (below.m_60734_() instanceof LeavesBlock || below.m_204336_(BlockTags.f_13106_)) {
						return Vec3.m_82539_(pos);
					}
				}
			}
			return null;
		}
	}
}
