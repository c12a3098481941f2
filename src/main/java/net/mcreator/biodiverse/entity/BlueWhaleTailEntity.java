/*
 * Keeps a tail segment behind another entity on the server side. Each m_8119_ call reads
 * owner_uuid and follow_segment_uuid from persistent data and looks both entities up in the
 * ServerLevel. It then moves the tail halfway toward a point eight blocks behind the followed
 * entity and copies that entity's yaw. Hits are handed to the owner while it lives. The texture
 * name is kept in synched entity data and NBT, and two GeckoLib controllers share the
 * animationprocedure field: the swim loop runs while it is "empty", and the procedure controller
 * plays any other name once.
 */
package net.mcreator.biodiverse.entity;

import java.util.UUID;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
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
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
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

/**
 * The blue whale's last segment. BlueWhaleBodySpawnProcedure gives it the persistent owner_uuid
 * (the head) and follow_segment_uuid (the body); it trails the body as the body trails the head.
 */
public class BlueWhaleTailEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Both keys are registered on this class with the string serializer, and m_8097_ gives them
	 * their starting values "undefined" and "bluewhale".
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BlueWhaleTailEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BlueWhaleTailEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Read and cleared by the two predicates below. "empty" means no one-shot animation is
	 * waiting, and the procedure predicate resets it to "empty" once its animation stops.
	 */
	public String animationprocedure = "empty";

	public BlueWhaleTailEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.BLUE_WHALE_TAIL.get(), world);
	}

	public BlueWhaleTailEntity(EntityType<BlueWhaleTailEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_274367_(0.6f);
		m_21530_();
		this.m_21441_(BlockPathTypes.WATER, 0);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Every later step, including the casts to ServerLevel, sits behind this check, so it must
		// stay first.
		if (this.m_9236_().m_5776_())
			return;
		UUID ownerUUID = null;
		UUID followSegmentUUID = null;
		// Both strings are parsed in one try block. A malformed owner_uuid throws before
		// follow_segment_uuid is read, which leaves both null, and the tail is then removed below.
		// A malformed follow_segment_uuid alone leaves only followSegmentUUID null, so the tail
		// falls back to the owner.
		try {
			String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
			String followSegmentUUIDString = this.getPersistentData().m_128461_("follow_segment_uuid");
			// An empty string leaves the UUID null without reaching UUID.fromString.
			if (!ownerUUIDString.isEmpty())
				ownerUUID = UUID.fromString(ownerUUIDString);
			if (!followSegmentUUIDString.isEmpty())
				followSegmentUUID = UUID.fromString(followSegmentUUIDString);
		} catch (IllegalArgumentException e) {
			// Invalid UUID format
		}
		// A null UUID skips the lookup entirely, and the result stays null.
		Entity ownerEntity = ownerUUID == null ? null : ((ServerLevel) this.m_9236_()).m_8791_(ownerUUID);
		Entity followEntity = followSegmentUUID == null ? null : ((ServerLevel) this.m_9236_()).m_8791_(followSegmentUUID);
		// Without its body the tail trails the head itself.
		if (followEntity == null)
			followEntity = ownerEntity;
		// No living head: the tail goes with it.
		if (!(ownerEntity instanceof LivingEntity livingOwner && livingOwner.m_6084_())) {
			this.m_6074_();
			return;
		}
		// Half the gap to 8 blocks behind the followed entity, along its facing, is closed each
		// tick, as BlueWhaleBodyEntity does.
		float followYaw = followEntity.m_146908_();
		double angleRad = Math.toRadians(followYaw);
		// Here followEntity cannot be null: it is the found segment or else the living owner. For
		// yaw 0 the target lies 8 blocks toward negative Z (sin 0 = 0, cos 0 = 1). For yaw 90 it
		// lies 8 blocks toward positive X, at the same Z.
		double targetX = followEntity.m_20185_() + Math.sin(angleRad) * 8.0;
		double targetZ = followEntity.m_20189_() - Math.cos(angleRad) * 8.0;
		// Each axis moves 0.5 of the remaining gap. A tail at x = 10 with targetX = 18 goes to 14,
		// then 16, then 17 on later calls if the leader stands still. Y heads for the followed
		// entity's own height, with no offset.
		this.m_6034_(Mth.m_14139_(0.5, this.m_20185_(), targetX), Mth.m_14139_(0.5, this.m_20186_(), followEntity.m_20186_()), Mth.m_14139_(0.5, this.m_20189_(), targetZ));
		// The followed entity's yaw is copied into m_146922_, f_20883_, f_20885_ and m_5616_, so
		// all four match it on the same call.
		this.m_146922_(followYaw);
		this.f_20883_ = followYaw;
		this.f_20885_ = followYaw;
		this.m_5616_(followYaw);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// These are starting values only. m_7378_ may replace TEXTURE from NBT, but ANIMATION is
		// never written to or read from NBT in this class.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "bluewhale");
	}

	public void setTexture(String texture) {
		// Writing through the synched data is what lets a server-side change reach clients.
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
		return MobType.f_21640_;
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
		if (source.m_276093_(DamageTypes.f_268612_))
			return false;
		// While the head lives, the hit lands on the head.
		String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
		// The owner is looked up fresh on every hit. An empty or malformed owner_uuid, a missing
		// owner or a dead one all fall through to this entity's own handling at the end.
		if (!ownerUUIDString.isEmpty()) {
			try {
				Entity ownerEntity = ((ServerLevel) this.m_9236_()).m_8791_(UUID.fromString(ownerUUIDString));
				// Returning the owner's result means super.m_6469_ is not run for this entity
				// while the owner is alive.
				if (ownerEntity instanceof LivingEntity livingOwner && livingOwner.m_6084_())
					return livingOwner.m_6469_(source, amount);
			} catch (IllegalArgumentException e) {
				// Invalid UUID format
			}
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Only the texture is written here. The animation name is not saved, and the UUIDs come
		// from persistent data rather than this tag.
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// A tag without "Texture" keeps the "bluewhale" default from m_8097_.
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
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
		// Each m_22268_ call returns the builder, which is reassigned for the next one. Besides
		// the common mob values, ForgeMod.SWIM_SPEED is set to 0.3.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 300);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		builder = builder.m_22268_(ForgeMod.SWIM_SPEED.get(), 0.3);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// The swim loop plays only while no procedure animation is pending. Any other name returns
		// STOP, so the two controllers do not both play.
		if (animationprocedure.equals("empty")) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.HumpbackSwim"));
		}
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Starts the named animation when the name is new (differs from prevAnim), or when the
		// controller has stopped with a name still pending. Only a change of name forces a reset
		// before setAnimation.
		if ((!animationprocedure.equals("empty") && event.getController().getAnimationState().equals(AnimationController.State.STOPPED))
				|| (!(animationprocedure.equals(prevAnim)) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			// Worked case for a pending "x": the first call resets, plays "x" and stores prevAnim
			// = "x". When "x" ends, the controller reports STOPPED, so the first condition holds
			// again. This check then finds it still STOPPED, clears animationprocedure to "empty"
			// and resets, and the next call returns STOP.
			if (event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
				animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			// Clearing prevAnim means the same name set again later counts as new, so it is reset
			// and replayed.
			prevAnim = "empty";
			return PlayState.STOP;
		}
		// Also reached while an animation is still playing and neither start condition holds. In
		// that case prevAnim already equals animationprocedure.
		prevAnim = animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// f_20919_ grows by one per call. Only on reaching exactly 20 is the entity removed with
		// reason KILLED and m_21226_ called; later calls pass 20 and never repeat this.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(Entity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	/**
	 * ANIMATION is separate from animationprocedure, and nothing in this class copies one into the
	 * other.
	 */
	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a transition length of 4 and read the same animationprocedure
		// field. The names "movement" and "procedure" tell them apart within this entity.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
