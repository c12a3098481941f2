/*
 * Defines a bear mob whose state lives in synced entity data: texture, honey, scared, sheared,
 * begging and resting flags. Some of these flags are also written to and read back from NBT. AI
 * goals guard cubs against nearby players unless the player holds one of the listed items, flee
 * from players at low health, follow the tempt item, rest and wander. Each tick counts down the
 * shear regrowth timer and switches begging on while a player within 6 blocks holds a listed item.
 * Three GeckoLib controllers turn the begging and resting flags, movement, swing progress and the
 * animationprocedure string into animations.
 */
package net.mcreator.biodiverse.entity;

import java.util.List;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.ai.goal.RestingGoal;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.init.BiodiverseModItems;
import net.mcreator.biodiverse.procedures.BlackBearHoneyEatProcedure;
import net.mcreator.biodiverse.procedures.BlackBearVariantsProcedure;
import net.mcreator.biodiverse.procedures.ForestBiomeSpawnsProcedure;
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
import net.minecraft.world.entity.EntityDimensions;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.AvoidEntityGoal;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShearsItem;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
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

public class BlackBearEntity extends Animal implements GeoEntity, RestingGoal.RestingAnimatable {

    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135030_);
   public static final EntityDataAccessor<Boolean> DATA_hashoney = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> DATA_isscared = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135035_);
	private static final EntityDataAccessor<Boolean> DATA_ISSHEARED = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> BEGGING = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135035_);
	public static final EntityDataAccessor<Boolean> RESTING = SynchedEntityData.m_135353_(BlackBearEntity.class, EntityDataSerializers.f_135035_);
    /**
     * GeckoLib state for this instance, handed back by getAnimatableInstanceCache.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * swinging and lastSwing are used only by attackingPredicate to hold a 7-tick window after a
     * swing starts.
     */
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Ticks left until fur regrows. It is set to 24000 on shearing, counted down in m_8119_ and
     * stored under "ShearedCooldown".
     */
    private int shearedCooldown = 0;


	
	
    /**
     * Network spawn constructor. It ignores the packet contents and builds the bear from the
     * registered BLACK_BEAR type.
     */
    public BlackBearEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BiodiverseModEntities.BLACK_BEAR.get(), world);
    }

    public BlackBearEntity(EntityType<BlackBearEntity> type, Level world) {
        super(type, world);
        f_21364_ = 0;
        m_21557_(false);
        this.m_274367_(0.6f);
    }

    /**
     * Every accessor read elsewhere must get a default here. Scared starts true, texture starts
     * "blackbear", the animation string starts "undefined" and every other flag starts false.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "blackbear");
        this.f_19804_.m_135372_(BlackBearEntity.DATA_hashoney, false);
		this.f_19804_.m_135372_(BlackBearEntity.DATA_isscared, true);
		   this.f_19804_.m_135372_(RESTING, false);
        
			  this.f_19804_.m_135372_(BEGGING, false);
		    this.f_19804_.m_135372_(DATA_ISSHEARED, false);
    }

	@Override
@OnlyIn(Dist.CLIENT)
public void m_7350_(EntityDataAccessor<?> key) {
    super.m_7350_(key);

    if (key.equals(DATA_ISSHEARED)) {
    }
}
	
	/**
	 * These accessors wrap synced data, so values set on the server reach clients. RestingGoal
	 * drives setResting and isResting through the RestingAnimatable interface.
	 */
	public boolean isSheared() {
    return this.f_19804_.m_135370_(DATA_ISSHEARED);
}

public void setSheared(boolean value) {
    this.f_19804_.m_135381_(DATA_ISSHEARED, value);
}
	
    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }
    
   @Override
public void setResting(boolean value) {
    this.f_19804_.m_135381_(RESTING, value);
}

@Override
public boolean isResting() {
    return this.f_19804_.m_135370_(RESTING);
}

    public boolean hasHoney() {
		return this.f_19804_.m_135370_(DATA_hashoney);
	}
	
	public boolean isBegging() {
	return this.f_19804_.m_135370_(BEGGING);
}

