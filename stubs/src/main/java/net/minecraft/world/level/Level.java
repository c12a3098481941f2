// Stand-in of net.minecraft.world.level.Level (Minecraft 1.20.1): only the members the mod calls.
// Entities, block states, block entities and scheduled block ticks live in plain collections; blocks never set come from a
// flat generator (x >= 0: grass at y 63 over dirt 50..62; x < 0: sand up to y 40 under water up to y 63). Sounds,
// particles, level events and entity events are recorded in public lists so tests can see them.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.targeting.TargetingConditions;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;

public abstract class Level implements LevelAccessor {
	public final RandomSource f_46441_ = RandomSource.m_216327_();
	public final boolean f_46443_;
	public final List<ParticleRecord> particles = new ArrayList<>();
	public final List<SoundRecord> sounds = new ArrayList<>();
	public final List<LevelEventRecord> levelEvents = new ArrayList<>();
	public final List<EntityEventRecord> entityEvents = new ArrayList<>();
	private final List<Entity> entities = new ArrayList<>();
	private final Map<BlockPos, BlockState> blocks = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
	private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
	private int highestSetY = 63;
	private long gameTime;
	private Holder<Biome> biome;

	public record ParticleRecord(ParticleOptions type, double x, double y, double z, double xd, double yd, double zd, int count) {
	}

