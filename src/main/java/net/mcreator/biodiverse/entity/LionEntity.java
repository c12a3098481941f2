/*
 * Defines a tamable lion mob animated through GeckoLib, with a two-slot inventory, synced
 * appearance and behaviour state, and a follow/sit/wander mode that its owner switches. Most state
 * lives in synced data keys, which the key defaults, the interaction handler, the per-tick armor
 * check, save and load, and the goals all read or write. Player clicks pass through m_6071_ in a
 * fixed order: taming a lone baby, opening the inventory menu, healing with food, then cycling the
 * mode. The inner goal and the stock goals act on that mode, and two animation controllers split
 * playback between movement loops and one-shot named animations.
 */
package net.mcreator.biodiverse.entity;

import io.netty.buffer.Unpooled;

import java.util.EnumSet;
import java.util.List;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.mcreator.biodiverse.ai.goal.RestingGoal;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.item.DiamondLionArmorItem;
import net.mcreator.biodiverse.item.GoldLionArmorItem;
import net.mcreator.biodiverse.item.IronLionArmorItem;
import net.mcreator.biodiverse.item.NetheriteLionArmorItem;
import net.mcreator.biodiverse.procedures.LionArmorProcedure;
import net.mcreator.biodiverse.procedures.LionRandomStrollConditionProcedure;
import net.mcreator.biodiverse.procedures.LionShouldAttackProcedure;
import net.mcreator.biodiverse.procedures.SavannaBiomeSpawnsProcedure;
import net.mcreator.biodiverse.procedures.StopSneakingProcedure;
import net.mcreator.biodiverse.world.inventory.LionInventoryMenu;
import net.minecraft.core.BlockPos;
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
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
import net.minecraft.world.entity.ai.util.DefaultRandomPos;
import net.minecraft.world.entity.animal.Cow;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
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

