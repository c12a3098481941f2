/*
 * Implements a tamable ground animal, animated through GeckoLib, that fires projectiles at
 * whatever hurt it and keeps a two-slot inventory its owner can open. The two synced strings,
 * ANIMATION and TEXTURE, get their defaults in m_8097_, and TEXTURE is saved and reloaded together
 * with the inventory. On the server, m_6071_ checks a taming attempt with the food item first and
 * opening OrangutanInventoryMenu second. The menu factory and the client buffer write the same
 * three fields. Two animation controllers share the animationprocedure field: movement plays walk
 * or idle while it is "empty", and procedure plays any other name once and then sets it back to
 * "empty".
 */
package net.mcreator.biodiverse.entity;

import io.netty.buffer.Unpooled;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.world.inventory.OrangutanInventoryMenu;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.monster.RangedAttackMob;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.RangedAttackGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.wrapper.CombinedInvWrapper;
import net.minecraftforge.items.wrapper.EntityArmorInvWrapper;
import net.minecraftforge.items.wrapper.EntityHandsInvWrapper;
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
 * Implementing RangedAttackMob lets the RangedAttackGoal registered in m_8099_ call m_6504_ when
 * it fires.
 */
public class OrangutanEntity extends TamableAnimal implements GeoEntity, RangedAttackMob {
	/**
	 * Synced string with default "undefined", read through getSyncedAnimation; the predicates
	 * below read animationprocedure, not this entry.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(OrangutanEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced texture name with default "orangutan"; m_7380_ and m_7378_ store it under "Texture",
	 * so a value set later survives a reload.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(OrangutanEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	/**
	 * Name of a one-shot animation for the procedure controller; "empty" means none and hands the
	 * model back to walk and idle. It is a plain field, not one of the synced entries.
	 */
	public String animationprocedure = "empty";

