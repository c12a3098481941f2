/*
 * Defines a jungle animal entity whose behaviour runs through synced data flags, a goal list, a
 * few countdowns and three GeckoLib animation controllers. Feeding it the item that m_6898_
 * accepts may clear its aggression flag and, on suitable ground, starts a 40-step dig that m_8119_
 * finishes by dropping a random seed item. Breeding runs through CassowaryBreedGoal into m_27563_,
 * which sets readyToLayEgg. LayCassowaryEggGoal then walks to a spot from findNearbyFlatSpot,
 * rests there, and places an egg block. The animation predicates read the digging, resting and
 * aggression flags plus the animationprocedure field to pick which clip plays.
 */
package net.mcreator.biodiverse.entity;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.mcreator.biodiverse.ai.goal.RestingGoal;
import net.mcreator.biodiverse.init.BiodiverseModBlocks;
import net.mcreator.biodiverse.init.BiodiverseModEntities;
import net.mcreator.biodiverse.procedures.CassowarycanattackProcedure;
import net.mcreator.biodiverse.procedures.JungleBiomeSpawnsProcedure;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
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
import net.minecraft.tags.TagKey;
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
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.RandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.HurtByTargetGoal;
import net.minecraft.world.entity.ai.goal.target.NearestAttackableTargetGoal;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.Fluids;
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

