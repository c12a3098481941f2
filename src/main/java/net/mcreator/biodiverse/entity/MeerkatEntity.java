/*
 * A GeckoLib-animated burrowing animal. It remembers the DIRT_BURROW block found at its spawn,
 * stores it in NBT as HomeX/HomeY/HomeZ and exposes it to MeerkatWalkToBurrowGoal. Any damage it
 * takes stamps the game time into a static shared by every meerkat, which the burrow goal reads;
 * the enteringBurrow flag is set and read from outside through the accessors. Initial spawn runs
 * MeerkatCanEnterProcedure after home detection, and spawn placement is decided by
 * MeerkatSpawnsProcedure. Animation uses the shared movement/procedure controller pair driven by
 * animationprocedure.
 */
package net.mcreator.biodiverse.entity;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.ai.goal.MeerkatWalkToBurrowGoal;
import net.mcreator.biodiverse.init.BiodiverseModBlocks;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.MeerkatCanEnterProcedure;
import net.mcreator.biodiverse.procedures.MeerkatSpawnsProcedure;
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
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

public class MeerkatEntity extends Animal implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(MeerkatEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(MeerkatEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced boolean that starts true; nothing in this class reads it or changes it.
	 */
	public static final EntityDataAccessor<Boolean> DATA_canenter = SynchedEntityData.m_135353_(MeerkatEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Game time of the last alert, shared by every meerkat: MeerkatWalkToBurrowGoal sends each
	 * meerkat with a home to its burrow for 40 ticks after it.
	 */
	public static long lastMeerkatAlertTime;
	/**
	 * Runtime-only flag: m_7380_ and m_7378_ do not save it, so it is false again after the
	 * meerkat is reloaded.
	 */
	private boolean enteringBurrow = false;
	/**
	 * The burrow block it came out of or spawned on; null when it has none.
	 */
	@Nullable
	private BlockPos homePos;
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * "empty" hands animation to the walk/idle loop; any other value is played once by the
	 * procedure controller.
	 */
	public String animationprocedure = "empty";

	public MeerkatEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The message contents are unused; the registered MEERKAT type is used instead.
		this(BiodiverseModEntities.MEERKAT.get(), world);
	}

	public MeerkatEntity(EntityType<MeerkatEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6f);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "meerkat");
		// DATA_canenter is defined alongside the two string entries, after the superclass data.
		this.f_19804_.m_135372_(DATA_canenter, true);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// The burrow goal has a smaller number than PanicGoal, so it is preferred when both can
		// start.
		this.f_21345_.m_25352_(1, new MeerkatWalkToBurrowGoal(this));
		this.f_21345_.m_25352_(2, new PanicGoal(this, 1.4));
		this.f_21345_.m_25352_(3, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, (float) 6));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.meerkat.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.meerkat.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		// Unlike the hippo and musk ox, all three sounds come from the "biodiverse" namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.meerkat.death"));
	}

	/**
	 * Plain getter with no synchronisation, so its value is only what this side's instance has
	 * set.
	 */
	public boolean isEnteringBurrow() {
		return this.enteringBurrow;
	}

	public void setEnteringBurrow(boolean value) {
		this.enteringBurrow = value;
	}

	@Nullable
	public BlockPos getHomePos() {
		return this.homePos;
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// A hurt meerkat raises the alert for all meerkats.
		lastMeerkatAlertTime = this.m_9236_().m_46467_();
		// The time is written before super.m_6469_ runs, so it is recorded even if the superclass
		// rejects the damage and returns false.
		return super.m_6469_(source, amount);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Only the block at m_20183_().m_7495_() is checked, once, when m_6518_ runs; homePos is
		// never updated after that.
		BlockPos below = this.m_20183_().m_7495_();
		if (world.m_8055_(below).m_60713_(BiodiverseModBlocks.DIRT_BURROW.get()))
			this.homePos = below;
		// Runs after homePos is decided and gets the level accessor and the meerkat.
		MeerkatCanEnterProcedure.execute(world, this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Keys are written only when a home exists, so a meerkat without one writes no Home
		// entries.
		if (this.homePos != null) {
			compound.m_128405_("HomeX", this.homePos.m_123341_());
			compound.m_128405_("HomeY", this.homePos.m_123342_());
			compound.m_128405_("HomeZ", this.homePos.m_123343_());
		}
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Only HomeX is checked for presence; HomeY and HomeZ are read without their own checks.
		if (compound.m_128441_("HomeX"))
			this.homePos = new BlockPos(compound.m_128451_("HomeX"), compound.m_128451_("HomeY"), compound.m_128451_("HomeZ"));
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// No m_6518_ call here, so a bred meerkat gets no homePos from this method and does not
		// pass through MeerkatCanEnterProcedure along this path.
		return BiodiverseModEntities.MEERKAT.get().m_20615_(serverWorld);
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		// True only for stacks that match Items.f_42581_; every other item is rejected.
		return stack.m_150930_(Items.f_42581_);
	}

	public static void init() {
		SpawnPlacements.m_21754_(BiodiverseModEntities.MEERKAT.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> {
					// Coordinates are split out because MeerkatSpawnsProcedure takes ints; its
					// boolean alone decides the placement.
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return MeerkatSpawnsProcedure.execute(world, x, y, z);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// Builds on the Mob base attributes with five values; of the four mobs here, the meerkat's
		// 6 is the smallest value for f_22276_.
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 6);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 1);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			// Idle requires no movement and a limb swing strictly inside the band from -0.15 to
			// 0.15; anything else loops walk.
			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.meerkat.idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.meerkat.walk"));
		}
		// A pending procedure animation stops this controller so the two never play at once.
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Entered when a request is set and either the controller has stopped or the request
		// differs from last frame's; otherwise a running request simply continues.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// STOPPED right after the set means the one-shot is over, so the request is cleared
			// and the controller reset.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			// Clearing prevAnim with no request pending lets the same animation name be requested
			// again.
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		++this.f_20919_;
		// At exactly 20 the entity is removed as KILLED and m_21226_ runs; later calls cannot
		// match again.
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
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		// Two controllers with a 4-tick blend each, and animationprocedure decides which one has
		// the model.
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
