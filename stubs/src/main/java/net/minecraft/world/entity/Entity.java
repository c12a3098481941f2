// Stand-in of net.minecraft.world.entity.Entity (Minecraft 1.20.1 + Forge): only the members the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class Entity extends CapabilityProvider<Entity> {
	private static final AtomicInteger ENTITY_COUNTER = new AtomicInteger();

	public enum RemovalReason {
		KILLED, DISCARDED, UNLOADED_TO_CHUNK, UNLOADED_WITH_PLAYER, CHANGED_DIMENSION;
	}

	private final EntityType<?> type;
	private Level level;
	private final int id = ENTITY_COUNTER.incrementAndGet();
	private UUID uuid = UUID.randomUUID();
	protected final RandomSource f_19796_ = RandomSource.m_216327_();
	protected final SynchedEntityData f_19804_;
	private double x, y, z;
	private Vec3 deltaMovement = Vec3.f_82478_;
	private float yRot, xRot;
	public float f_19859_, f_19860_;
	public double f_19854_, f_19855_, f_19856_;
	public double f_19790_, f_19791_, f_19792_;
	public int f_19797_;
	public float f_19789_;
	public int f_19802_;
	private AABB bb;
	private EntityDimensions dimensions;
	private float eyeHeight;
	private boolean onGround, noGravity, sprinting, shiftKeyDown, swimming, silent;
	private Pose pose = Pose.STANDING;
	private int airSupply = 300;
	private int ticksFrozen;
	private float maxUpStep = 0.6f;
	private float walkDist, nextStep = 1;
	@Nullable
	private RemovalReason removalReason;
	@Nullable
	private Entity vehicle;
	private final List<Entity> passengers = new ArrayList<>();
	@Nullable
	private CompoundTag persistentData;
	@Nullable
	private DamageSources damageSources;

	public Entity(EntityType<?> type, Level level) {
		super(Entity.class);
		this.type = type;
		this.level = level;
		this.dimensions = type.m_20680_();
		this.m_6034_(0, 0, 0);
		this.f_19804_ = new SynchedEntityData(this);
		this.m_8097_();
		this.eyeHeight = this.m_6431_(Pose.STANDING, this.dimensions);
	}

	protected abstract void m_8097_();

	protected abstract void m_7378_(CompoundTag tag);

	protected abstract void m_7380_(CompoundTag tag);

	public abstract Packet<ClientGamePacketListener> m_5654_();

	public void m_7350_(EntityDataAccessor<?> key) {
	}

	// --- identity / level ---
	public EntityType<?> m_6095_() {
		return type;
	}

	public Level m_9236_() {
		return level;
	}

	public void setLevel(Level level) {
		this.level = level;
	}

	public int m_19879_() {
		return id;
	}

	public UUID m_20148_() {
		return uuid;
	}

	public SynchedEntityData m_20088_() {
		return f_19804_;
	}

	public RandomSource m_217043_() {
		return f_19796_;
	}

	public CompoundTag getPersistentData() {
		if (persistentData == null)
			persistentData = new CompoundTag();
		return persistentData;
	}

	/**
	 * Each entity builds its own damage sources lazily; the game returns the level's shared set.
	 */
	public DamageSources m_269291_() {
		if (damageSources == null)
			damageSources = new DamageSources(level.m_9598_());
		return damageSources;
	}

	// --- position / rotation / size ---
	public double m_20185_() {
		return x;
	}

	public double m_20186_() {
		return y;
	}

	public double m_20189_() {
		return z;
	}

	public Vec3 m_20182_() {
		return new Vec3(x, y, z);
	}

	public BlockPos m_20183_() {
		return BlockPos.m_274561_(x, y, z);
	}

	public double m_20188_() {
		return y + eyeHeight;
	}

	public Vec3 m_146892_() {
		return new Vec3(x, m_20188_(), z);
	}

	public void m_20343_(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void m_6034_(double x, double y, double z) {
		m_20343_(x, y, z);
		this.bb = dimensions.m_20393_(x, y, z);
	}

	public void m_7678_(double x, double y, double z, float yRot, float xRot) {
		m_6034_(x, y, z);
		m_146922_(yRot);
		m_146926_(xRot);
		m_146867_();
	}

	public void m_146867_() {
		f_19854_ = f_19790_ = x;
		f_19855_ = f_19791_ = y;
		f_19856_ = f_19792_ = z;
		f_19859_ = yRot;
		f_19860_ = xRot;
	}

	public float m_146908_() {
		return yRot;
	}

	public void m_146922_(float yRot) {
		if (Float.isFinite(yRot))
			this.yRot = yRot;
	}

	public float m_146909_() {
		return xRot;
	}

	public void m_146926_(float xRot) {
		if (Float.isFinite(xRot))
			this.xRot = xRot;
	}

	public void m_5616_(float yHeadRot) {
	}

	public Vec3 m_20154_() {
		float f = xRot * ((float) Math.PI / 180F);
		float f1 = -yRot * ((float) Math.PI / 180F);
		double cx = Math.cos(f), sx = Math.sin(f);
		return new Vec3(Math.sin(f1) * cx, -sx, Math.cos(f1) * cx);
	}

	public Direction m_6374_() {
		return switch ((int) Math.floor(yRot / 90.0 + 0.5) & 3) {
			case 0 -> Direction.SOUTH;
			case 1 -> Direction.WEST;
			case 2 -> Direction.NORTH;
			default -> Direction.EAST;
		};
	}

	public AABB m_20191_() {
		return bb;
	}

	public float m_20205_() {
		return dimensions.f_20377_;
	}

	public float m_20206_() {
		return dimensions.f_20378_;
	}

	public void m_20124_(Pose pose) {
		this.pose = pose;
	}

	public EntityDimensions m_6972_(Pose pose) {
		return type.m_20680_();
	}

	protected float m_6431_(Pose pose, EntityDimensions dims) {
		return dims.f_20378_ * 0.85F;
	}

	public void m_6210_() {
		dimensions = m_6972_(pose);
		eyeHeight = m_6431_(pose, dimensions);
		bb = dimensions.m_20393_(x, y, z);
	}

	public double m_20270_(Entity other) {
		return Math.sqrt(m_20280_(other));
	}

	public double m_20275_(double ox, double oy, double oz) {
		double dx = x - ox, dy = y - oy, dz = z - oz;
		return dx * dx + dy * dy + dz * dz;
	}

	public double m_20280_(Entity other) {
		return m_20275_(other.x, other.y, other.z);
	}

	public double m_20238_(Vec3 v) {
		return m_20275_(v.f_82479_, v.f_82480_, v.f_82481_);
	}

	// --- motion / physics ---
	public Vec3 m_20184_() {
		return deltaMovement;
	}

	public void m_20256_(Vec3 v) {
		deltaMovement = v;
	}

	public void m_20334_(double dx, double dy, double dz) {
		deltaMovement = new Vec3(dx, dy, dz);
	}

	public void m_19920_(float amount, Vec3 input) {
		double len = input.m_82556_();
		if (len < 1.0E-7)
			return;
		Vec3 v = (len > 1 ? input.m_82541_() : input).m_82490_(amount);
		float s = (float) Math.sin(yRot * ((float) Math.PI / 180F));
		float c = (float) Math.cos(yRot * ((float) Math.PI / 180F));
		deltaMovement = deltaMovement.m_82520_(v.f_82479_ * c - v.f_82481_ * s, v.f_82480_, v.f_82481_ * c + v.f_82479_ * s);
	}

	/** Plain physics: moves by v; a downward move stops on the top of a block that blocks motion. */
	public void m_6478_(MoverType type, Vec3 v) {
		// Unlike the game, there is no horizontal or upward collision and no step-up: only a
		// downward move is checked, against the single column of blocks at the end x and z, and
		// the entity lands on the first block there that blocks motion.
		double nx = x + v.f_82479_, ny = y + v.f_82480_, nz = z + v.f_82481_;
		boolean landed = false;
		if (v.f_82480_ <= 0) {
			int bx = (int) Math.floor(nx), bz = (int) Math.floor(nz);
			for (int by = (int) Math.floor(y) - 1; by >= (int) Math.ceil(ny - 1); by--) {
				if (level.m_8055_(new BlockPos(bx, by, bz)).m_280555_()) {
					ny = by + 1;
					landed = true;
					break;
				}
			}
		}
		double dx = nx - x, dz = nz - z;
		m_6034_(nx, ny, nz);
		if (landed)
			deltaMovement = new Vec3(deltaMovement.f_82479_, 0, deltaMovement.f_82481_);
		onGround = landed;
		BlockPos below = BlockPos.m_274561_(nx, ny - 0.2, nz);
		BlockState state = level.m_8055_(below);
		if (m_20069_())
			f_19789_ = 0;
		else
			m_7840_(v.f_82480_, onGround, state, below);
		if (onGround)
			state.m_60734_().m_141947_(level, below, state, this);
		if (onGround) {
			walkDist += (float) Math.sqrt(dx * dx + dz * dz);
			if (walkDist > nextStep && !state.m_60795_()) {
				nextStep = walkDist + 1;
				m_7355_(below, state);
			}
		}
	}

	/**
	 * Calls the fall-damage method directly instead of the landed block's fall handler, so blocks
	 * that change fall damage in the game have no effect here.
	 */
	protected void m_7840_(double dy, boolean onGround, BlockState state, BlockPos pos) {
		if (onGround) {
			if (f_19789_ > 0)
				m_142535_(f_19789_, 1.0F, m_269291_().m_268989_());
			f_19789_ = 0;
		} else if (dy < 0) {
			f_19789_ -= (float) dy;
		}
	}

	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		for (Entity p : passengers)
			p.m_142535_(distance, multiplier, source);
		return false;
	}

	protected void m_7355_(BlockPos pos, BlockState state) {
	}

	public boolean m_20096_() {
		return onGround;
	}

	public void m_6853_(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean m_20068_() {
		return noGravity;
	}

	public void m_20242_(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public float m_274421_() {
		return maxUpStep;
	}

	public void m_274367_(float step) {
		this.maxUpStep = step;
	}

	/**
	 * Tests only the block at the feet position against one block; the game checks fluid states
	 * over the bounding box, so waterlogged blocks and partial overlap count there but not here.
	 */
	public boolean m_20069_() {
		return level.m_8055_(m_20183_()).m_60713_(Blocks.f_49990_);
	}

	public boolean m_20071_() {
		return m_20069_();
	}

	public boolean m_20072_() {
		return m_20069_();
	}

	public boolean m_5842_() {
		return level.m_8055_(BlockPos.m_274561_(x, m_20188_(), z)).m_60713_(Blocks.f_49990_);
	}

	public boolean m_6069_() {
		return swimming;
	}

	public void m_20282_(boolean swimming) {
		this.swimming = swimming;
	}

	public boolean m_20142_() {
		return sprinting;
	}

	public void m_6858_(boolean sprinting) {
		this.sprinting = sprinting;
	}

	public boolean m_6144_() {
		return shiftKeyDown;
	}

	public void m_20260_(boolean shiftKeyDown) {
		this.shiftKeyDown = shiftKeyDown;
	}

	public boolean m_6047_() {
		return pose == Pose.CROUCHING;
	}

	public int m_20146_() {
		return airSupply;
	}

	public void m_20301_(int air) {
		this.airSupply = air;
	}

	public int m_6062_() {
		return 300;
	}

	public void m_146917_(int ticks) {
		this.ticksFrozen = ticks;
	}

	public boolean m_6087_() {
		return false;
	}

	public boolean m_6063_() {
		return true;
	}

	// --- ticking ---
	public void m_8119_() {
		m_6075_();
	}

	public void m_6075_() {
		m_146867_();
		f_19797_++;
		if (vehicle != null && vehicle.m_213877_())
			m_8127_();
		if (f_19802_ > 0)
			f_19802_--;
	}

	/** Tick of a passenger, run by its vehicle's level after the vehicle ticked. */
	public void m_6083_() {
		m_20256_(Vec3.f_82478_);
		m_8119_();
		if (vehicle != null)
			vehicle.m_7332_(this);
	}

	// --- damage / life ---
	public boolean m_6469_(DamageSource source, float amount) {
		return false;
	}

	public void m_5993_(Entity killed, int score, DamageSource source) {
	}

	public boolean m_6084_() {
		return !m_213877_();
	}

	public void m_6074_() {
		m_142687_(RemovalReason.KILLED);
	}

	public void m_146870_() {
		m_142687_(RemovalReason.DISCARDED);
	}

	public void m_142687_(RemovalReason reason) {
		if (removalReason != null)
			return;
		removalReason = reason;
		m_20153_();
		m_8127_();
		if (level != null)
			level.removeEntity(this);
	}

	public boolean m_213877_() {
		return removalReason != null;
	}

	public boolean m_7307_(Entity other) {
		return false;
	}

	public void m_6123_(Player player) {
	}

	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	// --- riding ---
	public boolean m_20329_(Entity vehicle) {
		return m_7998_(vehicle, false);
	}

	/**
	 * Refuses only its current vehicle, itself and a full vehicle; the game also refuses a vehicle
	 * that is riding this entity, directly or further up the chain.
	 */
	public boolean m_7998_(Entity vehicle, boolean force) {
		if (vehicle == this.vehicle || vehicle == this || (!force && !vehicle.m_7310_(this)))
			return false;
		if (this.vehicle != null)
			m_8127_();
		m_20124_(Pose.STANDING);
		this.vehicle = vehicle;
		vehicle.passengers.add(this);
		vehicle.m_7332_(this);
		return true;
	}

	protected boolean m_7310_(Entity passenger) {
		return passengers.isEmpty();
	}

	public void m_8127_() {
		if (vehicle != null) {
			Entity old = vehicle;
			vehicle = null;
			old.passengers.remove(this);
		}
	}

	public void m_20153_() {
		for (Entity p : new ArrayList<>(passengers))
			p.m_8127_();
	}

	@Nullable
	public Entity m_20202_() {
		return vehicle;
	}

	public boolean m_20159_() {
		return vehicle != null;
	}

	public boolean m_20160_() {
		return !passengers.isEmpty();
	}

	public List<Entity> m_20197_() {
		return List.copyOf(passengers);
	}

	@Nullable
	public Entity m_146895_() {
		return passengers.isEmpty() ? null : passengers.get(0);
	}

	public void m_7332_(Entity passenger) {
		passenger.m_6034_(x, y + m_6048_() + passenger.m_6049_(), z);
	}

	public double m_6048_() {
		return dimensions.f_20378_ * 0.75;
	}

	public double m_6049_() {
		return 0;
	}

	// --- items / sounds ---
	@Nullable
	public ItemEntity m_19983_(ItemStack stack) {
		return m_5552_(stack, 0);
	}

	@Nullable
	public ItemEntity m_5552_(ItemStack stack, float yOffset) {
		if (stack.m_41619_() || level.f_46443_)
			return null;
		ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
		item.m_32010_(10);
		level.m_7967_(item);
		return item;
	}

	public void m_5496_(SoundEvent sound, float volume, float pitch) {
		if (!silent && sound != null)
			level.m_6263_(null, x, y, z, sound, m_5720_(), volume, pitch);
	}

	public SoundSource m_5720_() {
		return SoundSource.NEUTRAL;
	}

	@Override
	public String toString() {
		return getClass().getSimpleName() + "[" + id + " @ " + x + ", " + y + ", " + z + "]";
	}
}
