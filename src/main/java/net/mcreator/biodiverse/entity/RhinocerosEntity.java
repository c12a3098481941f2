/*
 * Defines a tamable, rideable rhinoceros with a two-slot item inventory, a timed charge and
 * GeckoLib animation. On each update where the level's f_46443_ is false, the item in slot 0 is
 * mapped to an armor name held in a synced string. While charging is set, the rhino is pushed
 * along its facing and stuns the living entities it touches, and a 100-update cooldown then counts
 * down. Outside code starts a charge through setChargeDurationRemaining and setCharging and can
 * read getChargeCooldownTicks. Interaction tames the rhino with food, opens the inventory menu for
 * the owner, or mounts the player; the inventory and texture name are saved in the entity's tag.
 */
package net.mcreator.biodiverse.entity;

import io.netty.buffer.Unpooled;

import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.item.DiamondRhinocerosArmorItem;
import net.mcreator.biodiverse.item.GoldRhinocerosArmorItem;
import net.mcreator.biodiverse.item.IronRhinocerosArmorItem;
import net.mcreator.biodiverse.item.NetheriteRhinocerosArmorItem;
import net.mcreator.biodiverse.procedures.RhinoBeingRiddenTrueProcedure;
import net.mcreator.biodiverse.procedures.RhinoSinkinWaterProcedure;
import net.mcreator.biodiverse.procedures.RhinoTamedProcedure;
import net.mcreator.biodiverse.procedures.RhinocerosVariantsProcedure;
import net.mcreator.biodiverse.procedures.StunnedProcedure;
import net.mcreator.biodiverse.world.inventory.RhinoInventoryMenu;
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
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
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

public class RhinocerosEntity extends TamableAnimal implements GeoEntity {
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(RhinocerosEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced texture name, "black_rhino" by default; setTexture replaces it, as m_7378_ does from
	 * a saved tag.
	 */
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(RhinocerosEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Synced armor name: "none", "diamond", "gold", "iron" or "netherite". It is rebuilt from slot
	 * 0 on every update and is not saved, so it is recomputed after loading.
	 */
	public static final EntityDataAccessor<String> DATA_armor = SynchedEntityData.m_135353_(RhinocerosEntity.class, EntityDataSerializers.f_135030_);
	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	public String animationprocedure = "empty";
	/**
	 * Charge state: charging turns the push on, chargeDurationRemaining counts the updates left,
	 * and chargeCooldownTicks counts down only while not charging. None of the three is saved or
	 * synced.
	 */
	private boolean charging = false;
	private int chargeDurationRemaining = 0;
	private int chargeCooldownTicks = 0;

	public RhinocerosEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.RHINOCEROS.get(), world);
	}

	public RhinocerosEntity(EntityType<RhinocerosEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(1.0f);
	}

	@Override
	protected void m_8097_() {
		super.m_8097_();
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "black_rhino");
		this.f_19804_.m_135372_(DATA_armor, "none");
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	/**
	 * Exposes the remaining cooldown; it is 100 right after a charge ends and falls by one on each
	 * update without a charge.
	 */
	public int getChargeCooldownTicks() {
		return this.chargeCooldownTicks;
	}

	/**
	 * Set this before or together with setCharging(true): with 0 remaining, the first charging
	 * update decrements to -1 and ends the charge after a single push.
	 */
	public void setChargeDurationRemaining(int ticks) {
		this.chargeDurationRemaining = ticks;
	}

