/*
 * A GeckoLib-animated water mob that swims with smooth swimming move and look controls and
 * water-bound navigation, and either panics or wanders by swimming. Each call of m_6075_ first
 * runs the inherited work and then hands the octopus to OctopusIdle2Procedure. Two animation
 * controllers share the plain field animationprocedure and its twin prevAnim. While that field is
 * "empty" the movement controller loops swim or idle. Any other value is played once by the
 * procedure controller, which then writes "empty" back. Natural spawning requires Blocks.f_49990_
 * both at the spawn position and at pos.m_7494_().
 */
package net.mcreator.biodiverse.entity;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.OctopusIdle2Procedure;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.SmoothSwimmingLookControl;
import net.minecraft.world.entity.ai.control.SmoothSwimmingMoveControl;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomSwimmingGoal;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.ai.navigation.WaterBoundPathNavigation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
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

public class GiantOctopusEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced string that starts as "undefined"; only getSyncedAnimation and setAnimation touch it,
	 * and neither predicate reads it, since they work from animationprocedure.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(GiantOctopusEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced string read by getTexture and defaulting to "giantoctopus"; this class has no setter
	 * for it.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(GiantOctopusEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * One GeckoLib cache per entity, built when the field is initialised and returned as is by
	 * getAnimatableInstanceCache.
	 */
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Unsynced animation request: "empty" gives control to movementPredicate, and any other string
	 * is used as a GeckoLib animation name and played once by procedurePredicate.
	 */
	public String animationprocedure = "empty";

	public GiantOctopusEntity(PlayMessages.SpawnEntity packet, Level world) {
		// The message contents are ignored; the entity is built from the registered GIANT_OCTOPUS
		// type, so that registry object must already be available.
		this(BiodiverseModEntities.GIANT_OCTOPUS.get(), world);
	}

	public GiantOctopusEntity(EntityType<GiantOctopusEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6f);
		this.m_21441_(BlockPathTypes.WATER, 0);
		// Assigned after super(...), so these swimming controllers overwrite whatever the
		// superclass constructor put in these fields.
		this.f_21342_ = new SmoothSwimmingMoveControl(this, 85, 10, 0.02F, 0.1F, true);
		this.f_21365_ = new SmoothSwimmingLookControl(this, 10);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Defaults are defined after super.m_8097_() so the inherited entries are in place first.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "giantoctopus");
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Forge's spawning packet is what leads the client to the PlayMessages.SpawnEntity
		// constructor above.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected PathNavigation m_6037_(Level world) {
		return new WaterBoundPathNavigation(this, world);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// PanicGoal gets the smaller number, so it wins over RandomSwimmingGoal when both want to
		// run; the swimming goal is given speed 1 and 40 as its interval argument.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.2));
		this.f_21345_.m_25352_(2, new RandomSwimmingGoal(this, 1, 40));
	}

	@Override
	public MobType m_6336_() {
		return MobType.f_21644_;
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		// Looked up in the Forge sound registry on every call; the key has no namespace, so it
		// resolves under "minecraft".
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Runs after the superclass work on every call, receiving the level from m_9236_ and the
		// octopus itself.
		OctopusIdle2Procedure.execute(this.m_9236_(), this);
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
		// One condition checks the block at pos, the other the block at pos.m_7494_(), and both
		// must be Blocks.f_49990_ for the spawn to be allowed.
		SpawnPlacements.m_21754_(BiodiverseModEntities.GIANT_OCTOPUS.get(), SpawnPlacements.Type.IN_WATER, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world.m_8055_(pos).m_60734_() == Blocks.f_49990_ && world.m_8055_(pos.m_7494_()).m_60734_() == Blocks.f_49990_);
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		// Of the four mobs here, only the octopus sets ForgeMod.SWIM_SPEED, giving it 0.3.
		builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 0.3);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// Movement animations are chosen only while no procedure animation is pending; otherwise
		// STOP gives the model to the procedure controller.
		if (this.animationprocedure.equals("empty")) {
			if (event.isMoving())
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.octopus.swim"));
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.octopus.idle"));
		}
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Precedence is (request set and controller STOPPED) or (request changed since last frame
		// and not "empty"). Example: animationprocedure becomes N while prevAnim is "empty", so
		// the second half holds and N is reset and started; on later frames the controller is
		// running and N equals prevAnim, so control drops to CONTINUE and N keeps playing.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// If the controller still reports STOPPED right after the set, N has finished: the
			// request is cleared and the controller is reset so the next request starts fresh.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			// With no request, prevAnim is cleared so that asking for the same name again counts
			// as a change.
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// f_20919_ goes up by one on each call, and at exactly 20 the entity is removed as KILLED
		// and m_21226_ runs; because the test is ==, this happens once, on the step from 19 to 20.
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
		// Both controllers use a 4-tick transition; the predicates above make sure at most one of
		// them plays at a time.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
