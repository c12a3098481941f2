/*
 * Defines a water-bound animal, built on TamableAnimal and GeoEntity, that links itself to nearby
 * players carrying the BELUGA_BOND effect, fights back and tracks its own pitch and roll. Each
 * call of m_8119_ hands the first bonded player within range to m_21828_, and calls m_21816_(null)
 * and m_7105_(false) when none is found. BelugaSwimWithPlayerGoal follows a nearby swimming player
 * and grants that same effect, which closes the loop. A hit from a player sets a saved hostility
 * flag and strips the effect from players nearby. In water, m_7023_ eases pitch and roll values
 * kept in public fields with previous copies, and two GeckoLib controllers choose between a
 * looping swim clip and a one-shot clip named in animationprocedure.
 */
package net.mcreator.biodiverse.entity;

import java.util.EnumSet;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModMobEffects;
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
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.MoverType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.player.Player;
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

public class BelugaWhaleEntity extends TamableAnimal implements GeoEntity {
	/**
	 * Keys declared against this class, so SynchedEntityData numbers them after the parent's own
	 * keys; their values live in f_19804_ and are registered with defaults in m_8097_.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(BelugaWhaleEntity.class,
			EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BelugaWhaleEntity.class,
			EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BelugaWhaleEntity.class,
			EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	private boolean isHostileToPlayer = false;

	private long lastSwing;
	/**
	 * Name of a one-shot clip, where "empty" means none. While it holds "empty", movementPredicate
	 * plays the swim loop and procedurePredicate stops; any other value is played once by
	 * procedurePredicate, which writes "empty" back once its controller reports STOPPED.
	 */
	public String animationprocedure = "empty";

	/**
	 * Recomputed in m_8119_ as the wrapped gap between m_146908_ and f_19859_, with the previous
	 * call's value saved first in prevYawDelta.
	 */
	public float yawDelta = 0;
	public float prevYawDelta = 0;

	/**
	 * m_8119_ copies bodyPitch here after super.m_8119_() returns, so it holds whatever m_7023_
	 * last computed.
	 */
	public float pitchValue = 0;
	public float prevPitchValue = 0;

	/**
	 * Roll angle eased in m_7023_: toward a yaw-based target while moving freely in water, and
	 * toward 0 near the path's end or out of water.
	 */
	public float zTilt = 0;
	public float prevZTilt = 0;

	/**
	 * smoothedPitch is both the pitch passed to m_146926_ and the input that bodyPitch eases
	 * toward; smoothedYaw follows m_146908_ with the same 0.1 factor.
	 */
	public float smoothedYaw = 0;
	public float smoothedPitch = 0;

	public float bodyPitch = 0;
	public float prevBodyPitch = 0;