public class CassowaryEntity extends Animal implements GeoEntity, RestingGoal.RestingAnimatable {
    public static final EntityDataAccessor<Boolean> SHOOT = SynchedEntityData.m_135353_(CassowaryEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * Synced string behind setAnimation and getSyncedAnimation, which starts as "undefined".
     */
    public static final EntityDataAccessor<String> ANIMATION = SynchedEntityData.m_135353_(CassowaryEntity.class,
            EntityDataSerializers.f_135030_);
    /**
     * Synced texture key: m_6518_ sets "cassowarybaby" when m_6162_ is true, and m_8119_ switches
     * it back to "cassowary" on the server once m_6162_ is false; it is saved under "Texture".
     */
    public static final EntityDataAccessor<String> TEXTURE = SynchedEntityData.m_135353_(CassowaryEntity.class,
            EntityDataSerializers.f_135030_);
    public static final EntityDataAccessor<Boolean> DATA_canlayegg = SynchedEntityData.m_135353_(CassowaryEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * Backs m_5912_ and m_21561_, so the flag set on one side reaches the animation predicates
     * that choose walk or run; it is saved under "Dataaggression".
     */
    public static final EntityDataAccessor<Boolean> DATA_aggression = SynchedEntityData.m_135353_(CassowaryEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * True from the start of a dig in m_6071_ until diggingTimer reaches 0 in m_8119_;
     * movementPredicate plays the dig clip while it is set.
     */
    public static final EntityDataAccessor<Boolean> DATA_digging = SynchedEntityData.m_135353_(CassowaryEntity.class,
            EntityDataSerializers.f_135035_);
    /**
     * Written by LayCassowaryEggGoal while it waits on the spot, and read by movementPredicate for
     * the sit loop and by the egg goal's start check.
     */
    public static final EntityDataAccessor<Boolean> RESTING = SynchedEntityData.m_135353_(CassowaryEntity.class,
            EntityDataSerializers.f_135035_);
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    /**
     * swinging and lastSwing form the open attack window used by attackingPredicate.
     */
    private boolean swinging;
    private boolean lastloop;
    private long lastSwing;
    /**
     * Dig countdown: 0 means no dig is running, m_6071_ sets it to 40, and it is saved so a reload
     * resumes the countdown.
     */
    private int diggingTimer = 0;
    private int eggLayingTimer = 0;
    private int breedingTimer = 0;
    /**
     * Set by m_27563_ and cleared by LayCassowaryEggGoal after its placement attempt; both goal
     * checks need it, and it is saved under "ReadyToLayEgg".
     */
    private boolean readyToLayEgg = false;
    /**
     * "empty" means no one-shot clip is pending; procedurePredicate plays any other value once and
     * then resets it to "empty".
     */
    public String animationprocedure = "empty";

    /**
     * Spawn-packet constructor that delegates to the registered entity type.
     */
    public CassowaryEntity(PlayMessages.SpawnEntity packet, Level world) {
        this(BiodiverseModEntities.CASSOWARY.get(), world);
    }

    public CassowaryEntity(EntityType<CassowaryEntity> type, Level world) {
        super(type, world);
        f_21364_ = 0;
        m_21557_(false);
        m_274367_(0.6f);
    }

    /**
     * Registers a starting value for every synced accessor declared above; the getters, setters
     * and m_7378_ below read and write these entries.
     */
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(SHOOT, false);
        this.f_19804_.m_135372_(ANIMATION, "undefined");
        this.f_19804_.m_135372_(TEXTURE, "cassowary");
        this.f_19804_.m_135372_(DATA_canlayegg, false);
        this.f_19804_.m_135372_(DATA_aggression, false);
        this.f_19804_.m_135372_(DATA_digging, false);
        this.f_19804_.m_135372_(RESTING, false);
    }

    public void setTexture(String texture) {
        this.f_19804_.m_135381_(TEXTURE, texture);
    }

    public String getTexture() {
        return this.f_19804_.m_135370_(TEXTURE);
    }

    public void setResting(boolean value) {
        f_19804_.m_135381_(RESTING, value);
    }

    public boolean isResting() {
        return f_19804_.m_135370_(RESTING);
    }

    public boolean m_5912_() {
        return this.f_19804_.m_135370_(DATA_aggression);
    }

    public void m_21561_(boolean aggressive) {
        this.f_19804_.m_135381_(DATA_aggression, aggressive);
    }

    public boolean isDigging() {
        return this.f_19804_.m_135370_(DATA_digging);
    }

    public void setDigging(boolean value) {
        this.f_19804_.m_135381_(DATA_digging, value);
    }

    /**
     * Builds a pool from every registered item in the forge:seeds tag plus four fixed items,
     * merged through a HashSet so duplicates count once, and then picks one at random. The whole
     * item registry is scanned on each call.
     */
    private Item getRandomSeedItem() {
        TagKey<Item> seedTag = TagKey.m_203882_(BuiltInRegistries.f_257033_.m_123023_(),
                new ResourceLocation("forge", "seeds"));

        List<Item> taggedSeeds = ForgeRegistries.ITEMS.getValues().stream()
                .filter(item -> item.m_204114_().m_203656_(seedTag))
                .toList();

        List<Item> fallbackSeeds = List.of(
                Items.f_42404_,
                Items.f_42733_,
                Items.f_42578_,
                Items.f_42577_
        );

        List<Item> finalList;

        // With no tagged items the pool is just the four fixed items, so it is never empty and the
        // random index below the size always exists.
        if (taggedSeeds.isEmpty()) {
            finalList = fallbackSeeds;
        } else {
            Set<Item> combined = new HashSet<>(taggedSeeds);
            combined.addAll(fallbackSeeds);
            finalList = new ArrayList<>(combined);
        }

        return finalList.get(this.f_19796_.m_188503_(finalList.size()));
    }


    protected void m_7472_(DamageSource source, int looting, boolean recentlyHitIn) {
        super.m_7472_(source, looting, recentlyHitIn);
    }

    protected ResourceLocation m_7582_() {
        return new ResourceLocation("biodiverse", "entities/flightless_bird");
    }

    public Packet<ClientGamePacketListener> m_5654_() {
        return NetworkHooks.getEntitySpawningPacket(this);
    }

    protected void m_8099_() {
        super.m_8099_();
        // Movement goals go on f_21345_ and the target-finding goals on f_21346_, keyed by their
        // numbers. Breeding (3) and egg laying (4) come before RestingGoal (5) and strolling (6).
        this.f_21345_.m_25352_(1, new MeleeAttackGoal(this, 1.2, false) {
            // Reach is this mob's m_20205_ squared plus the target's m_20205_, which is not
            // squared. For values 1.0 and 0.6 that gives 1.0 + 0.6 = 1.6.
            protected double m_6639_(LivingEntity entity) {
                return this.f_25540_.m_20205_() * this.f_25540_.m_20205_() + entity.m_20205_();
            }
        });
        this.f_21346_.m_25352_(2, new NearestAttackableTargetGoal(this, Player.class, false, true) {
            // Both starting and continuing need CassowarycanattackProcedure to agree, so the
            // player target is dropped as soon as the procedure returns false.
            public boolean m_8036_() {
                Entity entity = CassowaryEntity.this;
                return super.m_8036_() && CassowarycanattackProcedure.execute(entity);
            }

            public boolean m_8045_() {
                Entity entity = CassowaryEntity.this;

                return super.m_8045_() && net.mcreator.biodiverse.procedures.CassowarycanattackProcedure.execute(entity);
            }
        });
        this.f_21345_.m_25352_(3, new CassowaryBreedGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new LayCassowaryEggGoal(this));
        this.f_21345_.m_25352_(5, new RestingGoal(this, this, 600));
        this.f_21345_.m_25352_(6, new RandomStrollGoal(this, 1));
        // An empty class array passed to HurtByTargetGoal.
        this.f_21346_.m_25352_(7, new HurtByTargetGoal(this, new Class[0]));
        this.f_21345_.m_25352_(8, new LookAtPlayerGoal(this, Player.class, 20f));
        this.f_21345_.m_25352_(9, new RandomLookAroundGoal(this));
        this.f_21345_.m_25352_(10, new FloatGoal(this));
    }

    public MobType m_6336_() {
        return MobType.f_21640_;
    }

    /**
     * Counts diggingTimer down once per call, and a timer already at 0 does nothing. On the step
     * that reaches 0 the dig flag clears, but only a level whose f_46443_ is false spawns the seed
     * item, 0.5 above the entity's position.
     */
    public void m_8119_() {
        super.m_8119_();
        if (this.diggingTimer > 0) {
            this.diggingTimer--;
            if (this.diggingTimer == 0) {
                setDigging(false);
                if (!this.m_9236_().f_46443_) {
                    ItemStack seed = new ItemStack(getRandomSeedItem());
                    ItemEntity drop = new ItemEntity(
                            this.m_9236_(), this.m_20185_(), this.m_20186_() + 0.5, this.m_20189_(), seed
                    );
                    this.m_9236_().m_7967_(drop);
                }
            }
        }
        // Updates the texture key on the server when m_6162_ turns false, so a bird spawned with
        // "cassowarybaby" switches to "cassowary".
        if (!this.m_9236_().f_46443_ && !this.m_6162_() && "cassowarybaby".equals(this.getTexture())) {
            this.setTexture("cassowary");
        }
    }

    /**
     * The three sounds are looked up in the Forge registry by name on each call.
     */
    public SoundEvent m_7515_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.cassowary.ambient"));
    }

    public SoundEvent m_7975_(DamageSource ds) {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.cassowary.hurt"));
    }

    public SoundEvent m_5592_() {
        return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("biodiverse:entity.cassowary.death"));
    }