	/**
	 * Setting false here stops the push but skips the end-of-charge steps in m_8119_, so no
	 * cooldown starts and the animation name is not cleared.
	 */
	public void setCharging(boolean charging) {
		this.charging = charging;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// When goals compete, lower numbers win; the float goal comes last at 7, while the
		// reindeer places its own at 0.
		this.f_21345_.m_25352_(1, new PanicGoal(this, 1.4));
		this.f_21345_.m_25352_(2, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(3, new FollowParentGoal(this, 0.8));
		this.f_21345_.m_25352_(4, new RandomStrollGoal(this, 0.8));
		this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, (float) 6));
		this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
		// Only an unridden rhino floats; with a rider it sinks.
		this.f_21345_.m_25352_(7, new FloatGoal(this) {
			@Override
			public boolean m_8036_() {
				// Adds the procedure's result as a second condition on top of the base check, and
				// floating starts only when both hold.
				return super.m_8036_() && RhinoSinkinWaterProcedure.execute(RhinocerosEntity.this);
			}
		});
	}

	@Override
	public SoundEvent m_7515_() {
		// All three sounds use biodiverse ids, looked up in Forge's registry on each call.
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.rhino.ambient"));
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.rhino.hurt"));
	}

	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.rhino.death"));
	}

	/**
	 * Slot 0 holds the armor, slot 1 the saddle (RhinoTamedProcedure reads slot 1).
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(2) {
		@Override
		public int getSlotLimit(int slot) {
			// Each of the two slots holds at most one item.
			return 1;
		}
	};
	/**
	 * Exposed view with the two custom slots first, followed by the entity's hand slots and armor
	 * slots, so combined slots 0 and 1 are the custom ones.
	 */
	private final CombinedInvWrapper combined = new CombinedInvWrapper(inventory, new EntityHandsInvWrapper(this), new EntityArmorInvWrapper(this));

	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side) {
		// The combined handler is offered only while m_6084_() is true, and only for ITEM_HANDLER
		// with a null side; every other request goes to super. Each call builds a new
		// LazyOptional.
		if (this.m_6084_() && capability == ForgeCapabilities.ITEM_HANDLER && side == null)
			return LazyOptional.of(() -> combined).cast();
		return super.getCapability(capability, side);
	}

	@Override
	protected void m_5907_() {
		super.m_5907_();
		// This drop loop covers only the two custom slots; hand and armor slots are left to super.
		// A stack is dropped only if it is non-empty and EnchantmentHelper.m_44924_ reports false
		// for it.
		for (int i = 0; i < inventory.getSlots(); i++) {
			ItemStack itemstack = inventory.getStackInSlot(i);
			if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack))
				this.m_19983_(itemstack);
		}
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Armor syncing runs only where f_46443_ is false. The first matching item class wins, and
		// an empty slot or any other item gives "none".
		if (!this.m_9236_().f_46443_) {
			String detectedArmor = "none";
			ItemStack armorStack = this.inventory.getStackInSlot(0);
			if (armorStack.m_41720_() instanceof DiamondRhinocerosArmorItem) {
				detectedArmor = "diamond";
			} else if (armorStack.m_41720_() instanceof GoldRhinocerosArmorItem) {
				detectedArmor = "gold";
			} else if (armorStack.m_41720_() instanceof IronRhinocerosArmorItem) {
				detectedArmor = "iron";
			} else if (armorStack.m_41720_() instanceof NetheriteRhinocerosArmorItem) {
				detectedArmor = "netherite";
			}
			// Writes only when the name has changed, so an unchanged slot leaves the synced value
			// alone.
			if (!detectedArmor.equals(this.f_19804_.m_135370_(DATA_armor))) {
				this.f_19804_.m_135381_(DATA_armor, detectedArmor);
			}
		}
		// A running charge takes this branch instead of the cooldown one, so the cooldown holds
		// still until the charge ends.
		if (this.charging) {
			// The charge runs straight ahead; the first living thing it meets is stunned and ends it.
			double yaw = Math.toRadians(this.m_146908_());
			// Sets horizontal speed 0.6 along the facing and keeps the vertical speed: yaw 0 gives
			// (0, y, 0.6) and yaw 90 gives (-0.6, y, about 0). It sits outside the f_46443_ check,
			// so it runs wherever charging is true.
			this.m_20334_(-Math.sin(yaw) * 0.6, this.m_20184_().f_82480_, Math.cos(yaw) * 0.6);
			if (!this.m_9236_().f_46443_) {
				// Targets are living entities inside the bounding box grown by 0.5 on each side,
				// leaving out the rhino and any entity whose m_20202_() is this rhino; every one
				// found in the same update is stunned.
				List<LivingEntity> hit = this.m_9236_().m_6443_(LivingEntity.class, this.m_20191_().m_82400_(0.5), e -> e != this && e.m_20202_() != this);
				for (LivingEntity target : hit)
					StunnedProcedure.execute(this.m_9236_(), target);
				// Zeroing here makes the decrement below end the charge in this same update.
				if (!hit.isEmpty())
					this.chargeDurationRemaining = 0;
			}
			// Pre-decrement: with 20 remaining, the rhino is pushed for 20 updates. On the last
			// one the count reaches 0, the charge ends, the count is pinned at 0, the 100-update
			// cooldown starts and the synced animation becomes "empty".
			if (--this.chargeDurationRemaining <= 0) {
				this.charging = false;
				this.chargeDurationRemaining = 0;
				this.chargeCooldownTicks = 100;
				this.setAnimation("empty");
			}
		} else if (this.chargeCooldownTicks > 0) {
			// The cooldown drops by one per update without a charge and stops at 0.
			this.chargeCooldownTicks--;
		}
	}

	@Override
	public void m_7023_(Vec3 dir) {
		// A rider steers: the rhino turns to the rider's yaw and walks on the rider's input.
		if (RhinoBeingRiddenTrueProcedure.execute(this) && this.m_146895_() instanceof LivingEntity rider) {
			// The rider's yaw is copied to this entity's yaw and then to f_19859_, f_20883_ and
			// f_20885_, so all four stored angles match.
			this.m_146922_(rider.m_146908_());
			this.f_19859_ = this.m_146908_();
			this.f_20883_ = this.m_146908_();
			this.f_20885_ = this.m_146908_();
			// Speed is the current value of the attribute set to 0.25 in createAttributes, so any
			// modifiers on it also change riding speed.
			this.m_7910_((float) this.m_21051_(Attributes.f_22279_).m_22135_());
			// The rider's f_20900_ and f_20902_ become the x and z input with 0 vertical input;
			// the incoming dir is ignored.
			super.m_7023_(new Vec3(rider.f_20900_, 0, rider.f_20902_));
			return;
		}
		super.m_7023_(dir);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
		// Super runs first and its result is returned unchanged; the variants procedure then
		// receives the rhino's position and the rhino itself.
		SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
		RhinocerosVariantsProcedure.execute(world, this.m_20185_(), this.m_20186_(), this.m_20189_(), this);
		return retval;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		// Saves the two custom slots under "InventoryCustom" and the texture under "Texture";
		// neither the charge state nor the armor name is saved.
		compound.m_128365_("InventoryCustom", inventory.serializeNBT());
		compound.m_128359_("Texture", this.getTexture());
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		Tag inventoryCustom = compound.m_128423_("InventoryCustom");
		// A missing or non-compound tag leaves the inventory as it is, and a missing "Texture" key
		// keeps the current texture.
		if (inventoryCustom instanceof CompoundTag inventoryTag)
			inventory.deserializeNBT(inventoryTag);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand);
		boolean isOwner = this.m_21824_() && this.m_21830_(sourceentity);
		// When m_5776_() is true, nothing changes: the call reports success for the owner, for
		// food, or when m_6047_ is false, and passes otherwise.
		if (this.m_9236_().m_5776_()) {
			if (isOwner || this.m_6898_(itemstack) || !sourceentity.m_6047_())
				return InteractionResult.m_19078_(true);
			return InteractionResult.PASS;
		}
		// Taming as the lion is tamed: the food is used, then a 1-in-3 roll.
		if (!this.m_21824_() && this.m_6898_(itemstack)) {
			// The food is used before the roll, so it is spent even when taming fails.
			this.m_142075_(sourceentity, hand, itemstack);
			// m_188503_(3) gives 0, 1 or 2, so taming needs a 0 (one chance in three) and a Forge
			// tame event that is not cancelled; success and failure broadcast different
			// entity-event bytes.
			if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
				this.m_21828_(sourceentity);
				this.m_9236_().m_7605_(this, (byte) 7);
			} else {
				this.m_9236_().m_7605_(this, (byte) 6);
			}
			// m_21530_ runs after either outcome, before SUCCESS is returned.
			this.m_21530_();
			return InteractionResult.SUCCESS;
		}
		// The inventory opens for the owner with an empty hand when m_6047_ is true; with a player
		// that is not a ServerPlayer it still returns SUCCESS but opens nothing.
		if (isOwner && itemstack.m_41619_() && sourceentity.m_6047_()) {
			if (sourceentity instanceof ServerPlayer) {
				NetworkHooks.openScreen(((ServerPlayer) sourceentity), new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Rhinoceros");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						// This menu buffer and the one sent in the lambda below both hold the
						// player's block position, a zero byte and this rhino's id in the same
						// order, so RhinoInventoryMenu reads the same layout on both sides.
						FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
						packetBuffer.m_130064_(sourceentity.m_20183_());
						packetBuffer.writeByte(0);
						packetBuffer.m_130130_(RhinocerosEntity.this.m_19879_());
						return new RhinoInventoryMenu(id, inventory, packetBuffer);
					}
				}, buf -> {
					buf.m_130064_(sourceentity.m_20183_());
					buf.writeByte(0);
					buf.m_130130_(this.m_19879_());
				});
			}
			return InteractionResult.SUCCESS;
		}
		// Mounting is checked last among the custom cases: any player with m_6047_ false and a
		// non-food item mounts, tamed or not, and RhinoTamedProcedure runs after the player is
		// seated.
		if (!sourceentity.m_6047_() && !this.m_6898_(itemstack)) {
			sourceentity.m_20329_(this);
			RhinoTamedProcedure.execute(this, sourceentity);
			return InteractionResult.SUCCESS;
		}
		// The remaining cases, such as food on a tamed rhino, or m_6047_ true while holding an
		// item, fall to the inherited handling.
		return super.m_6071_(sourceentity, hand);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// Unlike the reindeer's, this calf runs m_6518_ with BREEDING, so the variants procedure
		// also chooses its look; nothing is taken from the parents.
		RhinocerosEntity retval = BiodiverseModEntities.RHINOCEROS.get().m_20615_(serverWorld);
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	public static void init() {
		// Same placement rule as the reindeer and wildebeest: on-ground placement, and the block
		// at pos.m_7495_() must be Blocks.f_50440_.
		SpawnPlacements.m_21754_(BiodiverseModEntities.RHINOCEROS.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> world.m_8055_(pos.m_7495_()).m_60713_(Blocks.f_50440_));
	}

	public static AttributeSupplier.Builder createAttributes() {
		// Only three attributes are set; the one the other two animals set to 20 is 50 here, and
		// the two extra ones they set stay at the m_21552_() defaults.
		AttributeSupplier.Builder builder = Mob.m_21552_();
		builder = builder.m_22268_(Attributes.f_22279_, 0.25);
		builder = builder.m_22268_(Attributes.f_22276_, 50);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// Unlike the reindeer, idle versus walk depends only on isMoving, with no limb-swing
		// check.
		if (this.animationprocedure.equals("empty")) {
			if (event.isMoving())
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.rhinoceros.walk"));
			return event.setAndContinue(RawAnimation.begin().thenLoop("animation.rhinoceros.idle"));
		}
		return PlayState.STOP;
	}

	String prevAnim = "empty";

	private PlayState procedurePredicate(AnimationState event) {
		// Same one-shot logic as the reindeer: a new name in animationprocedure starts with a
		// reset, and the field returns to "empty" once the controller reports STOPPED.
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
		++this.f_20919_;
		if (this.f_20919_ == 20) {
			// RemovalReason is reached through this class and resolves to the inherited enum; the
			// 20th call removes the entity as KILLED.
			this.m_142687_(RhinocerosEntity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation() {
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation) {
		// Called when a charge ends to write "empty" into the synced name; animationprocedure
		// itself is not changed here.
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		// Two controllers with a 4-tick transition; the movement one yields whenever
		// animationprocedure names a clip.
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
