/*
 * Defines a jungle big-cat mob whose behaviour, save data and GeckoLib animations all run off a
 * handful of synced entity-data keys. The AI goals read a health-like value from m_21223_() to
 * switch between stalking players and fleeing them, and also hunt capybaras and pigs. A variant
 * number rolled at spawn picks the texture, and it is saved and reloaded through a "Texture" tag.
 * Two animation controllers share the animationprocedure string: "empty" hands the model to the
 * movement controller, and any other value plays that one-shot clip until it stops.
 */
package net.mcreator.biodiverse.entity;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.ai.goal.RestingGoal;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.JungleBiomeSpawnsProcedure;
import net.mcreator.biodiverse.procedures.StopSneakingProcedure;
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
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.phys.Vec3;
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

public class JaguarEntity extends Animal implements GeoEntity, RestingGoal.RestingAnimatable {
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(JaguarEntity.class,
            EntityDataSerializers.f_135035_);
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(JaguarEntity.class,
            EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(JaguarEntity.class,
            EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<Integer> DATA_VARIANT = SynchedEntityData.m_135353_(JaguarEntity.class,
            EntityDataSerializers.f_135028_);
    /**
     * Read and written through setResting/isResting, which RestingGoal drives; movementPredicate
     * checks it before any other movement state.
     */
    public static final EntityDataAccessor<Boolean> RESTING = SynchedEntityData
            .m_135353_(JaguarEntity.class, EntityDataSerializers.f_135035_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Holds a GeckoLib animation name, or the sentinel "empty" meaning no one-shot clip is active;
     * procedurePredicate resets it to "empty" once the clip finishes.
     */
    public String animationprocedure = "empty";

    public JaguarEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BiodiverseModEntities.JAGUAR.get(), world);
    }

    public JaguarEntity(EntityType<JaguarEntity> type, Level world) {
        super(type, world);
        f_21364_ = 0;
        m_21557_(false);
        this.m_274367_(0.7f);
    }

    /**
     * Seeds every synced key with its starting value; DATA_VARIANT starts at 0, so the plain
     * texture shows until m_6518_ or loading sets the variant.
     */
    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "jaguar");
        this.f_19804_.m_135372_(RESTING, false);
        this.f_19804_.m_135372_(DATA_VARIANT, 0);
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public void setVariant(int value) {
        this.f_19804_.m_135381_(DATA_VARIANT, value);
    }

    public int getVariant() {
        return f_19804_.m_135370_(DATA_VARIANT);
    }