public void setBegging(boolean begging) {
	this.f_19804_.m_135381_(BEGGING, begging);
}


    /**
     * Uses Forge's spawn packet, which pairs with the packet constructor above.
     */
    @Override
    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    /**
     * Goals on f_21345_ and target goals on f_21346_ are separate lists, so their priority numbers
     * are not compared with each other.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // The override gives the attack reach as the sum of each entity's m_20205_ value squared.
        // With values 1.3 and 0.6 that is 1.69 + 0.36 = 2.05, roughly 1.43 blocks.
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2D, false) {
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_() * entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(2, (new HurtByTargetGoal(this)));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1d));
        
        // Targets a player only if health is at least 5 and a cub is within the box grown by 8.
        // The nearest player within 6 blocks must also hold none of the six listed items, and then
        // the normal target check runs. The search box includes this bear, so a cub counts itself.
        this.f_21346_.m_25352_(4, new NearestAttackableTargetGoal<Player>(this, Player.class, false, false) {
    @Override
public boolean m_8036_() {
    BlackBearEntity bear = (BlackBearEntity) f_26135_;
    if (bear.m_21223_() < 5.0F) return false;

    boolean hasCubsNearby = !bear.m_9236_().m_6443_(BlackBearEntity.class,
            bear.m_20191_().m_82400_(8.0), b -> b.m_6162_()).isEmpty();

    if (!hasCubsNearby) return false;

    Player nearestPlayer = bear.m_9236_().m_45930_(bear, 6.0);
    if (nearestPlayer == null) return false;

    ItemStack mainHand = nearestPlayer.m_21120_(InteractionHand.MAIN_HAND);
    ItemStack offHand = nearestPlayer.m_21120_(InteractionHand.OFF_HAND);

    // Sprawdź czy trzyma coś friendly
    if (isFriendlyItem(mainHand.m_41720_()) || isFriendlyItem(offHand.m_41720_())) {
        return false;
    }

    return super.m_8036_();
}

        // Lists six items, while the outer isFriendlyItem lists four. Holding only f_42780_ or
        // f_151079_ therefore stops cub defence but does not start begging.
        private boolean isFriendlyItem(Item item) {
    return item == Items.f_42784_
            || item == Items.f_42788_
            || item == Items.f_42787_
            || item == Items.f_42780_
            || item == Items.f_151079_
            || item == Items.f_42789_;
}
    });
    
        // Flees only below 5 health, so this goal and the cub-defence goal split at the same
        // threshold. At exactly 5.0 the bear targets and does not flee.
        this.f_21345_.m_25352_(5, new AvoidEntityGoal<Player>(this, Player.class, 6.0F, 1.0D, 1.2D) {
    @Override
    public boolean m_8036_() {
        if (this.f_25015_ instanceof BlackBearEntity bear) {
            if (bear.m_21223_() >= 5.0F) return false;
            return super.m_8036_();
        }
        return false;
    }
});
        // Uses the same item that m_6898_ accepts as food, so the bear walks toward whatever can
        // breed it.
        this.f_21345_.m_25352_(6, new TemptGoal(this, 1.0, Ingredient.m_43929_(Items.f_42780_), false));
        this.f_21345_.m_25352_(7, new FollowParentGoal(this, 0.8));
        // The bear is passed as both the mob and the RestingAnimatable whose flag the goal sets.
        this.f_21345_.m_25352_(8, new RestingGoal(this, this, 600));
        this.f_21345_.m_25352_(9, new LookAtPlayerGoal(this, Player.class, (float) 6));
        // Wandering is blocked while begging. m_8119_ also stops navigation each tick, so together
        // they keep the bear in place.
        this.f_21345_.m_25352_(10, new RandomStrollGoal(this, 0.8){
		  @Override
  public boolean m_8036_() {
    return !BlackBearEntity.this.isBegging() && super.m_8036_();
}});
        this.f_21345_.m_25352_(10, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(11, new FloatGoal(this));
        
    }

  public MobType m_6336_() {
	return MobType.f_21640_;
}

    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.blackbear.ambient"));
    }
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.blackbear.hurt"));
    }
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.blackbear.death"));
    }


    /**
     * The variant procedure runs after super, so whatever it sets overrides the defaults.
     * Offspring created in m_142606_ also pass through here.
     */
    @Override
public SpawnGroupData m_6518_(ServerLevelAccessor world,
                                    DifficultyInstance difficulty,
                                    MobSpawnType reason,
                                    @Nullable SpawnGroupData livingdata,
                                    @Nullable CompoundTag tag) {
    SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
    BlackBearVariantsProcedure.execute(this);
    return retval;
}

    /**
     * ANIMATION, BEGGING and RESTING are not saved, so they return to their defaults after a
     * reload.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
        compound.m_128379_("Datahashoney", this.f_19804_.m_135370_(DATA_hashoney));
	   compound.m_128379_("Dataisscared", this.f_19804_.m_135370_(DATA_isscared));
	    compound.m_128379_("IsSheared", this.isSheared());
        compound.m_128405_("ShearedCooldown", this.shearedCooldown);
    }

    /**
     * Texture, honey and scared keep their current values when their keys are missing. Sheared and
     * cooldown are read without a check, so a missing key gives false and 0 from CompoundTag.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
        if (compound.m_128441_("Datahashoney"))
            this.f_19804_.m_135381_(DATA_hashoney, compound.m_128471_("Datahashoney"));
	     if (compound.m_128441_("Dataisscared"))
            this.f_19804_.m_135381_(DATA_isscared, compound.m_128471_("Dataisscared"));
		      this.setSheared(compound.m_128471_("IsSheared"));
        this.shearedCooldown = compound.m_128451_("ShearedCooldown");
    }
    
    

    /**
     * super runs before the shear check, so its effect applies even when the bear gets sheared.
     */
    @Override