    /**
     * Key names must stay in step with m_7378_; eggLayingTimer and the egg goal's progress are not
     * written.
     */
    public void m_7380_(CompoundTag compound) {
        super.m_7380_(compound);
        compound.m_128359_("Texture", this.getTexture());
        compound.m_128379_("Datacanlayegg", this.f_19804_.m_135370_(DATA_canlayegg));
        compound.m_128379_("Dataaggression", this.f_19804_.m_135370_(DATA_aggression));
        compound.m_128379_("Datadigging", this.f_19804_.m_135370_(DATA_digging));
        compound.m_128405_("DiggingTimer", this.diggingTimer);
        compound.m_128379_("ReadyToLayEgg", this.readyToLayEgg);
    }

    public void m_7378_(CompoundTag compound) {
        super.m_7378_(compound);
        // Each key is read only when present, so an older tag keeps the defaults registered in
        // m_8097_ and the field initializers. Key names must match those written above.
        if (compound.m_128441_("Texture"))
            this.setTexture(compound.m_128461_("Texture"));
        if (compound.m_128441_("Datacanlayegg"))
            this.f_19804_.m_135381_(DATA_canlayegg, compound.m_128471_("Datacanlayegg"));
        if (compound.m_128441_("Dataaggression"))
            this.f_19804_.m_135381_(DATA_aggression, compound.m_128471_("Dataaggression"));
        if (compound.m_128441_("Datadigging"))
            this.f_19804_.m_135381_(DATA_digging, compound.m_128471_("Datadigging"));
        if (compound.m_128441_("DiggingTimer"))
            this.diggingTimer = compound.m_128451_("DiggingTimer");
        if (compound.m_128441_("ReadyToLayEgg"))
            this.readyToLayEgg = compound.m_128471_("ReadyToLayEgg");
    }

