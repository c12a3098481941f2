// Stand-in of net.minecraft.world.entity.Mob (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.JumpControl;
import net.minecraft.world.entity.ai.control.LookControl;
import net.minecraft.world.entity.ai.control.MoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.GroundPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraft.world.phys.AABB;

public abstract class Mob extends LivingEntity {
	public final GoalSelector f_21345_ = new GoalSelector();
	public final GoalSelector f_21346_ = new GoalSelector();
	protected LookControl f_21365_;
	protected MoveControl f_21342_;
	protected JumpControl f_21343_;
	protected PathNavigation f_21344_;
	protected int f_21364_;
	public int f_21363_;
	private final List<ItemStack> handItems = new ArrayList<>(Collections.nCopies(2, ItemStack.f_41583_));
	private final List<ItemStack> armorItems = new ArrayList<>(Collections.nCopies(4, ItemStack.f_41583_));
	private final Map<BlockPathTypes, Float> pathfindingMalus = new EnumMap<>(BlockPathTypes.class);
	@Nullable
	private LivingEntity target;
	private boolean persistenceRequired, noAi, aggressive;

	protected Mob(EntityType<? extends Mob> type, Level level) {
		super(type, level);
		this.f_21365_ = new LookControl(this);
		this.f_21342_ = new MoveControl(this);
		this.f_21343_ = new JumpControl(this);
		this.f_21344_ = this.m_6037_(level);
		if (level != null && !level.f_46443_)
			this.m_8099_();
	}

	public static AttributeSupplier.Builder m_21552_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22277_, 16.0).m_22266_(Attributes.f_22282_);
	}

	protected void m_8099_() {
	}

	protected PathNavigation m_6037_(Level level) {
		return new GroundPathNavigation(this, level);
	}

	/**
	 * Returns the group data untouched, without the random follow-range bonus and left-handed roll
	 * that Minecraft applies in this method.
	 */
	@Nullable
	public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType spawnType, @Nullable SpawnGroupData groupData, @Nullable CompoundTag tag) {
		return groupData;
	}

	public boolean m_6914_(LevelReader level) {
		AABB bb = m_20191_();
		for (int x = (int) Math.floor(bb.f_82288_); x < Math.ceil(bb.f_82291_); x++)
			for (int y = (int) Math.floor(bb.f_82289_); y < Math.ceil(bb.f_82292_); y++)
				for (int z = (int) Math.floor(bb.f_82290_); z < Math.ceil(bb.f_82293_); z++)
					if (!level.m_8055_(new BlockPos(x, y, z)).m_60819_().m_76178_())
						return false;
		return level.m_45784_(this);
	}

	public boolean m_6785_(double distanceToClosestPlayer) {
		return true;
	}

	// --- AI parts ---
	public PathNavigation m_21573_() {
		return f_21344_;
	}

	public LookControl m_21563_() {
		return f_21365_;
	}

	public MoveControl m_21566_() {
		return f_21342_;
	}

	public JumpControl m_21569_() {
		return f_21343_;
	}

	public void m_21441_(BlockPathTypes type, float malus) {
		pathfindingMalus.put(type, malus);
	}

	@Nullable
	public LivingEntity m_5448_() {
		return target;
	}

	public void m_6710_(@Nullable LivingEntity target) {
		this.target = target;
	}

	public boolean m_5912_() {
		return aggressive;
	}

	public void m_21561_(boolean aggressive) {
		this.aggressive = aggressive;
	}

	public void m_21557_(boolean noAi) {
		this.noAi = noAi;
	}

	public void m_21530_() {
		this.persistenceRequired = true;
	}

	public int m_8085_() {
		return 40;
	}

	public int m_8132_() {
		return 75;
	}

	@Override
	public boolean m_21515_() {
		return super.m_21515_() && !noAi;
	}

	/**
	 * Ticks both goal selectors in full on every tick and skips sensing and the per-mob custom
	 * step, unlike Minecraft, which runs those and on alternate ticks only updates the goals
	 * already running.
	 */
	@Override
	protected void m_6140_() {
		f_21346_.m_25373_();
		f_21345_.m_25373_();
		f_21344_.m_7638_();
		f_21342_.m_8126_();
		f_21365_.m_8128_();
		f_21343_.m_8124_();
	}

	@Override
	public void m_7910_(float speed) {
		super.m_7910_(speed);
		m_21564_(speed);
	}

	/**
	 * Minecraft also adds weapon enchantment damage and knockback, fire aspect and a slowdown of
	 * the attacker here, none of which this stub does.
	 */
	public boolean m_7327_(Entity target) {
		float damage = (float) m_21133_(Attributes.f_22281_);
		double knockback = m_21204_().m_22171_(Attributes.f_22282_) ? m_21133_(Attributes.f_22282_) : 0;
		boolean hurt = target.m_6469_(m_269291_().m_269333_(this), damage);
		if (hurt) {
			if (knockback > 0 && target instanceof LivingEntity living) {
				float rad = m_146908_() * ((float) Math.PI / 180F);
				living.m_147240_(knockback * 0.5, Math.sin(rad), -Math.cos(rad));
			}
			m_21335_(target);
		}
		return hurt;
	}

	// --- interaction ---
	@Override
	public InteractionResult m_6096_(Player player, InteractionHand hand) {
		if (!m_6084_())
			return InteractionResult.PASS;
		// Minecraft handles leashes, leads and spawn eggs before this hook is reached; this stub
		// passes every live interaction straight to it.
		return m_6071_(player, hand);
	}

	protected InteractionResult m_6071_(Player player, InteractionHand hand) {
		return InteractionResult.PASS;
	}

	// --- equipment ---
	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems.get(slot.m_20749_()) : armorItems.get(slot.m_20749_());
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		(slot.m_20743_() == EquipmentSlot.Type.HAND ? handItems : armorItems).set(slot.m_20749_(), stack);
	}

	// --- sounds ---
	@Nullable
	protected SoundEvent m_7515_() {
		return null;
	}

	public int m_8100_() {
		return 80;
	}

	public void m_8032_() {
		SoundEvent sound = m_7515_();
		if (sound != null)
			m_5496_(sound, 1.0F, 1.0F);
	}

	@Override
	public void m_6075_() {
		super.m_6075_();
		if (m_6084_() && f_19796_.m_188503_(1000) < f_21363_++) {
			f_21363_ = -m_8100_();
			m_8032_();
		}
	}

	// --- save / load ---
	@Override
	public void m_7380_(CompoundTag tag) {
		super.m_7380_(tag);
		// Only persistence and NoAI are saved, while Minecraft also saves equipment, drop chances
		// and leash data.
		tag.m_128379_("PersistenceRequired", persistenceRequired);
		if (noAi)
			tag.m_128379_("NoAI", true);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		super.m_7378_(tag);
		persistenceRequired = tag.m_128471_("PersistenceRequired");
		noAi = tag.m_128471_("NoAI");
	}
}