	// Store previous yaw values
	public float prevHeadYaw = 0;
	public float prevBodyYaw = 0;
	public float prevTailYaw = 0;
	/**
	 * Delegates to the other constructor with the registered BELUGA_WHALE type, so an instance
	 * built from a spawn packet gets the same controls and settings.
	 */
	public BelugaWhaleEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.BELUGA_WHALE.get(), world);
	}
	/**
	 * The smooth swimming move and look controls installed here pair with the
	 * WaterBoundPathNavigation returned by m_6037_.
	 */
	public BelugaWhaleEntity(EntityType<BelugaWhaleEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		this.m_274367_(1.2f);
		this.m_21441_(BlockPathTypes.WATER, 0); // Allow water pathfinding
		this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
		this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
	}

	/**
	 * Only the first bonded player in the list counts, because of the break. m_21828_ is called
	 * again only when m_21824_ is false or that player's m_20148_ differs from m_21805_, so a
	 * repeated match changes nothing. Each grant of the effect by BelugaSwimWithPlayerGoal lasts
	 * 200 ticks, so once that goal stops refreshing it, a later scan finds no holder and takes the
	 * m_21816_(null) branch.
	 */
	@Override
	public void m_8119_() {
		super.m_8119_();
		prevHeadYaw = f_20885_;
		prevBodyYaw = f_19859_;
		prevTailYaw = f_19859_;
		prevBodyPitch = bodyPitch;

		// Calculate yaw delta (rate of turning)
		prevYawDelta = yawDelta;
		yawDelta = Mth.m_14177_(m_146908_() - f_19859_);

		// Calculate pitch value (head pitch compared to body)
		prevPitchValue = pitchValue;
		pitchValue = bodyPitch;

		List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class,
				this.m_20191_().m_82400_(20.0D));

		boolean foundBondPlayer = false;
		for (Player player : nearbyPlayers) {
			if (player.m_21023_(BiodiverseModMobEffects.BELUGA_BOND.get())) {
				if (!this.m_21824_() || !player.m_20148_().equals(this.m_21805_())) {
					this.m_21828_(player);
				}
				foundBondPlayer = true;
				break;
			}
		}

		if (!foundBondPlayer && this.m_21824_()) {
			this.m_21816_(null);
			this.m_7105_(false);
		}
	}

	/**
	 * Defaults: SHOOT false, ANIMATION "undefined" and TEXTURE "beluga"; setTexture and m_7378_
	 * can replace the texture, and setAnimation the animation name.
	 */
	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);

		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "beluga");
	}

	/**
	 * The texture name sits in synced data rather than a field, so a value set on the server, for
	 * example from m_7378_, is what getTexture returns on clients.
	 */
	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * A plain field, not synced: m_6469_ sets it on the server side and m_7380_ saves it.
	 */
	public boolean isHostileToPlayer() {
		return isHostileToPlayer;
	}

	public void setHostileToPlayer(boolean hostile) {
		this.isHostileToPlayer = hostile;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	/**
	 * GoalSelector runs lower numbers first: the melee attack at 1 outranks following a player and
	 * breeding, which share 2, then random swimming at 3 and looking around at 4. Target goals
	 * rank retaliation first, then the owner's target, then whoever hurt the owner.
	 */
	@Override
	protected void m_8099_() {
		super.m_8099_();

		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4D, false) {
			// Attack reach is the sum of the squares of m_20205_ for the whale and its target; for
			// example 3.0 and 0.6 give 9.0 + 0.36 = 9.36.
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
			}
		});

		this.f_21345_.m_25352_(2, new BelugaSwimWithPlayerGoal(1.2D));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1));

		this.f_21345_.m_25352_(3, new RandomSwimmingGoal(this, 1.0D, 1) {
			private final double maxDistanceXZ = 20.0D; // Radius in X and Z directions
			private final double maxDistanceY = 5.0D; // Maximum vertical range (up or down)
			private final Random random = new Random();

			// Each coordinate is the current position plus r times twice the range minus the
			// range, with r from random.nextDouble(). So r = 0.75 gives +10 horizontally or +2.5
			// vertically, inside a box 40 wide and 10 tall. The block checked is the current block
			// position offset by the floored deltas, so a delta of -0.3 picks the block at -1.
			@Override
			protected Vec3 m_7037_() {
				for (int i = 0; i < 10; i++) { // 10 attempts to choose valid water
					// Generate random point within the defined bounds
					double x = BelugaWhaleEntity.this.m_20185_() + (random.nextDouble() * 2 * maxDistanceXZ)
							- maxDistanceXZ;
					double y = BelugaWhaleEntity.this.m_20186_() + (random.nextDouble() * 2 * maxDistanceY) - maxDistanceY;
					double z = BelugaWhaleEntity.this.m_20189_() + (random.nextDouble() * 2 * maxDistanceXZ)
							- maxDistanceXZ;

					// Check if the block at this position is a water block
					BlockPos blockPos = BelugaWhaleEntity.this.m_20183_().m_7918_(
							(int) Math.floor(x - BelugaWhaleEntity.this.m_20185_()),
							(int) Math.floor(y - BelugaWhaleEntity.this.m_20186_()),
							(int) Math.floor(z - BelugaWhaleEntity.this.m_20189_()));
					if (BelugaWhaleEntity.this.m_9236_().m_8055_(blockPos).m_60734_() == Blocks.f_49990_) {
						return new Vec3(x, y, z);
					}
				}

				// If no valid water is found after 10 attempts, return a random position
				// anyway
				double x = BelugaWhaleEntity.this.m_20185_() + (random.nextDouble() * 2 * maxDistanceXZ) - maxDistanceXZ;
				double y = BelugaWhaleEntity.this.m_20186_() + (random.nextDouble() * 2 * maxDistanceY) - maxDistanceY;
				double z = BelugaWhaleEntity.this.m_20189_() + (random.nextDouble() * 2 * maxDistanceXZ) - maxDistanceXZ;
				return new Vec3(x, y, z);
			}
		});

		this.f_21345_.m_25352_(4, new RandomLookAroundGoal(this));
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));

		this.f_21346_.m_25352_(3, new OwnerHurtByTargetGoal(this));
	}

	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	/**
	 * Returns 0.4 whatever pose or dimensions are passed; m_6972_ likewise ignores the pose and
	 * returns a fixed 3.0 by 1.0 size.
	 */
	protected float m_6431_(Pose pose, EntityDimensions dimensions) {
		return 0.4F;
	}

	/**
	 * Each call looks the sound up by name in ForgeRegistries.SOUND_EVENTS under the biodiverse
	 * namespace; m_7975_ and m_5592_ both use the hurt key.
	 */
	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("biodiverse:entity.beluga.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource dmagesource) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.beluga.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS
				.getValue(new ResourceLocation("biodiverse:entity.beluga.hurt"));
	}

	/**
	 * Damage of type DamageTypes.f_268722_ is refused outright, before the hostility logic or
	 * super.m_6469_ runs. When f_46443_ is false and m_7639_ is a Player, the flag is set and
	 * BELUGA_BOND is removed from every player in the m_82400_(16.0D) box, bystanders included, so
	 * the next scan in m_8119_ is less likely to find a holder. The hit itself still goes on to
	 * super.m_6469_.
	 */
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (source.m_276093_(DamageTypes.f_268722_)) {
			return false;
		}
		if (!this.m_9236_().f_46443_ && source.m_7639_() instanceof Player) {
			setHostileToPlayer(true); // Make the beluga hostile to the player
			List<Player> nearbyPlayers = this.m_9236_().m_45976_(Player.class,
					this.m_20191_().m_82400_(16.0D));
			for (Player player : nearbyPlayers) {
				player.m_21195_(BiodiverseModMobEffects.BELUGA_BOND.get()); // Remove bond effect from nearby players
			}

		}

		return super.m_6469_(source, amount);
	}

	/**
	 * Writes the texture name and hostility flag under "Texture" and "HostileToPlayer", the same
	 * keys m_7378_ reads.
	 */
	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", getTexture());
		compound.m_128379_("HostileToPlayer", isHostileToPlayer);

	}

	/**
	 * Each key is applied only if m_128441_ finds it, so a tag written without it keeps the
	 * defaults "beluga" and false.
	 */
	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("HostileToPlayer"))
			this.isHostileToPlayer = compound.m_128471_("HostileToPlayer");

	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_(3.0F, 1.0F);
	}

	/**
	 * Builds a fresh beluga from the registered type and runs m_6518_ with BREEDING and null extra
	 * data and tag; the ageable partner argument is not read.
	 */
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		BelugaWhaleEntity retval = BiodiverseModEntities.BELUGA_WHALE.get().m_20615_(serverWorld);
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()),
				MobSpawnType.BREEDING, null, null);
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

	/**
	 * A spot qualifies only if both the block at pos and the one at pos.m_7494_() are
	 * Blocks.f_49990_, on top of the IN_WATER placement and the MOTION_BLOCKING_NO_LEAVES
	 * heightmap.
	 */
	public static void init() {
		SpawnPlacements.m_21754_(BiodiverseModEntities.BELUGA_WHALE.get(), SpawnPlacements.Type.IN_WATER,
				Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos,
						random) -> world.m_8055_(pos).m_60734_() == Blocks.f_49990_
								&& world.m_8055_(pos.m_7494_()).m_60734_() == Blocks.f_49990_);
	}

	/**
	 * Starts from Mob.m_21552_() and overrides five attributes, plus Forge's SWIM_SPEED set to 2.
	 */
	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 2);
		builder = builder.m_22268_(Attributes.f_22276_, 25);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 4);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 2);
		return builder;
	}

	@Override
	protected PathNavigation m_6037_(Level level) {
		return new WaterBoundPathNavigation(this, level);
	}

	/**
	 * Plays the looping swim clip only while animationprocedure is "empty"; otherwise this
	 * controller stops.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			if (this.m_20072_()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.beluga.swim"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.beluga.swim"));
		}
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	/**
	 * Example: animationprocedure changes from "empty" to a clip name, so the second test passes,
	 * the controller is reset and told to play it once, and prevAnim takes the name. While it
	 * runs, both tests fail and the final lines return CONTINUE. Once the controller reports
	 * STOPPED, the first test passes again. If it is still STOPPED after setAnimation, the name
	 * goes back to "empty", and the next call sets prevAnim to "empty" and returns STOP.
	 */
	private PlayState procedurePredicate(AnimationState event) {
		if (!animationprocedure.equals("empty")
				&& event.getController().getAnimationState() == AnimationController.State.STOPPED
				|| (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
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

	/**
	 * f_20919_ rises by one per call, and the exact test against 20 means m_142687_ with KILLED
	 * and m_21226_ run once, on the twentieth call.
	 */
	protected void m_6153_() {
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(BelugaWhaleEntity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);

	}

	/**
	 * Both controllers use 4 as their transition length in ticks; "movement" drives the swim loop
	 * and "procedure" the one-shot clip.
	 */
	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * In water the parent movement is replaced. m_19920_ adds input, m_6478_ moves, and the motion
	 * is then damped and tilted here. Out of water, super.m_7023_ moves the whale and roll decays
	 * toward 0 with factor 0.1, while pitch is left as it was.
	 */
	@Override
	public void m_7023_(Vec3 travelVector) {
		if (this.m_20069_()) {
			// 1) Limit full 3D range if we’re too close to the nav target,
			// so we don’t skip right over it.
			boolean closeEnough = false;
			// The target is the centre of the path's end block. Within 3 blocks (squared distance
			// under 9) navigation is stopped and roll is suppressed. For example, dx=2, dy=2, dz=0
			// gives 8, which counts as close.
			if (this.m_21573_().m_26572_()) {
				BlockPos targetPos = this.m_21573_().m_26567_();
				Vec3 target = new Vec3(targetPos.m_123341_() + 0.5, targetPos.m_123342_() + 0.5, targetPos.m_123343_() + 0.5);
				double dx = target.f_82479_ - this.m_20185_();
				double dy = target.f_82480_ - this.m_20186_();
				double dz = target.f_82481_ - this.m_20189_();
				double distanceSq = dx * dx + dy * dy + dz * dz;
				// if we’re < 3 blocks away, flatten movement
				if (distanceSq < 9.0) { // 3^2
					closeEnough = true;
					// This stops the navigation “dead zone,” so it doesn’t oscillate at the end
					this.m_21573_().m_26573_();
				}
			}

			this.m_19920_(this.m_6113_(), travelVector);
			this.m_6478_(MoverType.SELF, this.m_20184_());
			// Keeps 90% of the motion each call, so 0.5 drops to 0.45 and then 0.405; the small
			// downward drift that follows is added only while m_5448_ is null.
			this.m_20256_(this.m_20184_().m_82490_(0.9D));

			if (this.m_5448_() == null) {
				this.m_20256_(this.m_20184_().m_82520_(0.0D, -0.005D, 0.0D));
			}

			// ----- Smooth Pitch and Body Rotation -----
			Vec3 motion = this.m_20184_();
			double horizontalSpeed = Math.sqrt(motion.f_82479_ * motion.f_82479_ + motion.f_82481_ * motion.f_82481_);

			// Base pitch angle based on vertical motion:
			float targetPitch = (float) -Mth.m_14136_(motion.f_82480_, horizontalSpeed) * (180F / (float) Math.PI);
			targetPitch = Mth.m_14036_(targetPitch, -25.0F, 25.0F);

			// Dampen pitch if blocks above/below are non-water,
			// checking 4 blocks straight up or down:
			float pitchFactor = 1.0F;
			int maxCheck = 4;
			if (motion.f_82480_ > 0) {
				for (int i = 1; i <= maxCheck; i++) {
					BlockPos posAbove = this.m_20183_().m_6630_(i);
					if (!this.m_9236_().m_8055_(posAbove).m_60713_(Blocks.f_49990_)) {
						// Partial pitch. If first block is non-water,
						// factor = 1/4; second block is 2/4, etc.
						pitchFactor = (float) i / maxCheck;
						break;
					}
				}
			}
			if (motion.f_82480_ < 0) {
				for (int i = 1; i <= maxCheck; i++) {
					BlockPos posBelow = this.m_20183_().m_6625_(i);
					if (!this.m_9236_().m_8055_(posBelow).m_60713_(Blocks.f_49990_)) {
						pitchFactor = Math.min(pitchFactor, (float) i / maxCheck);
						break;
					}
				}
			}
			// If we are not moving much vertically or horizontally, pitch ~ 0
			if (horizontalSpeed < 0.001 && Math.abs(motion.f_82480_) < 0.001) {
				pitchFactor = 0.0F;
			}

			// Scale the final pitch by that factor so we smoothly
			// bring pitch down to zero near non-water blocks
			targetPitch *= pitchFactor;

			// ----- Smooth pitch -----
			float smoothSpeed = 0.1F;
			// Pitch is eased twice, both times with factor 0.1, so bodyPitch trails smoothedPitch,
			// which itself trails the target.
			this.smoothedPitch = Mth.m_14179_(smoothSpeed, this.smoothedPitch, targetPitch);
			this.m_146926_(this.smoothedPitch);
			this.prevBodyPitch = this.bodyPitch;
			this.bodyPitch = Mth.m_14179_(smoothSpeed, this.bodyPitch, this.smoothedPitch);

			// ----- Body Yaw Smoothing -----
			this.smoothedYaw = Mth.m_14179_(smoothSpeed, this.smoothedYaw, this.m_146908_());

			// Calculate Z-tilt for realistic turning dynamics
			this.prevZTilt = this.zTilt;
			// Example: a yaw change of 3 degrees since f_19859_ gives a target of 3 × -4 = -12, so
			// turning one way rolls the opposite sign, and a change of 10 is first bounded to 4,
			// giving -16.
			if (!closeEnough) {
				// Only do the roll effect if we still have movement freedom
				float rawDeltaYaw = Mth.m_14177_(this.m_146908_() - this.f_19859_);
				float clampedYaw = Mth.m_14036_(rawDeltaYaw, -4.0F, 4.0F);

				float targetZTilt = Mth.m_14036_(clampedYaw * -4.0F, -50.0F, 50.0F);
				this.zTilt = Mth.m_14179_(0.15F, this.zTilt, targetZTilt);
			} else {
				// If we are suppressing movement, roll goes back to zero
				this.zTilt = Mth.m_14179_(0.15F, this.zTilt, 0.0F);
			}

			// Copied straight from m_146908_ with no easing, unlike smoothedYaw.
			this.f_20883_ = this.m_146908_();

		} else {
			super.m_7023_(travelVector);
			this.prevZTilt = this.zTilt;
			this.zTilt = Mth.m_14179_(0.1F, this.zTilt, 0.0F);
		}
	}

	/**
	 * Follows a swimming player and grants BELUGA_BOND, which m_8119_ then picks up. The MOVE and
	 * LOOK flags keep it from running alongside other goals holding those flags, such as random
	 * swimming and looking around.
	 */
	private class BelugaSwimWithPlayerGoal extends Goal {
		private final double speedModifier;
		@Nullable
		private Player player;

		public BelugaSwimWithPlayerGoal(double speedModifier) {
			this.speedModifier = speedModifier;
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK));
		}

		/**
		 * The search runs on every check, and player stays null, so the goal stays off, when no
		 * player within 10 passes the test.
		 */
		public boolean m_8036_() {
			TargetingConditions conditions = TargetingConditions.m_148353_().m_26883_(10.0D)
					.m_26888_(
							(entity) -> {
								// Exclude the target if the beluga is attacking it
								return entity.m_6069_() && BelugaWhaleEntity.this.m_5448_() != entity;
							});
			this.player = BelugaWhaleEntity.this.m_9236_().m_45946_(conditions, BelugaWhaleEntity.this);
			return this.player != null;
		}

		/**
		 * Keeps going while that player still passes m_6069_ and m_20280_ stays under 100, the
		 * square of 10, just as the 9 test in m_8037_ stands for 3.
		 */
		public boolean m_8045_() {
			return this.player != null && this.player.m_6069_()
					&& BelugaWhaleEntity.this.m_20280_(this.player) < 100.0D;
		}

		/**
		 * Grants the bond on start: 200 ticks (10 seconds) at amplifier 0, not ambient, visible,
		 * and credited to this whale.
		 */
		public void m_8056_() {
			this.player.m_147207_(new MobEffectInstance(BiodiverseModMobEffects.BELUGA_BOND.get(), 200, 0, false, true),
					BelugaWhaleEntity.this);
		}

		/**
		 * Clears the player so a later start must search again, and stops the path this goal set.
		 */
		public void m_8041_() {
			this.player = null;
			BelugaWhaleEntity.this.m_21573_().m_26573_();
		}

		/**
		 * Each call faces the player, passing m_8085_() + 20 and m_8132_, then halts the path
		 * within 3 blocks and otherwise re-paths toward the player at speedModifier, 1.2 here. The
		 * null guard covers a call after m_8041_.
		 */
		public void m_8037_() {
			if (this.player == null)
				return;
			BelugaWhaleEntity.this.m_21563_().m_24960_(this.player,
					BelugaWhaleEntity.this.m_8085_() + 20, BelugaWhaleEntity.this.m_8132_());

			double distanceSq = BelugaWhaleEntity.this.m_20280_(this.player);

			// If distance is < 3 => stop navigation so no over-correction
			if (distanceSq < 9.0D) {
				// 3^2
				BelugaWhaleEntity.this.m_21573_().m_26573_();
			} else {
				// otherwise keep chasing
				BelugaWhaleEntity.this.m_21573_().m_5624_(this.player, this.speedModifier);
			}

			// Randomly reapply the bond while the player keeps swimming
			if (this.player.m_6069_() && this.player.m_9236_().f_46441_.m_188503_(10) == 0) {
				// m_188503_(10) == 0 gives a one-in-ten chance per call, so while the player
				// swims, the 200-tick effect is refreshed about every 10 calls and seldom runs out
				// before m_8119_ checks it.
				this.player
						.m_147207_(
								new MobEffectInstance(BiodiverseModMobEffects.BELUGA_BOND.get(), 200, 0, false, true),
								BelugaWhaleEntity.this);
			}
		}
	}
}