public InteractionResult m_6071_(Player sourceentity, InteractionHand hand) {
    ItemStack itemstack = sourceentity.m_21120_(hand);
    InteractionResult retval = super.m_6071_(sourceentity, hand);

    // Shearing needs an adult that is not yet sheared and a ShearsItem in the used hand. The
    // client also returns SUCCESS while only the server changes state.
    if (!isSheared() && itemstack.m_41720_() instanceof ShearsItem && !this.m_6162_()) {
        if (!this.m_9236_().f_46443_) {
            this.setSheared(true);
            shearedCooldown = 24000; // 20 minut

            this.m_9236_().m_5594_(null, m_20183_(), SoundEvents.f_12344_, SoundSource.PLAYERS, 1, 1);
            // nextInt(3) gives 0 to 2, so 1 to 3 furs drop.
            int count = 1 + this.m_9236_().f_46441_.m_188503_(3);
            this.m_19983_(new ItemStack(BiodiverseModItems.BLACK_BEAR_FUR.get(), count));
            // Shears lose one point of durability unless the player's abilities flag is set. The
            // callback fires for the hand when the item breaks.
            if (!sourceentity.m_150110_().f_35937_) {
                itemstack.m_41622_(1, sourceentity, e -> e.m_21190_(hand));
            }
        }
        return InteractionResult.SUCCESS;
    }

    // When not shearing, the honey procedure runs on the server only, and the result from super is
    // returned unchanged.
    if (!this.m_9236_().f_46443_) {
        BlackBearHoneyEatProcedure.execute(this.m_9236_(), this.m_20185_(), this.m_20186_(), this.m_20189_(), this, sourceentity);
    }
    return retval;
}
    
    @Override
public void m_8119_() {
    super.m_8119_();

    // The countdown runs only while sheared. 24000 ticks at 20 per second is 20 minutes, and when
    // it hits 0 the fur regrows.
    if (isSheared() && shearedCooldown > 0) {
        shearedCooldown--;
        if (shearedCooldown == 0) {
            setSheared(false);
        }
    }

    // Sprawdzenie gracza i zaczęcie begging
    Player nearest = this.m_9236_().m_45930_(this, 6.0);
    // Each tick the nearest player within 6 blocks is checked. Begging clears as soon as no such
    // player holds one of the four items.
    if (nearest != null && isPlayerHoldingTemptItem(nearest)) {
        setBegging(true);
        this.m_21573_().m_26573_();  // Stop moving
        this.m_21563_().m_24960_(nearest, 30.0F, 30.0F);  // patrzenie
    } else {
        setBegging(false);
    }
}

// Sprawdzenie czy gracz trzyma przedmiot
private boolean isPlayerHoldingTemptItem(Player player) {
    ItemStack main = player.m_21120_(InteractionHand.MAIN_HAND);
    ItemStack off = player.m_21120_(InteractionHand.OFF_HAND);

    return (isFriendlyItem(main.m_41720_()) || isFriendlyItem(off.m_41720_()));
}