public class LionEntity extends TamableAnimal implements GeoEntity, RestingGoal.RestingAnimatable {
	public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(LionEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Holds an animation name that setAnimation writes and getSyncedAnimation reads; the two
	 * animation predicates read the plain animationprocedure field instead.
	 */
	public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(LionEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(LionEntity.class, EntityDataSerializers.f_135030_);
	/**
	 * Holds one of "none", "diamond", "gold", "iron" or "netherite". The server tick rebuilds it
	 * from inventory slot 1, and getArmorTexture builds a texture path from it.
	 */
	public static final EntityDataAccessor<String> DATA_armor = SynchedEntityData.m_135353_(LionEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_CanAttack = SynchedEntityData.m_135353_(LionEntity.class, EntityDataSerializers.f_135035_);
	/**
	 * Holds one of the exact words "following", "sitting" or "wandering". The toggle in m_6071_,
	 * the is* helpers and LionFollowWanderSitGoal all compare against these strings, so a new mode
	 * must be added in every one of those places.
	 */
	public static final EntityDataAccessor<String> DATA_Following = SynchedEntityData.m_135353_(LionEntity.class, EntityDataSerializers.f_135030_);
	public static final EntityDataAccessor<Boolean> DATA_ORDERED_TO_SIT = SynchedEntityData.m_135353_(LionEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> RESTING = SynchedEntityData.m_135353_(LionEntity.class, EntityDataSerializers.f_135035_);

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	private boolean swinging;
	private boolean lastloop;
	private long lastSwing;


	/**
	 * Client spawn-packet path: the packet contents are ignored, and the lion is built from the
	 * registered LION type.
	 */
	public LionEntity(PlayMessages.SpawnEntity packet, Level world) {
		this(BiodiverseModEntities.LION.get(), world);
	}

	public LionEntity(EntityType<LionEntity> type, Level world) {
		super(type, world);
		f_21364_ = 0;
		m_21557_(false);
		m_274367_(0.8f);
		m_21530_();
	}

	@Override
	protected void m_8097_() {
		// Each key declared above gets its starting value here: texture "lion", armor "none",
		// follow state "following", not resting. The string checks in the getters and in the goal
		// depend on these exact words.
		super.m_8097_();
		this.f_19804_.m_135372_(SHOOT, false);
		this.f_19804_.m_135372_(ANIMATION, "undefined");
		this.f_19804_.m_135372_(TEXTURE, "lion");
		this.f_19804_.m_135372_(DATA_armor, "none");
		this.f_19804_.m_135372_(DATA_CanAttack, true);
		this.f_19804_.m_135372_(DATA_Following, "following");
		this.f_19804_.m_135372_(DATA_ORDERED_TO_SIT, false);

		this.f_19804_.m_135372_(RESTING, false);
	}

	@Override
	@OnlyIn(Dist.CLIENT)
	public void m_7350_(EntityDataAccessor<?> key) {
		super.m_7350_(key);
	}

	public void setTexture(String texture) {
		this.f_19804_.m_135381_(TEXTURE, texture);
	}

	public String getTexture() {
		return this.f_19804_.m_135370_(TEXTURE);
	}

	public boolean hasArmor() {
		// Anything other than the exact string "none" counts as armor, including any word the tick
		// check does not produce.
		return !getArmorType().equals("none");
	}

	public ResourceLocation getArmorTexture() {
		// Builds the path from the armor word; for example "iron" gives
		// textures/entity/lion_armor_iron.png in the biodiverse namespace.
		return new ResourceLocation("biodiverse", "textures/entity/lion_armor_" + getArmorType() + ".png");
	}

	public String getArmorType() {
		return this.f_19804_.m_135370_(DATA_armor);
	}

	public void m_21839_(boolean sitting) {
		this.f_19804_.m_135381_(DATA_ORDERED_TO_SIT, sitting);
	}

	public boolean m_21827_() {
		return this.f_19804_.m_135370_(DATA_ORDERED_TO_SIT);
	}

	public String getFollowState() {
		return this.f_19804_.m_135370_(DATA_Following);
	}

	public void setFollowState(String state) {
		this.f_19804_.m_135381_(DATA_Following, state);
	}

	public boolean isSitting() {
		return getFollowState().equals("sitting");
	}

	public boolean isFollowing() {
		return getFollowState().equals("following");
	}

	public boolean isWandering() {
		return getFollowState().equals("wandering");
	}


	@Override
	public void setResting(boolean value) {
		this.f_19804_.m_135381_(RESTING, value);
	}

	@Override
	public boolean isResting() {
		return this.f_19804_.m_135370_(RESTING);
	}


	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}

	@Override
	protected void m_8099_() {
		super.m_8099_();
		// The override below sets the reach check to the sum of the squares of m_20205_ for the
		// lion and for the target; values of 1.0 and 0.6 give 1.0 + 0.36 = 1.36.
		this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
			@Override
			protected double m_6639_(LivingEntity entity) {
				return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
			}
		});
		this.f_21346_.m_25352_(1, new HurtByTargetGoal(this).m_26044_());
		// Both the start check and the continue check require the "following" mode, so the goal
		// ends as soon as the owner switches the lion to sitting or wandering.
		this.f_21345_.m_25352_(2, new FollowOwnerGoal(this, 1.1, 10.0f, 2.0f, false) {
			@Override
			public boolean m_8036_() {
				return LionEntity.this.isFollowing() && super.m_8036_();
			}

			@Override
			public boolean m_8045_() {
				return LionEntity.this.isFollowing() && super.m_8045_();
			}
		});
		this.f_21345_.m_25352_(3, new LionFollowWanderSitGoal(this));
		this.f_21345_.m_25352_(4, new OwnerHurtByTargetGoal(this));
		this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
		// Players become targets only when super's own check passes and LionShouldAttackProcedure
		// approves, given the lion's level and coordinates.
		this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal(this, Player.class, true, true) {

			@Override
			public boolean m_8036_() {
				double x = LionEntity.this.m_20185_();
				double y = LionEntity.this.m_20186_();
				double z = LionEntity.this.m_20189_();
				Entity entity = LionEntity.this;
				Level world = LionEntity.this.m_9236_();
				return super.m_8036_() && LionShouldAttackProcedure.execute(world, x, y, z, entity);
			}
		});
		this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal(this, Cow.class, true, true));
		this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, WildebeestEntity.class, true, true));
		this.f_21345_.m_25352_(5, new BreedGoal(this, 1));
		this.f_21345_.m_25352_(6, new FollowParentGoal(this, 0.8));
		// RestingGoal receives the lion twice, as the mob and as the RestingAnimatable whose
		// setResting and isResting write the RESTING key.
		this.f_21345_.m_25352_(7, new RestingGoal(this, this, 400));
		this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, (float) 6));
		// A random stroll starts only when super agrees and LionRandomStrollConditionProcedure
		// also returns true for this lion.
		this.f_21345_.m_25352_(9, new RandomStrollGoal(this, 0.8) {
			@Override
			public boolean m_8036_() {
				Entity entity = LionEntity.this;
				return super.m_8036_() && LionRandomStrollConditionProcedure.execute(entity);
			}
		});
		this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
		this.f_21345_.m_25352_(11, new FloatGoal(this));
	}



	@Override
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	@Override
	public boolean m_6785_(double distanceToClosestPlayer) {
		// Returns false for every distance, whatever the nearest player's distance is.
		return false;
	}

	@Override
	public SoundEvent m_7515_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.lion.ambient"));
	}

	@Override
	public void m_7355_(BlockPos pos, BlockState blockIn) {
		// Plays the wolf step sound at volume 0.15 and pitch 1, whatever block was stepped on.
		this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.step")), 0.15f, 1);
	}

	@Override
	public SoundEvent m_7975_(DamageSource ds) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.lion.hurt"));
	}


	@Override
	public SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.lion.death"));
	}

	@Override
	public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
		// Sneaking is stopped before super runs, so it is cleared even when the fall does no
		// damage.
		StopSneakingProcedure.execute(this);
		return super.m_142535_(fallDistance, multiplier, source);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount){
		StopSneakingProcedure.execute(this);
		// Damage of type f_268671_ is refused completely: the method returns false before super
		// can apply it.
		if (source.m_276093_(DamageTypes.f_268671_)) {
			return false;
		}
		return super.m_6469_(source, amount);
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		// Armor is worked out only on the server side; clients see the result through the synced
		// DATA_armor key.
		if (!this.m_9236_().f_46443_) {
			String detectedArmor = "none";
			ItemStack armorStack = this.inventory.getStackInSlot(1);
			// The item in slot 1 is matched against the armor classes in this order, and the first
			// match wins; an empty slot or any other item gives "none".
			if (armorStack.m_41720_() instanceof DiamondLionArmorItem) {
				detectedArmor = "diamond";
			}else if(armorStack.m_41720_() instanceof GoldLionArmorItem){
				detectedArmor = "gold";
			}
			else if(armorStack.m_41720_() instanceof IronLionArmorItem){
				detectedArmor = "iron";
			}
			else if(armorStack.m_41720_() instanceof NetheriteLionArmorItem){
				detectedArmor = "netherite";
			}

			// The key is written only when the word changes, so an unchanged value is not set
			// again on every tick.
			if (!detectedArmor.equals(this.f_19804_.m_135370_(DATA_armor))) {
				this.f_19804_.m_135381_(DATA_armor, detectedArmor);
			}
		}
	}

	/**
	 * Two slots that each hold at most one item. Slot 1 is the armor slot read by the tick, and
	 * both slots are saved under "InventoryCustom".
	 */
	private final ItemStackHandler inventory = new ItemStackHandler(2) {
		@Override
		public int getSlotLimit(int slot) {
			return 1;
		}
	};
	/**
	 * Joins the custom slots, then the hand slots, then the armor slots into a single item
	 * handler, in that index order.
	 */
	private final CombinedInvWrapper combined = new CombinedInvWrapper(inventory, new EntityHandsInvWrapper(this), new EntityArmorInvWrapper(this));

	@Override
	public <T> LazyOptional<T> getCapability(@Nonnull Capability<T> capability, @Nullable Direction side) {
		// The combined handler is exposed only while m_6084_ holds and only for a null side; every
		// other request goes to super.
		if (this.m_6084_() && capability == ForgeCapabilities.ITEM_HANDLER && side == null)
			return LazyOptional.of(() -> combined).cast();
		return super.getCapability(capability, side);
	}

	@Override
	protected void m_5907_() {
		super.m_5907_();
		// After super's drops, each non-empty custom slot is dropped, except stacks for which
		// EnchantmentHelper.m_44924_ returns true.
		for (int i = 0; i < inventory.getSlots(); i++) {
			ItemStack itemstack = inventory.getStackInSlot(i);
			if (!itemstack.m_41619_() && !EnchantmentHelper.m_44924_(itemstack))
				this.m_19983_(itemstack);
		}
	}



	/**
	 * Public entry point for procedures to change the texture; it only forwards to setTexture.
	 */
	public void applyTexture(String textureName) {
		setTexture(textureName);
	}

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
		SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
		// Both branches make the same draw: m_188501_ below 0.25 gives "lion", otherwise "lion2".
		// A draw of 0.1 gives "lion" and 0.6 gives "lion2", so about one lion in four gets the
		// first texture.
		if (this.m_6162_()) {
			if (this.f_19796_.m_188501_() < 0.25f) {
				this.setTexture("lion");
			} else {
				this.setTexture("lion2");
			}
		} else {
			if (this.f_19796_.m_188501_() < 0.25f) {
				this.setTexture("lion");
			} else {
				this.setTexture("lion2");
			}
		}
		return data;
	}

	@Override
	public void m_7380_(CompoundTag compound) {
		super.m_7380_(compound);
		compound.m_128365_("InventoryCustom", inventory.serializeNBT());
		compound.m_128359_("Texture", this.getTexture());
		// Armor is saved but not read back in m_7378_; the next server tick rebuilds it from slot
		// 1, which is restored from "InventoryCustom".
		compound.m_128359_("Dataarmor", this.f_19804_.m_135370_(DATA_armor));
		compound.m_128379_("DataCanAttack", this.f_19804_.m_135370_(DATA_CanAttack));
		compound.m_128359_("DataFollowing", this.f_19804_.m_135370_(DATA_Following));
	}

	@Override
	public void m_7378_(CompoundTag compound) {
		super.m_7378_(compound);
		Tag inventoryCustom = compound.m_128423_("InventoryCustom");
		// Each key is applied only when present in the tag, so a lion saved without one keeps the
		// default from m_8097_, such as "following".
		if (inventoryCustom instanceof CompoundTag inventoryTag)
			inventory.deserializeNBT(inventoryTag);
		if (compound.m_128441_("Texture"))
			this.setTexture(compound.m_128461_("Texture"));
		if (compound.m_128441_("DataCanAttack"))
			this.f_19804_.m_135381_(DATA_CanAttack, compound.m_128471_("DataCanAttack"));
		if (compound.m_128441_("DataFollowing"))
			this.f_19804_.m_135381_(DATA_Following, compound.m_128461_("DataFollowing"));
	}

	@Override
	public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
		ItemStack itemstack = sourceentity.m_21120_(hand); // ItemStack from player's hand
		Item item = itemstack.m_41720_(); // Item in player's hand
		boolean isEmptyHand = itemstack.m_41619_(); // Is the player's hand empty?
		boolean isOwner = this.m_21824_() && this.m_21830_(sourceentity); // Is the player the owner of this entity?

		// Client-side handling
		if (this.m_9236_().m_5776_()) {
			// On the client, the result only decides whether the click counts as handled. Every
			// real change below happens on the server.
			if (isOwner || this.m_6898_(itemstack)) { // Check if the player is the owner or holding food
				return InteractionResult.m_19078_(true); // Client-side success
			} else {
				return InteractionResult.PASS; // Client-side pass if not the owner or not holding food
			}
		}

		// Server-side interaction for taming a wild baby
		if (this.m_6162_() && !this.m_21824_() && this.m_6898_(itemstack) && !this.m_5912_()) {
			// Looks within a box grown by 10 around the lion, counting only lions that are not
			// babies and are not this one. A single adult nearby blocks taming.
			List<LionEntity> nearbyLions = this.m_9236_().m_6443_(LionEntity.class, this.m_20191_().m_82400_(10), lion -> !lion.m_6162_() && lion != this); // Check for nearby adults
			boolean hasAdultNearby = !nearbyLions.isEmpty(); // Check if an adult is nearby

			if (!hasAdultNearby) { // Only proceed if no adult is nearby
				this.m_142075_(sourceentity, hand, itemstack);
				// Each feed has a one-in-three chance, a roll of 0 on m_188503_(3), and taming
				// also requires the Forge tame event not to cancel. Otherwise only event byte 6 is
				// broadcast.
				if (this.f_19796_.m_188503_(3) == 0 && !ForgeEventFactory.onAnimalTame(this, sourceentity)) {
					this.m_21828_(sourceentity);
					this.m_9236_().m_7605_(this, (byte) 7);
				} else {
					this.m_9236_().m_7605_(this, (byte) 6);
				}
				this.m_21530_();
				return InteractionResult.SUCCESS;
			}
		}

		// Open GUI when sneaking with an empty hand
		if (isOwner && isEmptyHand && sourceentity.m_6047_()) {
			if (sourceentity instanceof ServerPlayer) {
                // The menu object and the client buffer get the same three fields in the same
                // order: the player's block position, a zero byte, then this lion's id. Changing
                // one side's order without the other would mismatch them.
                NetworkHooks.openScreen(((ServerPlayer) sourceentity), new MenuProvider() {
					@Override
					public Component m_5446_() {
						return Component.m_237113_("Lion");
					}

					@Override
					public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
						FriendlyByteBuf packetBuffer = new FriendlyByteBuf(Unpooled.buffer());
						packetBuffer.m_130064_(sourceentity.m_20183_());
						packetBuffer.writeByte(0);
						packetBuffer.m_130130_(LionEntity.this.m_19879_());
						return new LionInventoryMenu(id, inventory, packetBuffer);
					}
				}, buf -> {
					buf.m_130064_(sourceentity.m_20183_());
					buf.writeByte(0);
					buf.m_130130_(this.m_19879_());
				});
			}
			// SUCCESS is returned for a non-ServerPlayer as well, so the click is consumed and no
			// later branch runs.
			return InteractionResult.SUCCESS;
		}

	// Feeding and healing when tamed
	if (isOwner && this.m_21824_()) {
		// Food that reports m_41472_ heals by its own value from m_41473_; other accepted food
		// falls to the next branch and heals a flat 4. Both need the lion to be below full health.
		if (item.m_41472_() && this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
			this.m_142075_(sourceentity, hand, itemstack);
			this.m_5634_(item.m_41473_().m_38744_());
			this.m_9236_().m_7605_(this, (byte) 7);
			return InteractionResult.SUCCESS;
		} else if (this.m_6898_(itemstack) && this.m_21223_() < this.m_21233_()) {
			this.m_142075_(sourceentity, hand, itemstack);
			this.m_5634_(4.0f);
			this.m_9236_().m_7605_(this, (byte) 7);
			return InteractionResult.SUCCESS;
		}
	}