	/**
	 * The spawn packet is not read; the registered ORANGUTAN type is used instead.
	 */
	public OrangutanEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.ORANGUTAN.get(), world);
	}

	public OrangutanEntity(EntityType<OrangutanEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(1.0f);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		// Accessors must be defined here, after super, before any get or set on them, or entity
		// data lookups fail.
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "orangutan");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		// Uses Forge's spawning packet rather than the base one.
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// Target selector: HurtByTargetGoal picks whoever hurt this mob, and that becomes the
		// target the ranged goal attacks.
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this));
		// Lower priority numbers win when goals compete; RangedAttackGoal takes speed modifier
		// 1.0, a 40-tick attack interval and a 10-block attack radius, and calls m_6504_ for each
		// shot.
		this.f_21345_.m_25352_(1, new RangedAttackGoal(this, 1.0, 40, 10f));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(3, new FollowParentGoal(this, 0.8));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, (float) 6));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(7, new FloatGoal(this));
	}

	@Override
	public SoundEvent m_7515_() {
		// Each sound is looked up by id in the Forge registry on every call rather than cached.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:orangutan.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:orangutan.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:orangutan.death"));
	}

	/**
	 * Two slots, each capped at one item by getSlotLimit.
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(2) {
		@Override
		public int getSlotLimit(int slot) {
			return 1;
		}
	};
	/**
	 * Combined slot order puts the two custom slots first (0 and 1), then the hand slots, then the
	 * armor slots.
	 */
	private final CombinedInvWrapper combined = new CombinedInvWrapper(inventory, new EntityHandsInvWrapper(this), new EntityArmorInvWrapper(this));

	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side) {
		// The combined handler is offered only when m_6084_ is true, the capability is the item
		// handler and side is null; every other request goes to super. Each call builds a new
		// LazyOptional.
		if (this.m_6084_() && capability == ForgeCapabilities.ITEM_HANDLER && side == null)
			return LazyOptional.of(() -> combined).cast();
		return super.getCapability(capability, side);
	}

	@Override
	protected void m_5907_() {
		super.m_5907_();
		// After the base drops, every non-empty custom slot is dropped as an item unless
		// EnchantmentHelper.m_44924_ is true for that stack.
		for (int i = 0; i < inventory.getSlots(); i++) {
			ItemStack itemstack = inventory.getStackInSlot(i);
			if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack))
				this.m_19983_(itemstack);
		}
	}

	@Override
	public void m_6504_(LivingEntity target, float flval) {
		OrangutanEntityProjectile projectile = new OrangutanEntityProjectile(BiodiverseModEntities.ORANGUTAN_PROJECTILE.get(), this, this.m_9236_());
		double dx = target.m_20185_() - this.m_20185_();
		// dy is measured from the projectile's own start height to 1.1 below the target's m_20188_
		// value, not from this mob.
		double dy = target.m_20188_() - 1.1 - projectile.m_20186_();
		double dz = target.m_20189_() - this.m_20189_();
		// Adding 0.2 of sqrt(dx*dx + dz*dz) to dy raises the aim with range: dx=6, dz=8 gives 10,
		// so dy grows by 2.0. 1.6f and 12f are the last two arguments to m_6686_.
		projectile.m_6686_(dx, dy + Math.sqrt(dx * dx + dz * dz) * 0.2, dz, 1.6f, 12f);
		this.m_9236_().m_7967_(projectile);
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128365_("InventoryCustom", inventory.serializeNBT());
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		Tag inventoryCustom = compound.m_128423_("InventoryCustom");
		// A missing or non-compound "InventoryCustom" tag leaves the inventory as it is; a missing
		// "Texture" key keeps the default from m_8097_.
		if (inventoryCustom instanceof CompoundTag inventoryTag)
			inventory.deserializeNBT(inventoryTag);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand);
		boolean isOwner = this.m_21824_() && this.m_21830_(sourceentity);
		// On the client the result is only a prediction: owners, and players holding the food
		// item, get m_19078_(true), and all others get PASS.
		if (this.m_9236_().m_5776_()) {
			if (isOwner || this.m_6898_(itemstack))
				return InteractionResult.m_19078_(true);
			return InteractionResult.PASS;
		}
		// Taming as the lion is tamed: the food is used, then a 1-in-3 roll.
		if (!this.m_21824_() && this.m_6898_(itemstack)) {
			this.m_142075_(sourceentity, hand, itemstack);
			// onAnimalTame returns true when the taming event is cancelled, so a cancelled event
			// counts as a failed roll. Entity event 7 is broadcast on success and 6 on failure.
			if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
				this.m_21828_(sourceentity);
				this.m_9236_().m_7605_(this, (byte) 7);
			} else {
				this.m_9236_().m_7605_(this, (byte) 6);
			}
			this.m_21530_();
			return InteractionResult.SUCCESS;
		}
		// The menu opens only for the owner with an empty hand while m_6047_ is true. A player
		// that is not a ServerPlayer still gets SUCCESS, with no screen.
		if (isOwner && itemstack.m_41619_() && sourceentity.m_6047_()) {
			if (sourceentity instanceof ServerPlayer) {
				NetworkHooks.openScreen(((ServerPlayer) sourceentity), new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Orangutan");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// The buffer holds the player's block position, a zero byte, then this
						// entity's id. The client lambda below writes the same fields in the same
						// order, so OrangutanInventoryMenu reads the same layout on both sides.
						FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
						packetBuffer.m_130064_(sourceentity.m_20183_());
						packetBuffer.writeByte(0);
						packetBuffer.m_130130_(OrangutanEntity.this.m_19879_());
						return new OrangutanInventoryMenu(id, inventory, packetBuffer);
					}
				}, buf -> {
					buf.m_130064_(sourceentity.m_20183_());
					buf.writeByte(0);
					buf.m_130130_(this.m_19879_());
				});
			}
			return InteractionResult.SUCCESS;
		}
		// Every other case, such as a non-owner with an empty hand, goes to the base handling.
		return super.m_6071_(sourceentity, hand);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The partner is not read; the offspring is a fresh ORANGUTAN whose m_6518_ runs with
		// reason BREEDING and no group data or tag.
		OrangutanEntity retval = BiodiverseModEntities.ORANGUTAN.get().m_20615_(serverWorld);
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		// Exactly one item, Items.f_42575_, counts as food for taming here and for the base
		// breeding checks.
		return stack.m_150930_(Items.f_42575_);
	}

	public static void init() {
		// Natural spawns use ON_GROUND placement and the MOTION_BLOCKING_NO_LEAVES heightmap, and
		// need Blocks.f_50440_ directly below the position.
		SpawnPlacements.m_21754_(BiodiverseModEntities.ORANGUTAN.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_));
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 20);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		return builder;
	}

	/**
	 * Walk is chosen when event.isMoving() is true, otherwise idle; any other animationprocedure
	 * value returns STOP so the procedure controller owns the model.
	 */
	private PlayState movementPredicate(AnimationState event) {
		if (this.animationprocedure.equals("empty")) {
			if (event.isMoving())
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.orangutan.walk"));
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.orangutan.idle"));
		}
		return PlayState.STOP;
	}

	/**
	 * Last animationprocedure value seen by procedurePredicate; a difference from it marks a newly
	 * requested animation.
	 */
	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// && binds tighter than ||, so the branch runs when a name is set and the controller has
		// stopped, or when a name is set that differs from prevAnim. Example: prevAnim "empty",
		// field set to a name, so the second clause forces a reset and starts it. When it ends the
		// controller reports STOPPED, the field goes back to "empty", and the next call takes the
		// else-if and returns STOP.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay((this.animationprocedure)));
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	@Override
	protected void m_6153_() {
		// Counts ticks in f_20919_; the test uses == 20, so the removal with reason KILLED and the
		// m_21226_ call happen once, on the twentieth call.
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			this.m_142687_(OrangutanEntity.RemovalReason.KILLED);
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
		// Both controllers use a 4-tick transition; they take turns through animationprocedure, so
		// only one of them plays at a time.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