    public void m_6075_() {
        super.m_6075_();
        this.m_6210_();
    }

    public EntityDimensions m_6972_(Pose pose) {
        return super.m_6972_(pose).m_20388_(1f);
    }

    /**
     * Handles a player's use of the held stack. The food item and the second item each return
     * SUCCESS; anything else falls through to the parent.
     */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Feeding the item accepted by m_6898_ always plays the sound and returns SUCCESS. One
        // item is used up unless the player's m_150110_ f_35937_ flag is set.
        if (stack.m_150930_(Items.f_42575_)) {
            m_9236_().m_6263_(
                    null,
                    this.m_20185_(), this.m_20186_(), this.m_20189_(),
                    SoundEvents.f_11912_,
                    this.m_5720_(),
                    1.0f, 1.0f
            );
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            // 15% roll: an aggressive bird loses its aggression flag, with particles on a
            // ServerLevel. The check below reads the updated flag, so a bird calmed by this feed
            // can start digging in the same call.
            if (this.f_19796_.m_188501_() < 0.15f) {
                if (this.m_5912_()) {
                    this.m_21561_(false);
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        serverLevel.m_8767_(
                                ParticleTypes.f_123750_,
                                this.m_20185_(), this.m_20186_() + 1.0, this.m_20189_(),
                                3, 0.2, 0.3, 0.2, 0.0
                        );
                    }
                }
            }
            // Digging needs a bird that is neither aggressive nor already digging, standing on one
            // of three listed blocks, tested at the block one below its position.
            if (!this.m_5912_() && !this.isDigging()) {
                BlockPos groundPos = this.m_20183_().m_7495_();
                BlockState groundBlock = this.m_9236_().m_8055_(groundPos);
                if (
                        groundBlock.m_60713_(Blocks.f_50493_)
                                || groundBlock.m_60713_(Blocks.f_50440_)
                                || groundBlock.m_60713_(Blocks.f_50093_)
                ) {
                    this.setDigging(true);
                    // m_8119_ counts these 40 steps before the seed drops.
                    this.diggingTimer = 40;
                    this.triggerAnim("controller", "animation.dig");

                    // Particles are only sent from a ServerLevel; they use the ground block's
                    // state for their look.
                    if (this.m_9236_() instanceof ServerLevel serverLevel) {
                        BlockParticleOption dirtParticle = new BlockParticleOption(
                                ParticleTypes.f_123794_,
                                groundBlock
                        );
                        serverLevel.m_8767_(
                                dirtParticle,
                                this.m_20185_(), this.m_20186_(), this.m_20189_(),
                                10, 0.25, 0.1, 0.25, 0.0
                        );
                    }
                    return InteractionResult.SUCCESS;
                }
            }
            return InteractionResult.SUCCESS;
        }
        // The second accepted item works only on a non-aggressive bird: it uses one item unless
        // the player's flag is set and calls m_27595_ with the player.
        if (stack.m_150930_(Blocks.f_50186_.m_5456_()) && !this.m_5912_()) {
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
            this.m_27595_(player);
            return InteractionResult.SUCCESS;
        }
        return super.m_6071_(player, hand);
    }

    /**
     * Returns no offspring entity. Reproduction in this class goes through m_27563_ and the egg
     * goal instead.
     */
    @Nullable
    public AgeableMob m_142606_(ServerLevel serverWorld, AgeableMob ageable) {
        return null;
    }

    /**
     * Breeding step called from CassowaryBreedGoal: only this bird is armed with readyToLayEgg,
     * while m_27594_ and m_146762_(6000) are applied to both birds.
     */
    public void m_27563_(ServerLevel level, Animal partner) {
        this.readyToLayEgg = true;
        this.eggLayingTimer = 100;
        this.m_27594_();
        partner.m_27594_();
        this.m_146762_(6000);
        partner.m_146762_(6000);
    }

    /**
     * Only this one item counts as food; it matches the item handled first in m_6071_.
     */
    @Override
    public boolean m_6898_(ItemStack stack) {
        return stack.m_150930_(Items.f_42575_);
    }

    public void m_8107_() {
        super.m_8107_();
        this.m_21203_();
    }

    /**
     * Registers the ground spawn rule, which defers fully to JungleBiomeSpawnsProcedure with the
     * block coordinates of the candidate position.
     */
    public static void init() {
        SpawnPlacements.m_21754_(
                BiodiverseModEntities.CASSOWARY.get(),
                SpawnPlacements.Type.ON_GROUND,
                Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
                (entityType, world, reason, pos, random) -> {
                    int x = pos.m_123341_();
                    int y = pos.m_123342_();
                    int z = pos.m_123343_();
                    return JungleBiomeSpawnsProcedure.execute(world, x, y, z);
                }
        );
    }

    /**
     * Picks the starting texture key from m_6162_ after the parent has finished its spawn setup,
     * and returns the parent's group data unchanged.
     */
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty,
                                  MobSpawnType reason, @Nullable SpawnGroupData livingdata, @Nullable CompoundTag tag) {
        SpawnGroupData retval = super.m_6518_(world, difficulty, reason, livingdata, tag);
        if (this.m_6162_()) {
            this.setTexture("cassowarybaby");
        } else {
            this.setTexture("cassowary");
        }
        return retval;
    }

    /**
     * Starts from Mob.m_21552_ and sets six attribute base values.
     */
    public static AttributeSupplier.Builder createAttributes() {
        AttributeSupplier.Builder builder = Mob.m_21552_();
        builder = builder.m_22268_(Attributes.f_22279_, 0.3);
        builder = builder.m_22268_(Attributes.f_22276_, 16);
        builder = builder.m_22268_(Attributes.f_22284_, 0);
        builder = builder.m_22268_(Attributes.f_22281_, 6);
        builder = builder.m_22268_(Attributes.f_22277_, 7);
        builder = builder.m_22268_(Attributes.f_22282_, 0.7);
        return builder;
    }

    /**
     * Scans a (2·radius+1)² square at the center's height only and returns the closest position
     * whose block passes m_60804_ and whose two blocks above pass m_46859_. Returns null when none
     * qualifies, and also for a negative radius, because the loops then never run.
     */
    @Nullable
    public BlockPos findNearbyFlatSpot(BlockPos center, int radius) {
        Level level = this.m_9236_();
        BlockPos bestPos = null;
        double bestDist = Double.MAX_VALUE;
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dz = -radius; dz <= radius; dz++) {
                BlockPos pos = center.m_7918_(dx, 0, dz);
                BlockPos above = pos.m_7494_();
                if (level.m_8055_(pos).m_60804_(level, pos) && level.m_46859_(above) && level.m_46859_(above.m_7494_())) {
                    double dist = center.m_123331_(pos);
                    // Only a strictly smaller distance replaces the best, so ties keep the first
                    // position found in dx-then-dz order. The center itself has distance 0 and
                    // wins whenever it qualifies.
                    if (dist < bestDist) {
                        bestDist = dist;
                        bestPos = pos;
                    }
                }
            }
        }
        return bestPos;
    }

    private PlayState movementPredicate(AnimationState event) {
        // Runs only while no procedure clip is pending; otherwise it returns STOP so the procedure
        // controller plays alone.
        if (this.animationprocedure.equals("empty")) {
            // The order sets priority: dig, then sit, then walk, then run, then idle.
            if (this.isDigging()) {
                return event.setAndContinue(
                        RawAnimation.begin().thenPlay("animation.dig")
                );
            }
            if (this.isResting()) {
                return event.setAndContinue(
                        RawAnimation.begin().thenLoop("animation.sit")
                );
            }
                // Walk plays for a non-aggressive bird that is moving or has a limb swing of at
                // least 0.15 either way. An aggressive bird with limb swing but isMoving false
                // falls through to idle.
                if ((event.isMoving() || event.getLimbSwingAmount() <= -0.15f || event.getLimbSwingAmount() >= 0.15f) && !this.m_5912_()) {
                    return event.setAndContinue(
                            RawAnimation.begin().thenLoop("animation.walk")
                    );
                }

                if (this.m_5912_() && event.isMoving()) {
                    return event.setAndContinue(
                            RawAnimation.begin().thenLoop("animation.run")
                    );
                }

                return event.setAndContinue(
                        RawAnimation.begin().thenLoop("animation.idle")
                );
        }
        return PlayState.STOP;
    }


    /**
     * Opens a swing window when m_21324_ at the partial tick is above 0 and stamps it with the
     * level's m_46467_ value. The window closes 7 units later: opened at 100, it stays open while
     * the value is below 107.
     */
    private PlayState attackingPredicate(AnimationState event) {
        if (this.m_21324_(event.getPartialTick()) > 0 && !this.swinging) {
            this.swinging = true;
            this.lastSwing = this.m_9236_().m_46467_();
        }
        if (this.swinging && this.lastSwing + 7L <= this.m_9236_().m_46467_())
            this.swinging = false;
        // While the window is open, a stopped controller is reset and plays the attack clip once,
        // so one swing does not restart a clip that is still running.
        if (this.swinging && event.getController().getAnimationState() == AnimationController.State.STOPPED) {
            event.getController().forceAnimationReset();
            return event.setAndContinue(RawAnimation.begin().thenPlay("animation.attack"));
        }
        return PlayState.CONTINUE;
    }

    /**
     * Last procedure name seen, so procedurePredicate can tell a new request from one already
     * playing.
     */
    String prevAnim = "empty";

    /**
     * Plays animationprocedure once, either when it changes or when the controller has stopped. A
     * changed name forces a reset so the clip starts from the beginning.
     */
    private PlayState procedurePredicate(AnimationState event) {
        if ((!this.animationprocedure.equals("empty") && event.getController().getAnimationState() == AnimationController.State.STOPPED)
                || (!this.animationprocedure.equals(prevAnim) && !this.animationprocedure.equals("empty"))) {
            if (!this.animationprocedure.equals(prevAnim))
                event.getController().forceAnimationReset();
            event.getController().setAnimation(RawAnimation.begin().thenPlay(this.animationprocedure));
            // A controller that still reports STOPPED after the clip is set has finished it, so
            // the request clears back to "empty" and the next call stops the controller.
            if (event.getController().getAnimationState() == AnimationController.State.STOPPED) {
                this.animationprocedure = "empty";
                event.getController().forceAnimationReset();
            }
        } else if (this.animationprocedure.equals("empty")) {
            prevAnim = "empty";
            return PlayState.STOP;
        }
        prevAnim = this.animationprocedure;
        return PlayState.CONTINUE;
    }

    /**
     * Counts f_20919_ up on each call and acts only when it equals exactly 20, so removal with
     * KILLED and m_21226_ happen once.
     */
    protected void m_6153_() {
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
        // Three independent controllers, each with a transition length of 4: movement, attack
        // swing, and one-shot procedure clips.
        data.add(new AnimationController<>(this, "movement", 4, this::movementPredicate));
        data.add(new AnimationController<>(this, "attacking", 4, this::attackingPredicate));
        data.add(new AnimationController<>(this, "procedure", 4, this::procedurePredicate));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    /**
     * Replaces the parent's breeding step with this bird's m_27563_ and the partner in f_25115_.
     * The cast of f_25114_ to ServerLevel requires the goal to run on a server level.
     */
    public class CassowaryBreedGoal extends BreedGoal {
        private final CassowaryEntity cassowary;

        public CassowaryBreedGoal(CassowaryEntity animal, double speed) {
            super(animal, speed);
            this.cassowary = animal;
        }

        @Override
        protected void m_8026_() {
            ServerLevel serverLevel = (ServerLevel) this.f_25114_;
            Animal partner = this.f_25115_;
            cassowary.m_27563_(serverLevel, partner);
        }
    }

    private class LayCassowaryEggGoal extends Goal {
        private final CassowaryEntity cassowary;
        /**
         * Spot chosen at start; null means none was found or the attempt is over, which ends the
         * goal through m_8045_.
         */
        private BlockPos targetPos;
        private final double speed = 1.0;
        /**
         * -1 means the bird has not yet arrived. On arrival it is set to 60 and counted down, and
         * the attempt happens on the call after it reaches 0, which is 62 calls after arrival.
         */
        private int restTicks = -1;

        public LayCassowaryEggGoal(CassowaryEntity cassowary) {
            this.cassowary = cassowary;
            // MOVE keeps strolling from taking over the path to the spot and the rest on it.
            this.m_7021_(EnumSet.of(Goal.Flag.MOVE));
        }

        @Override
        public boolean m_8036_() {
            // Starting also needs a flat spot nearby, so the goal never holds MOVE without one.
            // readyToLayEgg stays true, so it is tried again later.
            return this.cassowary.readyToLayEgg && !this.cassowary.isResting()
                    && this.cassowary.findNearbyFlatSpot(this.cassowary.m_20183_().m_7495_(), 6) != null;
        }

        @Override
        public boolean m_8045_() {
            // Continuing requires a target, which m_8037_ clears once the egg attempt is made.
            return this.cassowary.readyToLayEgg && this.targetPos != null;
        }

        @Override
        public void m_8056_() {
            // Radius 6 scans a 13 by 13 square, 169 columns, at the height of the ground under the bird only.
            this.targetPos = this.cassowary.findNearbyFlatSpot(this.cassowary.m_20183_().m_7495_(), 6);
            // With no spot, no path is set and targetPos stays null, so m_8045_ fails and the goal
            // ends.
            if (this.targetPos != null) {
                this.cassowary.m_21573_().m_26519_(
                        this.targetPos.m_123341_() + 0.5,
                        this.targetPos.m_123342_(),
                        this.targetPos.m_123343_() + 0.5,
                        this.speed
                );
            }
            // Clears any countdown left from an earlier run, so each start waits the full rest
            // again.
            this.restTicks = -1;
        }

        @Override
        public void m_8037_() {
            if (this.targetPos == null) return;
            // Arrival means being within 1.5 of the spot or the navigation's m_26571_ reporting
            // true. A bird whose path ended short therefore also rests and lays where it stands.
            boolean reachedTarget = this.cassowary.m_20183_().m_123314_(this.targetPos, 1.5) || this.cassowary.m_21573_().m_26571_();
            if (reachedTarget) {
                this.cassowary.m_21573_().m_26573_();
                if (this.restTicks == -1) {
                    this.cassowary.setResting(true);
                    restTicks = 60;
                } else if (this.restTicks > 0) {
                    this.restTicks--;
                } else {
                    // Placement happens only where f_46443_ is false and uses the bird's current
                    // position, not targetPos.
                    if (!this.cassowary.m_9236_().f_46443_) {
                        BlockPos current = this.cassowary.m_20183_();
                        BlockPos below = current.m_7495_();
                        BlockState belowState = this.cassowary.m_9236_().m_8055_(below);
                        BlockState currentState = this.cassowary.m_9236_().m_8055_(current);
                        // The egg goes down only if the block below passes m_60804_ and the
                        // current block matches Fluids.f_76191_. m_46961_ runs on that position
                        // first, then the egg's default state is set with flag 3.
                        if (belowState.m_60804_(this.cassowary.m_9236_(), below) && currentState.m_60722_(Fluids.f_76191_)) {
                            this.cassowary.m_9236_().m_46961_(current, true);
                            this.cassowary.m_9236_().m_7731_(current, BiodiverseModBlocks.CASSOWARY_EGG.get().m_49966_(), 3);
                        }
                    }
                    // Cleared whatever the outcome, so a failed placement uses up the attempt
                    // until m_27563_ sets readyToLayEgg again.
                    this.cassowary.readyToLayEgg = false;
                    this.cassowary.setResting(false);
                    this.targetPos = null;
                }
            }
        }

        /**
         * Runs whenever the goal ends, interrupted or done, so this goal does not leave the
         * resting flag set and the next start waits from -1 again.
         */
        @Override
        public void m_8041_() {
            this.cassowary.setResting(false);
            this.targetPos = null;
            this.restTicks = -1;
        }
    }
}