	public record SoundRecord(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public record LevelEventRecord(int type, BlockPos pos, int data) {
	}

	public record EntityEventRecord(Entity entity, byte event) {
	}

	private record ScheduledTick(BlockPos pos, Block block, long time) {
	}

	protected Level(boolean clientSide) {
		this.f_46443_ = clientSide;
		setBiome(new ResourceLocation("minecraft:plains"));
	}

	// ---- host helpers ----
	public List<Entity> getAllEntities() {
		return new ArrayList<>(entities);
	}

	public void removeEntity(Entity entity) {
		entities.remove(entity);
	}

	public void setBiome(ResourceLocation id, String... tagIds) {
		Set<TagKey<Biome>> tags = new HashSet<>();
		for (String tag : tagIds)
			tags.add(TagKey.m_203882_(Registries.f_256952_, new ResourceLocation(tag)));
		this.biome = new Holder.Reference<>(ResourceKey.m_135785_(Registries.f_256952_, id), new Biome(), tags);
	}

	/** One game tick: game time, due block ticks (server only), then every entity not removed (a passenger through its
	 * vehicle, by rideTick). */
	public void tick() {
		gameTime++;
		if (!f_46443_) {
			List<ScheduledTick> due = new ArrayList<>();
			scheduledTicks.removeIf(t -> t.time() <= gameTime && due.add(t));
			for (ScheduledTick t : due) {
				BlockState state = m_8055_(t.pos());
				if (state.m_60713_(t.block()) && this instanceof ServerLevel server)
					t.block().m_213897_(state, server, t.pos(), f_46441_);
			}
		}
		for (Entity entity : getAllEntities()) {
			if (!entity.m_213877_() && entity.m_20202_() == null) {
				entity.m_8119_();
				tickPassengers(entity);
			}
		}
		entities.removeIf(Entity::m_213877_);
	}

	private void tickPassengers(Entity vehicle) {
		for (Entity passenger : new ArrayList<>(vehicle.m_20197_())) {
			if (!passenger.m_213877_() && passenger.m_20202_() == vehicle) {
				passenger.m_6083_();
				tickPassengers(passenger);
			}
		}
	}

	// ---- time, random, registries ----
	public long m_46467_() {
		return gameTime;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	public RegistryAccess m_9598_() {
		return RegistryAccess.BUILTIN;
	}

	public DifficultyInstance m_6436_(BlockPos pos) {
		// Always normal difficulty, with game time as level time and no chunk or moon share; the
		// game reads the level's difficulty, day time, chunk and moon phase.
		return new DifficultyInstance(Difficulty.NORMAL, gameTime, 0L, 0.0f);
	}

	public Holder<Biome> m_204166_(BlockPos pos) {
		// One biome for every position, set through setBiome; the game looks the biome up per
		// position.
		return biome;
	}

	public int m_141937_() {
		return -64;
	}

	public int m_151558_() {
		return 320;
	}

	// ---- blocks ----
	private static BlockPos key(BlockPos pos) {
		return new BlockPos(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
	}

	protected BlockState generate(int x, int y, int z) {
		Block block;
		if (x >= 0)
			block = y == 63 ? Blocks.f_50440_ : (y >= 50 && y < 63 ? Blocks.f_50493_ : Blocks.f_50016_);
		else
			block = y <= 40 ? Blocks.f_49992_ : (y <= 63 ? Blocks.f_49990_ : Blocks.f_50016_);
		return block.m_49966_();
	}

	public BlockState m_8055_(BlockPos pos) {
		int y = pos.m_123342_();
		// Outside the build height this gives plain air, where the game gives void air.
		if (y < m_141937_() || y >= m_151558_())
			return Blocks.f_50016_.m_49966_();
		BlockState state = blocks.get(pos);
		return state != null ? state : generate(pos.m_123341_(), y, pos.m_123343_());
	}

	public FluidState m_6425_(BlockPos pos) {
		return m_8055_(pos).m_60819_();
	}

	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		// The flags are ignored, so no neighbour or shape updates, lighting or client sync follow.
		if (pos.m_123342_() < m_141937_() || pos.m_123342_() >= m_151558_())
			return false;
		BlockState old = m_8055_(pos);
		if (old == state)
			return false;
		BlockPos at = key(pos);
		blocks.put(at, state);
		highestSetY = Math.max(highestSetY, at.m_123342_());
		if (!f_46443_)
			old.m_60734_().m_6810_(old, this, at, state, false);
		else if (!old.m_60713_(state.m_60734_()))
			m_46747_(at);
		if (!f_46443_)
			state.m_60734_().m_6807_(state, this, at, old, false);
		if (state.m_60734_() instanceof EntityBlock eb && m_7702_(at) == null) {
			BlockEntity be = eb.m_142194_(at, state);
			if (be != null)
				m_151523_(be);
		} else if (m_7702_(at) != null) {
			m_7702_(at).m_155250_(state);
		}
		return true;
	}

	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_())
			return false;
		m_46796_(2001, pos, Block.m_49956_(state));
		// Drops one item of the block itself, while the game rolls the block's loot table.
		if (drop && !f_46443_ && state.m_60734_().m_5456_() != Items.f_41852_)
			m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, new ItemStack(state.m_60734_())));
		// Always leaves air, while the game leaves behind any fluid the block held.
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3);
	}

	public void m_186460_(BlockPos pos, Block block, int delay) {
		scheduledTicks.add(new ScheduledTick(key(pos), block, gameTime + delay));
	}

	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public void m_151523_(BlockEntity be) {
		// Stores the block entity whatever block stands there; the game skips positions whose
		// block has no block entity.
		be.m_142339_(this);
		BlockEntity old = blockEntities.put(key(be.m_58899_()), be);
		if (old != null && old != be)
			old.m_7651_();
	}

	public void m_46747_(BlockPos pos) {
		BlockEntity be = blockEntities.remove(pos);
		if (be != null)
			be.m_7651_();
	}

	/**
	 * Does nothing here; the game sends the change to clients.
	 */
	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	public int m_6924_(Heightmap.Types type, int x, int z) {
		for (int y = Math.max(highestSetY, 64); y >= m_141937_(); y--) {
			if (type.m_64299_().test(m_8055_(new BlockPos(x, y, z))))
				return y + 1;
		}
		return m_141937_();
	}

	// ---- entities ----
	public boolean m_7967_(Entity entity) {
		if (entities.contains(entity))
			return false;
		entity.setLevel(this);
		if (MinecraftForge.EVENT_BUS.post(new EntityJoinLevelEvent(entity, this)))
			return false;
		entities.add(entity);
		return true;
	}

	@Nullable
	public Entity m_6815_(int id) {
		for (Entity entity : entities)
			if (entity.m_19879_() == id)
				return entity;
		return null;
	}

	public <T extends Entity> List<T> m_6443_(Class<T> type, AABB box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (Entity entity : getAllEntities()) {
			if (type.isInstance(entity) && !entity.m_213877_() && entity.m_20191_().m_82381_(box) && predicate.test(type.cast(entity)))
				found.add(type.cast(entity));
		}
		return found;
	}

	public boolean m_45784_(Entity entity) {
		// Counts only living entities other than the given one; the game counts every entity that
		// blocks building, boats included, and skips those riding the same vehicle.
		return m_6443_(LivingEntity.class, entity.m_20191_(), e -> e != entity).isEmpty();
	}

	public List<Player> m_6907_() {
		List<Player> players = new ArrayList<>();
		for (Entity entity : entities)
			if (entity instanceof Player player && !player.m_213877_())
				players.add(player);
		return players;
	}

	@Nullable
	public Player m_45930_(Entity entity, double distance) {
		// Every player qualifies here; the game leaves out spectators.
		return nearestPlayer(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), distance, p -> true);
	}

	@Nullable
	public Player m_45946_(TargetingConditions conditions, LivingEntity entity) {
		return nearestPlayer(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), -1, p -> conditions.m_26885_(entity, p));
	}

	@Nullable
	private Player nearestPlayer(double x, double y, double z, double distance, Predicate<Player> predicate) {
		Player best = null;
		double bestDist = -1;
		for (Player player : m_6907_()) {
			double d = player.m_20275_(x, y, z);
			if (predicate.test(player) && (distance < 0 || d < distance * distance) && (bestDist < 0 || d < bestDist)) {
				best = player;
				bestDist = d;
			}
		}
		return best;
	}

	// ---- effects, recorded ----
	public void m_7106_(ParticleOptions particle, double x, double y, double z, double xd, double yd, double zd) {
		// Recorded on either side, while in the game this does nothing on a server level.
		particles.add(new ParticleRecord(particle, x, y, z, xd, yd, zd, 1));
	}

	public void m_46796_(int type, BlockPos pos, int data) {
		levelEvents.add(new LevelEventRecord(type, key(pos), data));
	}

	public void m_7605_(Entity entity, byte event) {
		entityEvents.add(new EntityEventRecord(entity, event));
	}

	public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new SoundRecord(player, x, y, z, sound, source, volume, pitch));
	}

	public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
		// The distance delay is ignored and the sound is recorded on either side; the game plays
		// local sounds only on the client.
		m_6263_(null, x, y, z, sound, source, volume, pitch);
	}
}
