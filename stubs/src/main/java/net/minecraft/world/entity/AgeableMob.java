// Stand-in of net.minecraft.world.entity.AgeableMob (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class AgeableMob extends PathfinderMob {
	private int age;
	private int forcedAge;

	protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
		super(type, level);
	}

	@Nullable
	public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

	@Override
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
		if (groupData == null)
			groupData = new AgeableMobGroupData(true);
		AgeableMobGroupData data = (AgeableMobGroupData) groupData;
		if (data.f_146773_ && data.f_146771_ > 0 && f_19796_.m_188501_() <= data.f_146774_)
			m_146762_(-24000);
		data.f_146771_++;
		return super.m_6518_(level, difficulty, spawnType, groupData, tag);
	}

	public int m_146764_() {
		return age;
	}

	public void m_146762_(int age) {
		int old = this.age;
		this.age = age;
		if ((old < 0) != (age < 0))
			m_6210_();
	}

	/**
	 * The game also sets the age to the stored forced age once it reaches zero, and starts a
	 * particle timer when forced; this stub stops at zero.
	 */
	public void m_146740_(int seconds, boolean forced) {
		int old = age;
		int next = age + seconds * 20;
		if (next > 0)
			next = 0;
		m_146762_(next);
		if (forced)
			forcedAge += next - old;
	}

	public static int m_216966_(int ticksUntilAdult) {
		return (int) ((float) (ticksUntilAdult / 20) * 0.1F);
	}

	@Override
	public boolean m_6162_() {
		return age < 0;
	}

	public void m_6863_(boolean baby) {
		m_146762_(baby ? -24000 : 0);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		// Counts the age on both sides; the game counts it only on the server.
		if (m_6084_()) {
			if (age < 0)
				m_146762_(age + 1);
			else if (age > 0)
				m_146762_(age - 1);
		}
	}

	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		tag.m_128405_("Age", age);
		tag.m_128405_("ForcedAge", forcedAge);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		m_146762_(tag.m_128451_("Age"));
		forcedAge = tag.m_128451_("ForcedAge");
	}

	public static class AgeableMobGroupData implements SpawnGroupData {
		public int f_146771_;
		public final boolean f_146773_;
		public final float f_146774_;

		public AgeableMobGroupData(boolean shouldSpawnBaby, float babySpawnChance) {
			this.f_146773_ = shouldSpawnBaby;
			this.f_146774_ = babySpawnChance;
		}

		public AgeableMobGroupData(boolean shouldSpawnBaby) {
			this(shouldSpawnBaby, 0.05F);
		}
	}
}
