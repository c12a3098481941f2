/*
 * A GeckoLib-animated grazing animal with a shearable coat. MuskOxGrazeGoal occasionally asks
 * MuskOxEatAnimationProcedure whether to eat and then keeps the ox busy for 40 calls. When
 * DATA_Shearable is set, right-clicking with shears on the side where f_46443_ is false drops 1
 * plus m_188503_(3) qiviut, clears the flag and puts the texture back to "muskox". Texture and
 * shearability are synced and saved in NBT. MuskOxOnInitialEntitySpawnProcedure runs on initial
 * spawn and also for offspring, since m_142606_ calls m_6518_ itself.
 */
package net.mcreator.biodiverse.entity;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.procedures.MuskOxEatAnimationProcedure;
import net.mcreator.biodiverse.procedures.MuskOxOnInitialEntitySpawnProcedure;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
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
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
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

public class MuskOxEntity extends Animal implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(MuskOxEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(MuskOxEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced boolean that starts false; it is saved as "DataShearable" and cleared by shearing in
	 * m_6071_.
	 */
	public static final EntityDataAccessor<Boolean> DATA_Shearable = SynchedEntityData.m_135353_(MuskOxEntity.class, EntityDataSerializers.f_135035_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * "empty" lets the walk/idle loop run; any other value is played once by procedurePredicate.
	 */
	public String animationprocedure = "empty";

	public MuskOxEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.MUSK_OX.get(), world);
	}

	public MuskOxEntity(EntityType<MuskOxEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.6f);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "muskox");
		this.f_19804_.m_135372_(DATA_Shearable, false);
	}

	/**
	 * Unlike the other three mobs here, the texture can change, and this writes the synced value
	 * so clients follow.
	 */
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
	protected void m_8099_() {
		super.m_8099_();
		// FloatGoal has the largest number here, the reverse of the hippo and meerkat, so every
		// other goal is preferred over floating.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.5));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(3, new FollowParentGoal(this, 1.1));
		// Inner class instance, so it reaches the owning ox through MuskOxEntity.this.
		this.f_21345_.m_25352_(4, new MuskOxGrazeGoal());
		this.f_21345_.m_25352_(5, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(6, new LookAtPlayerGoal(this, Player.class, (float) 6));
		this.f_21345_.m_25352_(7, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(8, new FloatGoal(this));
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.muskox.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.muskox.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		// Runs after the superclass setup, passing only the musk ox, and does so for both natural
		// spawns and bred children.
		MuskOxOnInitialEntitySpawnProcedure.execute(this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Always written, so a reload keeps whatever texture and shearable state the ox had.
		compound.m_128359_("Texture", this.getTexture());
		compound.m_128379_("DataShearable", this.f_19804_.m_135370_(DATA_Shearable));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		// Each key is restored only if present; if a key is missing, the value set in m_8097_
		// stays ("muskox" or false).
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataShearable"))
			this.f_19804_.m_135381_(DATA_Shearable, compound.m_128471_("DataShearable"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand);
		// Sheared as the black bear is: only while the grazing has made the coat shearable.
		if (this.f_19804_.m_135370_(DATA_Shearable) && itemstack.m_41720_() instanceof ShearsItem && !this.m_6162_()) {
			// The state changes happen only when f_46443_ is false, but SUCCESS is returned
			// whenever the outer check passes, whatever that flag is.
			if (!this.m_9236_().f_46443_) {
				this.f_19804_.m_135381_(DATA_Shearable, false);
				// Shearing puts the texture back to the default set in m_8097_.
				this.setTexture("muskox");
				this.m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12344_, SoundSource.PLAYERS, 1, 1);
				// The drop count is 1 plus m_188503_(3), taken from the level's f_46441_.
				int count = 1 + this.m_9236_().f_46441_.m_188503_(3);
				this.m_19983_(new ItemStack(BiodiverseModItems.QIVIUT.get(), count));
				// Shear damage is skipped when m_150110_().f_35937_ is true; otherwise the stack
				// loses 1 and the callback runs m_21190_ with the hand.
				if (!sourceentity.m_150110_().f_35937_) {
					itemstack.m_41622_(1, sourceentity, e -> e.m_21190_(hand));
				}
			}
			return InteractionResult.SUCCESS;
		}
		// Anything other than a successful shear, including shears used when DATA_Shearable is
		// false, goes to the superclass interaction.
		return super.m_6071_(sourceentity, hand);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		MuskOxEntity retval = BiodiverseModEntities.MUSK_OX.get().m_20615_(serverWorld);
		// Calling m_6518_ with BREEDING and null data and tag makes the child go through
		// MuskOxOnInitialEntitySpawnProcedure like a natural spawn.
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	public static void init() {
		// No biome procedure names the musk ox: the plain animal rule, grass below.
		SpawnPlacements.m_21754_(BiodiverseModEntities.MUSK_OX.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.2);
		builder = builder.m_22268_(Attributes.f_22276_, 30);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 3);
		builder = builder.m_22268_(Attributes.f_22277_, 16);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			// Idle needs no movement and a limb swing strictly between -0.15 and 0.15; otherwise
			// walk loops.
			if (!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F)
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.muskox.idle"));
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.muskox.walk"));
		}
		// STOP while a procedure animation is pending, so only one controller plays.
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Starts or restarts the one-shot when the controller has stopped or the request changed;
		// a changed name is reset first so it plays from frame zero.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
			// STOPPED right after the set means the one-shot has ended: the request goes back to
			// "empty" and the controller is reset.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			// With no request, prevAnim is cleared so a repeated request counts as new.
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// Removal as KILLED fires once, on the call that brings the counter to 20.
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
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		// Each controller blends over 4 ticks; animationprocedure decides which one is active.
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Grazing: started as rarely as an eat-grass goal, when MuskOxEatAnimationProcedure says the
	 * musk ox starts eating; it then stands still while it eats.
	 */
	class MuskOxGrazeGoal extends Goal {
		/**
		 * Calls left in the current graze; m_8056_ sets it to 40 and m_8037_ counts it down.
		 */
		private int eatTime;

		MuskOxGrazeGoal() {
			// Claims MOVE, LOOK and JUMP, so other goals that need those flags cannot run while
			// grazing.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE, Goal.Flag.LOOK, Goal.Flag.JUMP));
		}

		@Override
		public boolean m_8036_() {
			// Gated by a draw of m_188503_ with bound 50 when m_6162_() is true and 1000
			// otherwise; only a draw of 0 goes on. Example: with bound 1000, 999 of the 1000
			// possible draws return false here.
			if (MuskOxEntity.this.f_19796_.m_188503_(MuskOxEntity.this.m_6162_() ? 50 : 1000) != 0)
				return false;
			// The procedure is consulted only after the random gate passes, and its boolean
			// decides whether grazing starts.
			return MuskOxEatAnimationProcedure.execute(MuskOxEntity.this.m_9236_(), MuskOxEntity.this.m_20185_(), MuskOxEntity.this.m_20186_(), MuskOxEntity.this.m_20189_(), MuskOxEntity.this);
		}

		@Override
		public void m_8056_() {
			// Resets the count to 40 on every start, then calls m_26573_ on the ox's m_21573_().
			this.eatTime = 40;
			MuskOxEntity.this.m_21573_().m_26573_();
		}

		@Override
		public boolean m_8045_() {
			// Stays true until 40 calls of m_8037_ have taken eatTime from 40 down to 0.
			return this.eatTime > 0;
		}

		@Override
		public void m_8037_() {
			this.eatTime--;
		}
	}
}