    /**
     * Derives the name only from DATA_VARIANT, not from the TEXTURE entry, so setTexture alone
     * never changes what this returns; variant 0 gives "jaguar", and every other value gives
     * "jaguar2".
     */
    public String getTexture() {
        return getVariant() == 0 ? "jaguar" : "jaguar2";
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

    /**
     * Movement goals go into f_21345_ and targeting goals into f_21346_; each selector orders its
     * own goals by the priority number, lower first, so the numbers only compete within one
     * selector.
     */
    @Override
    protected void m_8099_() {
        super.m_8099_();
        // Melee attack with reach based on body width
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.4, false) {
            @Override
            protected double m_6639_(LivingEntity entity) {
                // Squared reach is width times width plus the target's width: a body 1.0 wide
                // against a target 0.6 wide gives 1.0 * 1.0 + 0.6 = 1.6.
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(2, new HurtByTargetGoal(this).m_26044_());
        this.f_21346_.m_25352_(3, new NearestAttackableTargetGoal<Player>(this, Player.class, true) {
            // Starts a hunt only on the player found within range 12, and only while m_21223_() is
            // above 8, the same cut-off at which the avoid goal below takes over. Outside
            // distanceSq 9, a player facing the jaguar blocks the attack, so it only stalks from
            // behind.
            @Override
            public boolean m_8036_() {
                if (!(f_26135_ instanceof JaguarEntity jaguar))
                    return false;
                Player nearestPlayer = jaguar.m_9236_().m_45930_(jaguar, 12);
                if (nearestPlayer == null || !nearestPlayer.m_6084_())
                    return false;
                if (jaguar.m_21223_() <= 8)
                    return false;
                double distanceSq = jaguar.m_20280_(nearestPlayer);
                if (distanceSq <= 9) {
                    return super.m_8036_(); // Always attack if very close
                }
                if (isPlayerLookingAtEntity(nearestPlayer, jaguar)) {
                    return false;
                }
                return super.m_8036_();
            }

            // Re-checks the current target rather than a fresh lookup. Unlike the start check, the
            // close-range case returns true without asking the parent goal, so a target within
            // distanceSq 9 is held even if the parent would drop it.
            @Override
            public boolean m_8045_() {
                if (!(f_26135_ instanceof JaguarEntity jaguar))
                    return false;

                LivingEntity target = jaguar.m_5448_();
                if (!(target instanceof Player player) || !player.m_6084_())
                    return false;
                if (jaguar.m_21223_() <= 8)
                    return false;
                double distanceSq = jaguar.m_20280_(player);

                if (distanceSq <= 9) {
                    return true; // Always attack if very close
                }
                if (isPlayerLookingAtEntity(player, jaguar)) {
                    return false;
                }
                return super.m_8045_();
            }

            // The vectors go through m_82541_ before the dot value is taken; a threshold of 0.6
            // read as a cosine is an angle of about 53 degrees. m_142582_ must also hold, so a
            // facing player does not count unless that check passes too.
            private boolean isPlayerLookingAtEntity(Player player, LivingEntity target) {
                Vec3 playerLook = player.m_20154_().m_82541_();
                Vec3 toEntity = target.m_20182_().m_82546_(player.m_20182_()).m_82541_();
                double dot = playerLook.m_82526_(toEntity);
                return dot > 0.6 && player.m_142582_(target);
            }
        });
        // Flees players within 6 at speeds 1 and 1.2, but only once m_21223_() is at or below 8,
        // exactly when both player-target checks above refuse. A wounded jaguar therefore stops
        // hunting players and runs from them at the same threshold.
        this.f_21345_.m_25352_(4, new AvoidEntityGoal<Player>(this, Player.class, 6, 1, 1.2) {
            @Override
            public boolean m_8036_() {
                if (!(f_25015_ instanceof JaguarEntity jaguar))
                    return false;
                return jaguar.m_21223_() <= 8 && super.m_8036_();
            }
        });
        this.f_21346_.m_25352_(5, new NearestAttackableTargetGoal(this, CapybaraEntity.class, true, true));
        this.f_21346_.m_25352_(6, new NearestAttackableTargetGoal(this, Pig.class, false, false));
        this.f_21345_.m_25352_(7, new BreedGoal(this, 1));
        this.f_21345_.m_25352_(8, new FollowParentGoal(this, 0.8));
        // RestingGoal receives this entity twice, once as the mob and once as the
        // RestingAnimatable whose flag it sets; 400 is passed through as is.
        this.f_21345_.m_25352_(9, new RestingGoal(this, this, 400));
        this.f_21345_.m_25352_(10, new LookAtPlayerGoal(this, Player.class, 6));
        this.f_21345_.m_25352_(11, new RandomStrollGoal(this, 0.8));
        this.f_21345_.m_25352_(12, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(13, new FloatGoal(this));
    }

    @Override
    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    @Override
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:jaguar.ambient"));
    }

    /**
     * Plays the vanilla wolf step sound id at 0.15 and 1 in place of a step sound of its own.
     */
    @Override
    public void m_7355_(BlockPos pos, BlockState blockIn) {
        this.m_5496_(ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.wolf.step")),
                0.15f, 1);
    }

    @Override
    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:jaguar.hurt"));
    }

    /**
     * Reuses the hurt sound id, so death and hurt sound the same.
     */
    @Override
    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:jaguar.hurt"));
    }

    @Override
    public boolean m_142535_(float fallDistance, float multiplier, DamageSource source) {
        StopSneakingProcedure.execute(this);
        return super.m_142535_(fallDistance, multiplier, source);
    }

    /**
     * StopSneakingProcedure runs before the damage-type check, so it fires even for f_268671_
     * damage, which this method rejects by returning false before the parent sees it.
     */
    @Override
    public boolean m_6469_(DamageSource damagesource, float amount) {
        StopSneakingProcedure.execute(this);
        if (damagesource.m_276093_(DamageTypes.f_268671_)) {
            return false;
        }
        return super.m_6469_(damagesource, amount);
    }

