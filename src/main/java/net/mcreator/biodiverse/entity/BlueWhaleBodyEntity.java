/*
 * Defines one body segment of a chained whale that trails behind another entity and has no
 * path-following of its own while it has a living owner. On the server, each update reads the
 * owner and followed-segment UUIDs from persistent data, then lerps the segment toward a point 8
 * blocks behind the followed entity. It copies that entity's facing and, from a whale or another
 * segment, its pitch and tilt values, so a chain of segments passes orientation down its length.
 * Damage is forwarded to the living owner, and the segment removes itself once the owner is gone.
 * Texture and animation names travel through synced entity data, and two animation controllers
 * play a looping swim or a one-shot named animation.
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

public class BlueWhaleBodyEntity extends PathfinderMob implements GeoEntity {
	/**
	 * Synced keys registered against this class; defaults are set in the data-definition override
	 * below, and only TEXTURE is also written to the save tag.
	 */
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.<Boolean>m_135353_(BlueWhaleBodyEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.<String>m_135353_(BlueWhaleBodyEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.<String>m_135353_(BlueWhaleBodyEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private boolean swinging;
	private boolean lastloop;
	/**
	 * Swing fields are not read or written anywhere in this class.
	 */
	private long lastSwing;
	/**
	 * Previous/current orientation pairs that can be interpolated between updates; tick fills them
	 * from the followed entity.
	 */
	public float prevHeadYaw = 0.0f;
	public float prevBodyYaw = 0.0f;
	public float prevTailYaw = 0.0f;
	public float bodyPitch = 0.0f;
	public float prevBodyPitch = 0.0f;
	public float smoothedPitch = 0.0f;
	public float zTilt = 0.0f;
	public float prevZTilt = 0.0f;

	public BlueWhaleBodyEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.BLUE_WHALE_BODY.get(), world);
	}

	/**
	 * Returns null on the client, when no owner UUID is stored, or when the server has no loaded
	 * entity with that UUID.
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
		return null;
	}

	public BlueWhaleBodyEntity(EntityType<BlueWhaleBodyEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(true);
		m_274367_(0.6f);
		m_21530_();
		this.m_21441_(BlockPathTypes.WATER, 0);
		// The custom move control applies a small upward push of 0.005 per update while in water,
		// and only steers while a MOVE_TO operation is active and navigation has not finished.
		this.f_21342_ = new MoveControl(this) {
			@Override
			public void m_8126_() {
				if (BlueWhaleBodyEntity.this.m_20069_()) {
					BlueWhaleBodyEntity.this.m_20256_(BlueWhaleBodyEntity.this.m_20184_().m_82520_(0.0, 0.005, 0.0));
				}
				if (this.f_24981_ == MoveControl.Operation.MOVE_TO && !BlueWhaleBodyEntity.this.m_21573_().m_26571_()) {
					double dx = this.f_24975_ - BlueWhaleBodyEntity.this.m_20185_();
					double dy = this.f_24976_ - BlueWhaleBodyEntity.this.m_20186_();
					double dz = this.f_24977_ - BlueWhaleBodyEntity.this.m_20189_();
					// atan2 gives the heading in radians; multiplying by 57.2957... turns it into
					// degrees, and subtracting 90 lines it up with the entity's yaw. Yaw turns at
					// most 10 degrees per update.
					float targetYaw = (float) (Mth.m_14136_(dz, dx) * 57.29577951308232) - 90.0F;
					float moveSpeed = (float) (this.f_24978_ * BlueWhaleBodyEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
					BlueWhaleBodyEntity.this.m_146922_(this.m_24991_(BlueWhaleBodyEntity.this.m_146908_(), targetYaw, 10.0F));
					BlueWhaleBodyEntity.this.f_20883_ = BlueWhaleBodyEntity.this.m_146908_();
					BlueWhaleBodyEntity.this.f_20885_ = BlueWhaleBodyEntity.this.m_146908_();
					if (BlueWhaleBodyEntity.this.m_20069_()) {
						BlueWhaleBodyEntity.this.m_7910_((float) BlueWhaleBodyEntity.this.m_21051_(Attributes.f_22279_).m_22135_());
						// Pitch is the negated angle of the rise over the horizontal distance, for
						// example dy=3 over 4 blocks gives atan2(3,4)=36.87, so the target is
						// -36.87. That value is wrapped, clamped to ±85 and approached at most 5
						// degrees per update.
						float targetPitch = -(float) (Mth.m_14136_(dy, (float) Math.sqrt(dx * dx + dz * dz)) * 57.29577951308232);
						targetPitch = Mth.m_14036_(Mth.m_14177_(targetPitch), -85.0F, 85.0F);
						BlueWhaleBodyEntity.this.m_146926_(this.m_24991_(BlueWhaleBodyEntity.this.m_146909_(), targetPitch, 5.0F));
						float pitchCos = Mth.m_14089_(BlueWhaleBodyEntity.this.m_146909_() * 0.017453292F);
						// Forward speed is scaled by the cosine of the current pitch, so a steep
						// dive moves less horizontally. Vertical speed is moveSpeed times the raw
						// height difference, so it grows with distance.
						BlueWhaleBodyEntity.this.m_21564_(pitchCos * moveSpeed);
						BlueWhaleBodyEntity.this.m_21567_((float) (moveSpeed * dy));
					} else {
						// Out of water the segment only crawls at 5 percent of its move speed.
						BlueWhaleBodyEntity.this.m_7910_(moveSpeed * 0.05F);
					}
				} else {
					// With no active move target, all three movement inputs are zeroed so the
					// segment drifts to a stop.
					BlueWhaleBodyEntity.this.m_7910_(0);
					BlueWhaleBodyEntity.this.m_21567_(0);
					BlueWhaleBodyEntity.this.m_21564_(0);
				}
			}
		};
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// All following logic runs only on the server, because it looks up entities by UUID
		// through ServerLevel.
		if (this.m_9236_().m_5776_())
			return;

		String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
		String followSegmentUUIDString = this.getPersistentData().m_128461_("follow_segment_uuid");

		UUID ownerUUID = null;
		UUID followSegmentUUID = null;
		// A malformed UUID string throws here. Both lookups are then skipped, but whichever parse
		// already succeeded keeps its value.
		try {
			if (!ownerUUIDString.isEmpty()) {
				ownerUUID = UUID.fromString(ownerUUIDString);
			}
			if (!followSegmentUUIDString.isEmpty()) {
				followSegmentUUID = UUID.fromString(followSegmentUUIDString);
			}
		} catch (IllegalArgumentException e) {
			// Invalid UUID format
		}

		Entity followEntity = null;
		Entity ownerEntity = null;

		if (followSegmentUUID != null) {
			followEntity = ((ServerLevel) this.m_9236_()).m_8791_(followSegmentUUID);
		}

		if (ownerUUID != null) {
			ownerEntity = ((ServerLevel) this.m_9236_()).m_8791_(ownerUUID);
			// Without a valid followed segment, the owner itself is followed, so the first segment
			// can trail the head directly.
			if (followEntity == null) {
				followEntity = ownerEntity;
			}
		}

		// A missing, non-living or dead owner discards the segment at once, so a chain cannot
		// outlive its head.
		if (ownerEntity instanceof LivingEntity livingOwner && livingOwner.m_6084_()) {
			if (followEntity != null) {
				// Trail behind the followed entity at a fixed distance along its facing
				double distanceBehind = 8.0;
				float followYaw = followEntity.m_146908_();
				double angleRad = Math.toRadians(followYaw);
				// The trail point sits 8 blocks behind the followed entity's yaw. At yaw 0 it is
				// (x, z-8); at yaw 90 it is (x+8, z). Y matches the followed entity exactly.
				double targetX = followEntity.m_20185_() + Math.sin(angleRad) * distanceBehind;
				double targetY = followEntity.m_20186_();
				double targetZ = followEntity.m_20189_() - Math.cos(angleRad) * distanceBehind;
				double lerpFactor = 0.5;
				// Moving halfway to the target each update gives a lag that shrinks geometrically:
				// from 0 toward 8 the segment goes to 4, then 6, then 7.
				double newX = Mth.m_14139_(lerpFactor, this.m_20185_(), targetX);
				double newY = Mth.m_14139_(lerpFactor, this.m_20186_(), targetY);
				double newZ = Mth.m_14139_(lerpFactor, this.m_20189_(), targetZ);
				this.m_6034_(newX, newY, newZ);
				// Previous values are saved before being overwritten so rendering can interpolate;
				// prevBodyYaw takes the yaw from before followYaw is applied below.
				this.prevBodyPitch = this.bodyPitch;
				this.prevZTilt = this.zTilt;
				this.prevBodyYaw = this.m_146908_();
				if (followEntity instanceof BlueWhaleEntity whale) {
					this.bodyPitch = whale.bodyPitch;
					this.smoothedPitch = whale.smoothedPitch;
					this.zTilt = whale.zTilt;
				} else if (followEntity instanceof BlueWhaleBodyEntity segment) {
					this.bodyPitch = segment.bodyPitch;
					this.smoothedPitch = segment.smoothedPitch;
					this.zTilt = segment.zTilt;
				}
				// Body, head and rotation yaw are all set to the followed entity's yaw, so the
				// segment never turns on its own while following.
				this.m_146922_(followYaw);
				this.f_20883_ = followYaw;
				this.f_20885_ = followYaw;
				this.m_5616_(followYaw);
			}
		} else {
			this.m_6074_();
		}
	}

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

	/**
	 * Segment index is kept only in persistent data, not in synced data, so the client reads 0
	 * unless it is set there separately.
	 */
	public int getSegmentIndex() {
		return this.getPersistentData().m_128451_("segment_index");
	}

	public void setSegmentIndex(int index) {
		this.getPersistentData().m_128405_("segment_index", index);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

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
		// One damage type is refused outright and never reaches the owner or this segment.
		if (source.m_276093_(DamageTypes.f_268612_)) {
			return false;
		}
		String ownerUUIDString = this.getPersistentData().m_128461_("owner_uuid");
		if (!ownerUUIDString.isEmpty()) {
			try {
				UUID ownerUUID = UUID.fromString(ownerUUIDString);
				Entity ownerEntity = ((ServerLevel) this.m_9236_()).m_8791_(ownerUUID);
				if (ownerEntity instanceof LivingEntity livingOwner && livingOwner.m_6084_()) {
					// Hits on any segment are passed to the living owner, and its result is
					// returned, so the chain shares one pool of health. With no living owner, the
					// segment takes the damage itself.
					return livingOwner.m_6469_(source, amount);
				}
			} catch (IllegalArgumentException e) {
				// Invalid UUID format
			}
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// The saved texture is restored only when the key exists, so older saves keep the default
		// "bluewhale".
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		// Dimensions are refreshed on every base update, so the fixed 7.5 by 6.5 box below is
		// always applied.
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return EntityDimensions.m_20395_((float) 7.5, (float) 6.5);
	}

	@Override
	public boolean m_6040_() {
		return true;
	}

	@Override
	public boolean m_6914_(LevelReader world) {
		// Spawning is allowed whenever the level reports no collisions with this entity, with no
		// light or block checks.
		return world.m_45784_(this);
	}

	@Override
	public boolean m_6063_() {
		return false;
	}

	public static void init() {
	}

	/**
	 * Base mob attributes plus overrides. The first value (0.3) is the speed attribute the move
	 * control multiplies by.
	 */
	public static AttributeSupplier.Builder createAttributes() {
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
		// The swim loop plays only while no one-shot animation is pending; otherwise this
		// controller stops and leaves the procedure controller in charge.
		if ((animationprocedure.equals("empty"))) {
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.HumpbackSwim"));
		}
		return PlayState.STOP;
	}

	/**
	 * prevAnim holds the animation name seen on the previous call, so a changed name can be told
	 * apart from one still running.
	 */
	String prevAnim = "empty";
	public String animationprocedure = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// A one-shot plays when a pending name exists and the controller has stopped, or when the
		// name differs from the last one. A new name forces a reset first, so it starts from its
		// beginning.
		if ((!animationprocedure.equals("empty") && event.getController().getAnimationState()
				.equals(AnimationController.State.STOPPED))
				|| (!(animationprocedure.equals(prevAnim)) && !animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
			// Once the one-shot has finished, the name reverts to "empty", which hands control
			// back to the swim loop on the next call.
			if (event.getController().getAnimationState().equals(AnimationController.State.STOPPED)) {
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
		// Counts up death frames; on the 20th the segment is removed as killed and drops its loot,
		// so a dead segment lingers for 20 updates.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(BlueWhaleBodyEntity.RemovalReason.KILLED);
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
		// Both controllers use a 4-tick transition and run side by side; their predicates make
		// sure only one plays at a time.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