// Pomocnicza metoda do sprawdzania czy to jedzenie
private boolean isFriendlyItem(Item item) {
    return item == Items.f_42784_
            || item == Items.f_42788_
            || item == Items.f_42787_
            || item == Items.f_42789_;
}

    /**
     * m_6210_ runs every base tick so the size from m_6972_ is re-read, for example when a cub
     * stops being one.
     */
    @Override
    public void m_6075_() {
        super.m_6075_();
        this.m_6210_();
    }

    /**
     * The pose is ignored. An adult is 1.3 by 1.1, and a cub is halved to 0.65 by 0.55.
     */
    public EntityDimensions m_6972_(Pose pose) {
    float width = 1.3F;
    float height = 1.1F;

    if (this.m_6162_()) {
        width *= 0.5F;
        height *= 0.5F;
    }

    return EntityDimensions.m_20395_(width, height);
}

    /**
     * The partner is ignored. The offspring goes through m_6518_ with BREEDING, so the variant
     * procedure picks its texture.
     */
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        BlackBearEntity retval = BiodiverseModEntities.BLACK_BEAR.get().m_20615_(serverWorld);
        retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()), MobSpawnType.BREEDING, null, null);
        return retval;
    }

    /**
     * Only f_42780_ counts as food.
     */
    @Override
    public boolean m_6898_(ItemStack stack) {
              return List.of(Items.f_42780_).contains(stack.m_41720_());
            }

    @Override
    public void m_8107_() {
        super.m_8107_();
        // m_21203_ runs each AI step; attackingPredicate reads swing progress from m_21324_.
        this.m_21203_();
    }

    public static void init() {
    // Spawns go on the ground, using the heightmap that skips leaves. The block coordinates go to
    // ForestBiomeSpawnsProcedure, which decides whether the spawn is allowed.
    SpawnPlacements.m_21754_(BiodiverseModEntities.BLACK_BEAR.get(), SpawnPlacements.Type.ON_GROUND, Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
        int x = pos.m_123341_();
        int y = pos.m_123342_();
        int z = pos.m_123343_();
        
        return ForestBiomeSpawnsProcedure.execute(world, x, y, z);
    });
}

    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3D);
        builder = builder.m_22268_(Attributes.f_22276_, 20);
        builder = builder.m_22268_(Attributes.f_22284_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 4);
        builder = builder.m_22268_(Attributes.f_22277_, 6);
        builder = builder.m_22268_(Attributes.f_22278_, 0.3);
        return builder;
    }

    /**
     * "empty" means no scripted animation. Any other value is played once by the procedure
     * controller and then reset to "empty", and while it is set the movement controller stops.
     */
    public String animationprocedure = "empty";

    /**
     * Order of checks: begging plays the stand loop first, even over a scripted animation. Then
     * resting plays sleep, and otherwise idle, run or walk is chosen.
     */
    private PlayState movementPredicate(AnimationState event) {
        if (isBegging()) {
    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.grizzlystand"));
}
        if (animationprocedure.equals("empty")) {
  
    
       if (isResting()) {
   
    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.grizzlysleep"));
    
}
        
            // A bear counts as still when it is not moving and its limb swing lies strictly
            // between -0.15 and 0.15. When m_5912_ is true, the bear runs if moving and idles
            // otherwise.
            if ((!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f) || this.m_5912_()) {
                if (this.m_5912_() && event.isMoving()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.grizzlyrun"));
                }
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.grizzlyidle"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.grizzlywalk"));
        }
        return PlayState.STOP;
    }

    private PlayState attackingPredicate(AnimationState event) {
        // A swing that starts at game time 100 sets the flag. At time 107 the check below clears
        // it, so each swing opens one 7-tick window.
        if (this.m_21324_(event.getPartialTick()) > 0f && !this.swinging) {
            this.swinging = true;
            this.lastSwing = this.m_9236_().m_46467_();
        }
        if (this.swinging && this.lastSwing + 7 <= this.m_9236_().m_46467_()) {
            this.swinging = false;
        }
        // The attack is replayed only after the controller has stopped, which keeps it from
        // restarting every frame.
        if (this.swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().forceAnimationReset();
            return event.setAndContinue(RawAnimation.begin().thenPlay("animation.grizzlyattack"));
        }
        return PlayState.CONTINUE;
    }
    /**
     * Holds the scripted animation from the previous call, so a new name can be detected and the
     * controller reset.
     */
    String prevAnim = "empty";
    private PlayState procedurePredicate(AnimationState event) {
        // Starts or keeps playing when a name is set and the controller has stopped, or when the
        // name differs from the last call. Going from "a" to "b" resets the controller and plays
        // "b".
        if ((!animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED) || (!animationprocedure.equals(prevAnim) && !animationprocedure.equals("empty"))) {
            if (!animationprocedure.equals(prevAnim))
                event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
            // Once the one-shot clip finishes, the string is reset to "empty", so the next call
            // returns STOP.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                event.getController().forceAnimationReset();
                animationprocedure = "empty";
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
        // Counts death ticks. On the 20th call the entity is removed as KILLED and m_21226_ runs.
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }
    /**
     * Synced animation string, separate from the local animationprocedure field that the
     * controllers read.
     */
    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }
    
    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        // Each controller blends over a 4-tick transition, and the three run side by side on the
        // same model.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "attacking", 4, this::attackingPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }
    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
