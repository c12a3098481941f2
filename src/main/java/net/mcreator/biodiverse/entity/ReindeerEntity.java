/*
 * Defines a wild reindeer mob that wanders, panics, breeds and sprints after being hurt, and
 * drives its GeckoLib model through two animation controllers. Two synced strings hold an
 * animation name and a texture name, and getTexture reads the texture. The plain
 * animationprocedure field decides which controller plays. While it is "empty", the movement
 * controller loops idle or walk. Otherwise the procedure controller plays that named clip once and
 * then sets the field back to "empty".
 */
package net.mcreator.biodiverse.entity;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.ReindeerSprintProcedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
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
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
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

public class ReindeerEntity extends Animal implements GeoEntity {
	/**
	 * Key for a synced animation-name string, written by setAnimation and read by
	 * getSyncedAnimation; both animation predicates read the local animationprocedure field
	 * instead.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(ReindeerEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Key for the synced texture name; m_8097_ gives it the starting value "reindeer" and
	 * getTexture reads it.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(ReindeerEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Per-instance GeckoLib animation state, handed back by getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Name of a one-shot clip to play, or "empty" for none; it is a plain field, not synced data,
	 * so each side keeps its own copy, and procedurePredicate sets it back to "empty" once the
	 * clip stops.
	 */
	public String animationprocedure = "empty";

	/**
	 * Builds the entity from a network spawn message; the packet contents are not read, only the
	 * registered REINDEER type and the level are used.
	 */
	public ReindeerEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.REINDEER.get(), world);
	}

	public ReindeerEntity(EntityType<ReindeerEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(1f);
	}

	@Override
	protected void m_8097_() {
		// Super runs first, then the two keys get their starting values: "undefined" for the
		// animation and "reindeer" for the texture.
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "reindeer");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Returns Forge's NetworkHooks spawn packet in place of the inherited one.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// When goals compete, a lower priority number wins, so floating (0) and panic (1) take
		// over from breeding, strolling and looking around; no goal uses priority 2.
		this.f_21345_.m_25352_(0, new FloatGoal(this));
		// Panic moves at 1.3 times base speed, while breeding and strolling use 1.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.3));
		this.f_21345_.m_25352_(3, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, (float) 6));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
	}

	@Override
	public SoundEvent m_7515_() {
		// Each call looks the sound up by id in Forge's registry; the ambient and hurt ids are in
		// the biodiverse namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:reindeer.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:reindeer.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		// This id has no namespace, so it resolves in the default minecraft namespace.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// A hurt reindeer sprints for 100 ticks while it flees.
		ReindeerSprintProcedure.execute(this.m_9236_(), this);
		// The sprint procedure runs before super, so it fires on every call even when super
		// rejects the damage and returns false.
		return super.m_6469_(source, amount);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The offspring is a new REINDEER in the level; unlike the rhino and wildebeest, no
		// m_6518_ call follows, so no spawn setup runs for it.
		return BiodiverseModEntities.REINDEER.get().m_20615_(serverWorld);
	}

	public static void init() {
		// Spawns use on-ground placement at the MOTION_BLOCKING_NO_LEAVES height and are accepted
		// only when the block state at pos.m_7495_() is Blocks.f_50440_; the type, reason and
		// random arguments are ignored.
		SpawnPlacements.m_21754_(BiodiverseModEntities.REINDEER.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Starts from the Mob.m_21552_() defaults and overrides five attributes; each m_22268_
		// call returns the builder, and the result is reassigned at every step.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// This controller plays only while no one-shot clip is pending; otherwise it returns STOP
		// and leaves the procedure controller to run.
		if (this.animationprocedure.equals("empty")) {
			// Idle needs both no movement and a limb swing strictly inside -0.15 to 0.15; for
			// example, a swing of 0.2 with no movement still picks walk.
			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.reindeer.idle"));
			}
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.reindeer.walk"));
		}
		return PlayState.STOP;
	}

	/**
	 * Clip name the procedure controller saw on its previous call, used to tell a new request
	 * apart from one already playing.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// By operator precedence this reads as (pending and controller stopped) or (name differs
		// from prevAnim and is not "empty"). Example: the field goes from "empty" to "a" while
		// prevAnim is "empty", so the controller is reset and "a" starts. Later calls made while
		// "a" is still running match neither branch and return CONTINUE.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			// A reset happens only when the name changed; when the same name re-enters because the
			// controller stopped, it is set again without a reset.
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// If the controller reports STOPPED right after the clip is set, the request is
			// finished: the field returns to "empty", which hands playback back to the movement
			// controller.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			// With nothing pending, prevAnim is cleared so the next request counts as new and gets
			// a reset.
			prevAnim = "empty";
			return PlayState.STOP;
		}
		// Recorded on every non-STOP pass; if the field was just cleared above, prevAnim becomes
		// "empty" as well.
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// Counts calls in f_20919_; the equality test fires once, on the 20th call, and then
		// removes the entity as KILLED and calls m_21226_.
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
		// Writes only the synced ANIMATION value; animationprocedure is left unchanged.
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 4-tick transition, and their predicates split playback according
		// to whether animationprocedure is "empty".
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