// Toggle following behavior with empty hand when not sneaking
if (isOwner && isEmptyHand && !sourceentity.m_6047_()) {
	String state = this.f_19804_.m_135370_(DATA_Following);

	// Cycles following → sitting → wandering → following. Any unrecognised state goes to the
	// default branch and becomes "following".
	switch (state) {
		case "following":
			this.f_19804_.m_135381_(DATA_Following, "sitting");
			this.setResting(true);
			// Sitting sets the f_22279_ attribute to 0 so the lion stays put; the wandering branch
			// restores it to 0.3, the same value createAttributes gives.
			this.m_21051_(Attributes.f_22279_).m_22100_(0);
			this.setAnimation("animation.LionRest");
			sourceentity.m_5661_(Component.m_237113_("Lion is sitting"), true);
			break;
		case "sitting":
			this.f_19804_.m_135381_(DATA_Following, "wandering");
			this.setResting(false);
			this.m_21051_(Attributes.f_22279_).m_22100_(0.3);
			this.setAnimation("empty");

			sourceentity.m_5661_(Component.m_237113_("Lion is wandering"), true);
			break;
		default:
			// This branch leaves f_22279_ unchanged; coming from wandering it is already back at
			// 0.3.
			this.f_19804_.m_135381_(DATA_Following, "following");
			this.setResting(false);
			this.setAnimation("empty");
			sourceentity.m_5661_(Component.m_237113_("Lion is following"), true);
			break;
	}
	this.m_21530_();
	return InteractionResult.SUCCESS;
}

		// Reached only when no branch above handled the click; the m_21530_ call follows only a
		// SUCCESS or CONSUME result from super.
		InteractionResult retval = super.m_6071_(sourceentity, hand);
		if (retval == InteractionResult.SUCCESS || retval == InteractionResult.CONSUME) {
			this.m_21530_();
		}

		return retval;
	}

	@Override
	public void m_5993_(Entity entity, int score, DamageSource damageSource) {
		super.m_5993_(entity, score, damageSource);
		// Sneaking is stopped on the entity passed in, not on this lion.
		StopSneakingProcedure.execute(entity);
	}
	@Override
	public void m_6075_() {
		super.m_6075_();
		LionArmorProcedure.execute(this);
		this.m_6210_();
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		// Multiplying by 1 keeps super's dimensions unchanged for every pose.
		return super.m_6972_(pose).m_20388_((float) 1);
	}

	@Override
	public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
		// The partner is ignored. The offspring is a fresh LION that goes through m_6518_ with the
		// BREEDING reason, so it draws its texture with the same 25/75 split as natural spawns.
		LionEntity retval = BiodiverseModEntities.LION.get().m_20615_(serverWorld);
		retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
		return retval;
	}

	@Override
	public boolean m_6898_(ItemStack stack) {
		// An empty stack is rejected first. Otherwise the stack must pass m_41614_ and its food
		// properties must pass m_38746_.
		if (stack.m_41619_())
			return false;
		return stack.m_41614_() && stack.getFoodProperties(this).m_38746_();
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		this.m_21203_();


	}

	public static void init() {
		// Registers ground spawning against the MOTION_BLOCKING_NO_LEAVES heightmap. Whether a
		// spot is allowed is left entirely to SavannaBiomeSpawnsProcedure, given the block
		// coordinates.
		SpawnPlacements.m_21754_(BiodiverseModEntities.LION.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
				(entityType, world, reason, pos, random) -> {
					int x = pos.m_123341_();
					int y = pos.m_123342_();
					int z = pos.m_123343_();
					return SavannaBiomeSpawnsProcedure.execute(world, x, y, z);
				});
	}

	public static AttributeSupplier.Builder createAttributes() {
		AttributeSupplier.Builder builder = Mob.m_21552_();
		// The 0.3 set for f_22279_ here is the same value the sitting-to-wandering toggle
		// restores.
		builder = builder.m_22268_(Attributes.f_22279_, 0.3);
		builder = builder.m_22268_(Attributes.f_22276_, 35);
		builder = builder.m_22268_(Attributes.f_22284_, 0);
		builder = builder.m_22268_(Attributes.f_22281_, 7);
		builder = builder.m_22268_(Attributes.f_22277_, 25);
		return builder;
	}

	private PlayState movementPredicate(AnimationState event) {
		// This controller plays only while animationprocedure is "empty" and returns STOP
		// otherwise, so it never competes with procedurePredicate.
		if (this.animationprocedure.equals("empty")) {
			if (this.isResting()) {
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.LionRest"));
			} else if ((!event.isMoving() && event.getLimbSwingAmount() > -0.15F && event.getLimbSwingAmount() < 0.15F) || this.m_5912_()) {
				return this.m_6144_() && event.isMoving() ? event.setAndContinue(RawAnimation.begin().thenLoop("animation.LionSneak")) : (this.m_5912_() && event.isMoving() ? event.setAndContinue(RawAnimation.begin().thenLoop("animation.LionRun")) : event.setAndContinue(RawAnimation.begin().thenLoop("animation.LionIdle")));
			} else {
				// Any movement outside the ±0.15 limb-swing band, when m_5912_ is false, plays the
				// walk loop.
				return event.setAndContinue(RawAnimation.begin().thenLoop("animation.LionWalk"));
			}
		} else {
			return PlayState.STOP;
		}
	}

	/**
	 * Holds the animation name seen on the previous call, so procedurePredicate can tell a newly
	 * requested animation from one already playing.
	 */
	String prevAnim = "empty";
	private PlayState procedurePredicate(AnimationState event) {
		// Enters when a named animation is set and the controller has stopped, or when the name
		// differs from prevAnim. For example, going from "empty" to "X" resets the controller and
		// plays "X" once; later calls with "X" still running skip this block and return CONTINUE.
		if (!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
			if (!animationprocedure.equals(prevAnim))
				event.getController().forceAnimationReset();
			event.getController().setAnimation(RawAnimation.begin().thenPlay((this.animationprocedure)));
			// If the controller is still STOPPED after setAnimation, the one-shot has ended. The
			// name goes back to "empty" so movementPredicate takes over on its next call.
			if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
				this.animationprocedure = "empty";
				event.getController().forceAnimationReset();
			}
		} else if (animationprocedure.equals("empty")) {
			prevAnim = "empty";
			return PlayState.STOP;
		}
		// Updated on every path that returns CONTINUE, so on the next call the name comparison is
		// made against this one.
		prevAnim = this.animationprocedure;
		return PlayState.CONTINUE;
	}

	public String animationprocedure = "empty";

	@Override
	protected void m_6153_() {
		++this.f_20919_;
		// The counter is checked for exactly 20, and removal with reason KILLED happens on that
		// call, followed by m_21226_.
		if (this.f_20919_ == 20) {
			this.m_142687_(LionEntity.RemovalReason.KILLED);
			this.m_21226_();
		}
	}

	public String getSyncedAnimation(){
		return this.f_19804_.m_135370_(ANIMATION);
	}

	public void setAnimation(String animation){
		this.f_19804_.m_135381_(ANIMATION, animation);
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar data) {
		// Both controllers use a 4-tick transition. The "empty" value of animationprocedure
		// decides which of the two is active.
		data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
		data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}

	/**
	 * Carries out the owner-chosen mode on every tick while the lion is tamed, has an owner, is
	 * out of water and is not in love.
	 */
	class LionFollowWanderSitGoal extends Goal {
		private final LionEntity lion;
		private LivingEntity owner;
		private int idleTime = 0;


		public LionFollowWanderSitGoal(LionEntity lion) {
			this.lion = lion;
			// Claiming MOVE keeps lower-priority goals that move the lion from running at the same
			// time. Looking and the float goal's jumping are left free.
			this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
		}

		@Override
		public boolean m_8036_() {
			// Each check reads the current state, so the goal stops once any of them fails, as
			// m_8045_ repeats these checks.
			if (!lion.m_21824_()) return false;
			if (lion.m_20072_()) return false;
			// A lion in love gives way to the breed goal.
			if (lion.m_27593_()) return false;
			// The owner is re-read on each check; a missing owner keeps the goal from starting.
			owner = lion.m_269323_();
			return owner != null;
		}

		@Override
		public boolean m_8045_() {
			// The start checks also end the goal, so it stops in water or in love.
			return m_8036_();
		}

		@Override
		public void m_8056_() {}

		@Override
		public void m_8041_() {
			// Clears RESTING when the goal stops, so a lion that was sitting does not stay in the
			// resting animation once it enters water or love.
			lion.setResting(false);
		}

		@Override
		public void m_8037_() {
			String mode = lion.getFollowState();
			// The three cases match the strings in DATA_Following exactly; any other value does
			// nothing on this tick.
			switch (mode) {
				case "following" -> doFollow();
				case "wandering" -> doWander();
				case "sitting" -> doSit();
			}
		}

		private void doFollow() {
			LivingEntity owner = lion.m_269323_();
			if (owner == null) return;

			lion.setResting(false);
			double dist = lion.m_20270_(owner);
			// Beyond 3 blocks the lion paths to the owner at speed 1.2; within 3 it stops, so it
			// does not crowd the owner. For example, a distance of 5 moves it, and 2 stops it.
			if (dist > 3.0) {
				lion.m_21573_().m_5624_(owner, 1.2F);
			} else {
				lion.m_21573_().m_26573_();
			}
		}

		private void doWander() {
			lion.setResting(false);
			// A new target is chosen only when m_26571_ reports true, so an active path is not
			// replaced on every tick.
			if (lion.m_21573_().m_26571_()) {
				// Start wandering
				Vec3 vec = DefaultRandomPos.m_148403_(lion, 8, 3);
				// DefaultRandomPos can return null, for example when no spot is found with
				// arguments 8 and 3; the lion then stays put until a later tick.
				if (vec != null) {
					lion.m_21573_().m_26519_(vec.f_82479_, vec.f_82480_, vec.f_82481_, 1.0);
				}
			}
		}

		private void doSit() {
			// Runs on every tick in sitting mode: navigation is stopped and RESTING is set again,
			// keeping the lion still even if another goal set a path.
			lion.m_21573_().m_26573_();
			lion.setResting(true);
		}
	}
}