    /**
     * Saves the texture name computed from the variant, not the TEXTURE entry; that lets the load
     * code below rebuild the variant from the name alone.
     */
    @Override
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
    }

    /**
     * Leaves both fields untouched when the tag lacks "Texture"; any saved name other than
     * "jaguar2" loads as variant 0.
     */
    @Override
    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        if (compound.m_128441_("Texture")) {
            this.setTexture(compound.m_128461_("Texture"));
            // The saved texture is derived from the variant, so restore the variant from it
            this.setVariant("jaguar2".equals(compound.m_128461_("Texture")) ? 1 : 0);
        }
    }

    /**
     * Runs the sneak-stop procedure on the other entity passed in, not on the jaguar itself.
     */
    @Override
    public void m_5993_(Entity entity, int score, DamageSource damageSource) {
        super.m_5993_(entity, score, damageSource);
        StopSneakingProcedure.execute(entity);
    }

    @Override
    public void m_6075_() {
        super.m_6075_();
        this.m_6210_();
    }

    @Override
    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_((float) 1);
    }

    /**
     * Builds the offspring from the registered type and runs the spawn setup with BREEDING and
     * null data and tag, so each cub rolls its own 5% variant; neither parent's variant passes to
     * it.
     */
    @Override
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        JaguarEntity retval = BiodiverseModEntities.JAGUAR.get().m_20615_(serverWorld);
        retval.m_6518_(serverWorld, serverWorld.m_6436_(retval.m_20183_()),
                MobSpawnType.BREEDING, null, null);
        return retval;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        // An empty stack returns false before the food checks run on it.
        if (stack.m_41619_())
            return false;
        return stack.m_41614_() && stack.getFoodProperties(this).m_38746_();
    }

    @Override
    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
    }

    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason,
            @Nullable SpawnGroupData spawnData, @Nullable CompoundTag tag) {
        // The parent's spawn data is returned unchanged; the roll only overwrites DATA_VARIANT,
        // and a draw of exactly 0.05 or more gives variant 0.
        SpawnGroupData data = super.m_6518_(level, difficulty, reason, spawnData, tag);
        // 5% chance for the rare variant
        if (f_19796_.m_188501_() < 0.05f) {
            this.setVariant(1);
        } else
            this.setVariant(0);
        return data;
    }

    /**
     * Reads the JAGUAR registry object through get(), so it can only run once that entry is
     * registered. The placement rule is ground spawning on the MOTION_BLOCKING_NO_LEAVES
     * heightmap, and the biome procedure gets the candidate's block coordinates.
     */
    public static void init() {
        SpawnPlacements.m_21754_(BiodiverseModEntities.JAGUAR.get(), SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (entityType, world, reason, pos, random) -> {
                    int x = pos.m_123341_();
                    int y = pos.m_123342_();
                    int z = pos.m_123343_();
                    return JungleBiomeSpawnsProcedure.execute(world, x, y, z);
                });
    }

    /**
     * Starts from the base mob attributes and overrides five of them with fixed values; the
     * returned builder is meant to be registered for the JAGUAR type.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 18);
        builder = builder.m_22268_(Attributes.f_22284_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 5);
        builder = builder.m_22268_(Attributes.f_22277_, 25);
        return builder;
    }

    /**
     * Drives the looping body animation only while no one-shot clip is active; otherwise it stops,
     * leaving the model to the procedure controller. Resting wins over everything else.
     */
    private PlayState movementPredicate(AnimationState event) {

        if (animationprocedure.equals("empty")) {
            if (this.isResting()) {
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.TigerRest"));
            }
            // While moving, the first half of this test is false, so the branch is entered only
            // when m_5912_() holds. Sneak is tested before run, so m_6144_() while moving picks
            // sneak; moving with m_5912_() false always falls through to walk.
            if ((!event.isMoving() && event.getLimbSwingAmount() > -0.15f && event.getLimbSwingAmount() < 0.15f)
                    || (this.m_5912_()))

            {
                if ((this.m_6144_()) && event.isMoving()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.TigerSneak"));
                }
                if ((this.m_5912_()) && event.isMoving()) {
                    return event.setAndContinue(RawAnimation.begin().thenLoop("animation.TigerRun"));
                }
                return event.setAndContinue(RawAnimation.begin().thenLoop("animation.TigerIdle"));
            }
            return event.setAndContinue(RawAnimation.begin().thenLoop("animation.TigerWalk"));
        }
        return PlayState.STOP;
    }

    /**
     * The clip name seen on the last call, kept so a change of animationprocedure can be told
     * apart from a clip that is still playing.
     */
    String prevAnim = "empty";

    /**
     * Plays animationprocedure once when it changes or when the controller has stopped. Example:
     * setting "attack" while prevAnim is "empty" forces a reset and starts the clip; when a later
     * call finds the controller STOPPED, the name reverts to "empty", and the next call returns
     * STOP.
     */
    private PlayState procedurePredicate(AnimationState event) {
        if (((!animationprocedure.equals("empty")) && event.getController().getAnimationState() == AnimationController.State.STOPPED)
                || ((!animationprocedure.equals(prevAnim)) && (!animationprocedure.equals("empty")))) {
            // The reset only happens on a name change, so a repeated call with the same name does
            // not restart a clip mid-play.
            if (!animationprocedure.equals(prevAnim))
                event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(animationprocedure));
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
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

    /**
     * Counts f_20919_ up by one per call; removal and m_21226_ happen only on the call that
     * reaches exactly 20, so they run once.
     */
    @Override
    protected void m_6153_() {
        ++this.f_20919_;
        if (this.f_20919_ == 20) {
            this.m_142687_(Entity.RemovalReason.KILLED);
            this.m_21226_();
        }
    }

    /**
     * Reads the ANIMATION entry, which is separate from animationprocedure; neither predicate here
     * reads it.
     */
    public String getSyncedAnimation() {
        return this.f_19804_.m_135370_(ANIMATION);
    }

    public void setAnimation(String animation) {
        this.f_19804_.m_135381_(ANIMATION, animation);
    }

    /**
     * Both controllers use a transition length of 4 and run side by side; the "empty" sentinel
     * keeps them from animating the model at the same time.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar data) {
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }
}
