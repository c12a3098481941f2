// Stand-in of net.minecraft.world.entity.LivingEntity (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeMod;
import net.minecraftforge.registries.ForgeRegistries;

public abstract class LivingEntity extends Entity {
	public float f_20883_, f_20884_, f_20885_, f_20886_;
	public int f_20919_;
	public int f_20916_, f_20917_;
	public float f_20900_, f_20901_, f_20902_;
	protected boolean f_20899_;
	public boolean f_20911_;
	public InteractionHand f_20912_ = InteractionHand.MAIN_HAND;
	public int f_20913_;
	public float f_20920_, f_20921_;
	public final WalkAnimationState f_267362_ = new WalkAnimationState();
	protected boolean f_20890_;
	private final AttributeMap attributes;
	private final Map<MobEffect, MobEffectInstance> activeEffects = new LinkedHashMap<>();
	private final Map<EquipmentSlot, Item> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	private ItemStack useItem = ItemStack.f_41583_;
	private int useItemRemaining;
	@Nullable
	private InteractionHand usedHand;
	private float health;
	private float speed;
	private float lastHurt;
	private int noJumpDelay;
	private int arrowCount;
	@Nullable
	private LivingEntity lastHurtByMob;
	private int lastHurtByMobTimestamp;
	@Nullable
	private LivingEntity lastHurtMob;
	private int lastHurtMobTimestamp;
	@Nullable
	private Player lastHurtByPlayer;
	private int lastHurtByPlayerTime;

	protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
		super(type, level);
		this.attributes = new AttributeMap(DefaultAttributes.m_22297_(type));
		this.health = m_21233_();
		this.m_146922_((float) (Math.random() * 360.0));
		this.f_20885_ = this.m_146908_();
	}

	public static AttributeSupplier.Builder m_21183_() {
		return AttributeSupplier.m_22244_().m_22266_(Attributes.f_22276_).m_22266_(Attributes.f_22278_).m_22266_(Attributes.f_22279_).m_22266_(Attributes.f_22284_)
				.m_22266_(Attributes.f_22285_).m_22266_(ForgeMod.SWIM_SPEED.get());
	}

	@Override
	protected void m_8097_() {
	}

	// --- attributes ---
	public AttributeMap m_21204_() {
		return attributes;
	}

	@Nullable
	public AttributeInstance m_21051_(Attribute attribute) {
		return attributes.m_22146_(attribute);
	}

	public double m_21133_(Attribute attribute) {
		return attributes.m_22181_(attribute);
	}

	private double valueOr(Attribute attribute, double fallback) {
		AttributeInstance inst = m_21051_(attribute);
		return inst == null ? fallback : inst.m_22135_();
	}

	// --- health ---
	public float m_21223_() {
		return health;
	}

	public void m_21153_(float value) {
		this.health = Math.max(0, Math.min(value, m_21233_()));
	}

	public float m_21233_() {
		return (float) m_21133_(Attributes.f_22276_);
	}

	public void m_5634_(float amount) {
		if (m_21223_() > 0)
			m_21153_(m_21223_() + amount);
	}

	public boolean m_21224_() {
		return m_21223_() <= 0;
	}

	@Override
	public boolean m_6084_() {
		return !m_213877_() && m_21223_() > 0;
	}

	@Override
	public boolean m_6087_() {
		return !m_213877_();
	}

	@Override
	public void m_6074_() {
		m_6469_(m_269291_().m_287172_(), Float.MAX_VALUE);
	}

	// --- effects ---
	public boolean m_21023_(MobEffect effect) {
		return activeEffects.containsKey(effect);
	}

	@Nullable
	public MobEffectInstance m_21124_(MobEffect effect) {
		return activeEffects.get(effect);
	}

	public boolean m_7292_(MobEffectInstance instance) {
		return m_147207_(instance, null);
	}

	/**
	 * Unlike the game, nothing refuses an effect the entity cannot take, such as poison or
	 * regeneration on undead mobs.
	 */
	public boolean m_147207_(MobEffectInstance instance, @Nullable Entity source) {
		MobEffectInstance old = activeEffects.get(instance.m_19544_());
		if (old == null) {
			activeEffects.put(instance.m_19544_(), instance);
			if (!m_9236_().f_46443_)
				instance.m_19544_().m_6385_(this, attributes, instance.m_19564_());
			return true;
		}
		int oldAmplifier = old.m_19564_();
		if (old.m_19558_(instance)) {
			if (!m_9236_().f_46443_) {
				old.m_19544_().m_6386_(this, attributes, oldAmplifier);
				old.m_19544_().m_6385_(this, attributes, old.m_19564_());
			}
			return true;
		}
		return false;
	}

	public boolean m_21195_(MobEffect effect) {
		MobEffectInstance inst = activeEffects.remove(effect);
		if (inst == null)
			return false;
		if (!m_9236_().f_46443_)
			effect.m_6386_(this, attributes, inst.m_19564_());
		return true;
	}

	/**
	 * Expired effects are removed here on the client as well, and the update callback passed to
	 * each tick does nothing; the game removes them only on the server.
	 */
	protected void m_21217_() {
		for (MobEffect effect : new ArrayList<>(activeEffects.keySet())) {
			MobEffectInstance inst = activeEffects.get(effect);
			if (inst != null && !inst.m_19552_(this, () -> {
			}) && activeEffects.get(effect) == inst)
				m_21195_(effect);
		}
	}

	// --- hands / equipment ---
	public abstract ItemStack m_6844_(EquipmentSlot slot);

	public abstract void m_8061_(EquipmentSlot slot, ItemStack stack);

	public ItemStack m_21120_(InteractionHand hand) {
		return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	/**
	 * Armor slots get 47 plus their enum order, so feet 49 through head 52; the game sends head
	 * 49, chest 50, legs 51 and feet 52, with the hands at 47 and 48 as here.
	 */
	public void m_21166_(EquipmentSlot slot) {
		m_9236_().m_7605_(this, (byte) (47 + slot.ordinal()));
	}

	public void m_21190_(InteractionHand hand) {
		m_21166_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
	}

	/** Applies the attribute modifiers of items newly held/worn and removes those of items taken off. */
	private void detectEquipmentUpdates() {
		// Only the item is compared and only the item's own modifiers are applied, while the game
		// compares whole stacks and applies the stack's modifiers, including any stored on the
		// stack.
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			Item now = m_6844_(slot).m_41720_();
			Item before = lastEquipment.get(slot);
			if (now != before) {
				if (before != null)
					attributes.m_22161_(before.m_7167_(slot));
				if (now != null)
					attributes.m_22178_(now.m_7167_(slot));
				lastEquipment.put(slot, now);
			}
		}
	}

	// --- using / eating ---
	public void m_6672_(InteractionHand hand) {
		ItemStack stack = m_21120_(hand);
		if (!stack.m_41619_() && !m_6117_()) {
			useItem = stack;
			usedHand = hand;
			useItemRemaining = stack.m_41779_();
		}
	}

	public boolean m_6117_() {
		return usedHand != null;
	}

	public void m_5810_() {
		useItem = ItemStack.f_41583_;
		usedHand = null;
		useItemRemaining = 0;
	}

	/**
	 * The held stack must be the very same object to keep being used, and no per-tick use hook
	 * runs; the game accepts an equal item and calls the item's use-tick method every tick.
	 */
	private void updateUsingItem() {
		if (!m_6117_())
			return;
		if (m_21120_(usedHand) != useItem) {
			m_5810_();
		} else if (--useItemRemaining <= 0 && !m_9236_().f_46443_) {
			InteractionHand hand = usedHand;
			ItemStack result = useItem.m_41671_(m_9236_(), this);
			m_5810_();
			if (result != m_21120_(hand))
				m_21008_(hand, result);
		}
	}

	public ItemStack m_5584_(Level level, ItemStack stack) {
		if (stack.m_41614_()) {
			level.m_6263_(null, m_20185_(), m_20186_(), m_20189_(), SoundEvents.f_11912_, SoundSource.NEUTRAL, 1.0F, 1.0F + (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.4F);
			if (!(this instanceof Player player) || !player.m_150110_().f_35937_)
				stack.m_41774_(1);
		}
		return stack;
	}

	// --- swing ---
	public void m_6674_(InteractionHand hand) {
		if (!f_20911_ || f_20913_ >= 3 || f_20913_ < 0) {
			f_20913_ = -1;
			f_20911_ = true;
			f_20912_ = hand;
		}
	}

	protected void m_21203_() {
		if (f_20911_) {
			if (++f_20913_ >= 6) {
				f_20913_ = 0;
				f_20911_ = false;
			}
		} else {
			f_20913_ = 0;
		}
		f_20921_ = f_20913_ / 6.0F;
	}

	public float m_21324_(float partialTick) {
		float f = f_20921_ - f_20920_;
		if (f < 0)
			f += 1.0F;
		return f_20920_ + f * partialTick;
	}

	// --- combat memory ---
	@Nullable
	public LivingEntity m_21188_() {
		return lastHurtByMob;
	}

	public int m_21213_() {
		return lastHurtByMobTimestamp;
	}

	public void m_6703_(@Nullable LivingEntity mob) {
		lastHurtByMob = mob;
		lastHurtByMobTimestamp = f_19797_;
	}

	@Nullable
	public LivingEntity m_21214_() {
		return lastHurtMob;
	}

	public int m_21215_() {
		return lastHurtMobTimestamp;
	}

	public void m_21335_(Entity target) {
		if (target instanceof LivingEntity living)
			lastHurtMob = living;
		lastHurtMobTimestamp = f_19797_;
	}

	@Nullable
	public LivingEntity m_21232_() {
		if (lastHurtByPlayer != null && lastHurtByPlayerTime > 0)
			return lastHurtByPlayer;
		return lastHurtByMob;
	}

	public boolean m_7327_(Entity target) {
		m_21335_(target);
		return false;
	}

	public boolean m_6779_(LivingEntity target) {
		return target.m_142066_();
	}

	public boolean m_142066_() {
		return m_6084_();
	}

	public int m_21234_() {
		return arrowCount;
	}

	public void m_21317_(int count) {
		arrowCount = count;
	}

	// --- damage / death ---
	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		if (m_9236_().f_46443_ || m_21224_() || m_213877_())
			return false;
		boolean fresh = true;
		if (f_19802_ > 10) {
			if (amount <= lastHurt)
				return false;
			m_6475_(source, amount - lastHurt);
			lastHurt = amount;
			fresh = false;
		} else {
			lastHurt = amount;
			f_19802_ = 20;
			m_6475_(source, amount);
			f_20917_ = 10;
			f_20916_ = 10;
		}
		Entity attacker = source.m_7639_();
		if (attacker != null) {
			if (attacker instanceof LivingEntity living) {
				m_6703_(living);
				living.m_21335_(this);
			}
			if (attacker instanceof Player player) {
				lastHurtByPlayerTime = 100;
				lastHurtByPlayer = player;
			} else if (attacker instanceof TamableAnimal tamable && tamable.m_21824_() && tamable.m_269323_() instanceof Player owner) {
				lastHurtByPlayerTime = 100;
				lastHurtByPlayer = owner;
			}
		}
		if (fresh) {
			m_9236_().m_7605_(this, (byte) 2);
			// When attacker and target nearly share a column, no knockback is given; the game
			// picks a tiny random direction instead.
			if (attacker != null && !source.m_276093_(DamageTypes.f_268722_)) {
				double dx = attacker.m_20185_() - m_20185_(), dz = attacker.m_20189_() - m_20189_();
				if (dx * dx + dz * dz >= 1.0E-4)
					m_147240_(0.4, dx, dz);
			}
		}
		// No totem can cancel the death, and sounds play at volume and pitch 1, whereas the game
		// uses the entity's sound volume and a random voice pitch.
		if (m_21224_()) {
			SoundEvent death = m_5592_();
			if (death != null)
				m_5496_(death, 1.0F, 1.0F);
			m_6667_(source);
		} else if (fresh) {
			SoundEvent hurt = m_7975_(source);
			if (hurt != null)
				m_5496_(hurt, 1.0F, 1.0F);
		}
		return true;
	}

	/**
	 * Only armor and resistance reduce damage here; the game also applies protection enchantments
	 * and absorption hearts.
	 */
	protected void m_6475_(DamageSource source, float amount) {
		if (!source.bypassesArmor()) {
			float armor = (float) valueOr(Attributes.f_22284_, 0), toughness = (float) valueOr(Attributes.f_22285_, 0);
			float t = 2.0F + toughness / 4.0F;
			float reduced = Math.max(0, Math.min(armor - amount / t, 20.0F));
			amount = amount * (1.0F - Math.max(armor / 5.0F, reduced) / 25.0F);
		}
		MobEffectInstance resistance = m_21124_(MobEffects.f_19606_);
		if (resistance != null && !source.m_276093_(DamageTypes.f_286979_))
			amount = Math.max(amount * (25 - (resistance.m_19564_() + 1) * 5) / 25.0F, 0);
		if (amount > 0)
			m_21153_(m_21223_() - amount);
	}

	public void m_147240_(double strength, double dx, double dz) {
		strength *= 1.0 - valueOr(Attributes.f_22278_, 0);
		if (strength <= 0)
			return;
		Vec3 v = m_20184_();
		Vec3 dir = new Vec3(dx, 0, dz).m_82541_().m_82490_(strength);
		m_20334_(v.f_82479_ / 2 - dir.f_82479_, m_20096_() ? Math.min(0.4, v.f_82480_ / 2 + strength) : v.f_82480_, v.f_82481_ / 2 - dir.f_82481_);
	}

	@Override
	public boolean m_142535_(float distance, float multiplier, DamageSource source) {
		boolean any = super.m_142535_(distance, multiplier, source);
		// Jump boost does not lower the damage and no fall sound plays; the game subtracts the
		// jump boost level plus one from the distance.
		int damage = (int) Math.ceil((distance - 3.0F) * multiplier);
		if (damage > 0) {
			m_6469_(source, damage);
			return true;
		}
		return any;
	}

	public void m_6667_(DamageSource source) {
		if (m_213877_() || f_20890_)
			return;
		LivingEntity credit = m_21232_();
		if (credit != null)
			credit.m_5993_(this, 0, source);
		f_20890_ = true;
		if (!m_9236_().f_46443_)
			m_6668_(source);
		m_9236_().m_7605_(this, (byte) 3);
		m_20124_(Pose.DYING);
	}

	protected void m_6668_(DamageSource source) {
		m_7472_(source, 0, lastHurtByPlayerTime > 0);
		m_5907_();
		m_21226_();
	}

	protected void m_7472_(DamageSource source, int looting, boolean recentlyHit) {
	}

	protected void m_5907_() {
	}

	/** Experience orbs are not modelled by the stand-in. */
	protected void m_21226_() {
	}

	protected ResourceLocation m_7582_() {
		ResourceLocation id = ForgeRegistries.ENTITY_TYPES.getKey(m_6095_());
		return id == null ? new ResourceLocation("empty") : new ResourceLocation(id.m_135827_(), "entities/" + id.m_135815_());
	}

	protected void m_6153_() {
		++f_20919_;
		if (f_20919_ >= 20 && !m_9236_().f_46443_ && !m_213877_()) {
			m_9236_().m_7605_(this, (byte) 60);
			m_142687_(RemovalReason.KILLED);
		}
	}

	@Nullable
	protected SoundEvent m_7975_(DamageSource source) {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.hurt"));
	}

	@Nullable
	protected SoundEvent m_5592_() {
		return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.generic.death"));
	}

	// --- kind ---
	public MobType m_6336_() {
		return MobType.f_21640_;
	}

	public boolean m_6040_() {
		return false;
	}

	public boolean m_6162_() {
		return false;
	}

	public float m_6134_() {
		return m_6162_() ? 0.5F : 1.0F;
	}

	@Override
	public EntityDimensions m_6972_(Pose pose) {
		return super.m_6972_(pose).m_20388_(m_6134_());
	}

	@Override
	public void m_5616_(float yHeadRot) {
		f_20885_ = yHeadRot;
	}

	public boolean m_142582_(Entity other) {
		Vec3 from = m_146892_(), to = other.m_146892_();
		double dist = Math.sqrt(from.m_82557_(to));
		if (dist > 128)
			return false;
		int steps = (int) Math.ceil(dist * 4);
		for (int i = 1; i < steps; i++) {
			double t = (double) i / steps;
			BlockPos pos = BlockPos.m_274561_(from.f_82479_ + (to.f_82479_ - from.f_82479_) * t, from.f_82480_ + (to.f_82480_ - from.f_82480_) * t, from.f_82481_ + (to.f_82481_ - from.f_82481_) * t);
			if (m_9236_().m_8055_(pos).m_280555_())
				return false;
		}
		return true;
	}

	// --- movement ---
	public float m_6113_() {
		return speed;
	}

	public void m_7910_(float speed) {
		this.speed = speed;
	}

	public void m_21564_(float zza) {
		f_20902_ = zza;
	}

	public void m_21567_(float yya) {
		f_20901_ = yya;
	}

	public void m_21570_(float xxa) {
		f_20900_ = xxa;
	}

	public void m_6862_(boolean jumping) {
		f_20899_ = jumping;
	}

	protected void m_6135_() {
		Vec3 v = m_20184_();
		m_20334_(v.f_82479_, 0.42, v.f_82481_);
	}

	public boolean m_21515_() {
		return !m_9236_().f_46443_;
	}

	public void m_7023_(Vec3 input) {
		double gravity = 0.08;
		if (m_20069_()) {
			float slowDown = m_20142_() ? 0.9F : 0.8F;
			float f = 0.02F;
			AttributeInstance swim = m_21051_(ForgeMod.SWIM_SPEED.get());
			if (swim != null)
				f *= (float) swim.m_22135_();
			m_19920_(f, input);
			m_6478_(MoverType.SELF, m_20184_());
			Vec3 v = m_20184_();
			double y = v.f_82480_ * 0.8;
			if (!m_20068_() && !m_20142_())
				y -= gravity / 16.0;
			m_20334_(v.f_82479_ * slowDown, y, v.f_82481_ * slowDown);
		} else {
			// Ground friction is always 0.6 and the raw speed is the ground acceleration; the game
			// reads the friction of the block below and multiplies speed by 0.216 over the cube of
			// that friction times 0.91, about 1.33 on ordinary ground where the product is 0.546.
			boolean ground = m_20096_();
			float friction = ground ? 0.6F * 0.91F : 0.91F;
			m_19920_(ground ? m_6113_() : 0.02F, input);
			m_6478_(MoverType.SELF, m_20184_());
			Vec3 v = m_20184_();
			double y = v.f_82480_;
			if (!m_20068_())
				y -= gravity;
			m_20334_(v.f_82479_ * friction, y * 0.98, v.f_82481_ * friction);
		}
		m_267651_(false);
	}

	public void m_267651_(boolean flying) {
		double dx = m_20185_() - f_19854_, dy = flying ? m_20186_() - f_19855_ : 0, dz = m_20189_() - f_19856_;
		f_267362_.m_267566_(Math.min((float) Math.sqrt(dx * dx + dy * dy + dz * dz) * 4.0F, 1.0F), 0.4F);
	}

	protected void m_6140_() {
	}

	public void m_8107_() {
		if (noJumpDelay > 0)
			--noJumpDelay;
		Vec3 v = m_20184_();
		m_20334_(Math.abs(v.f_82479_) < 0.003 ? 0 : v.f_82479_, Math.abs(v.f_82480_) < 0.003 ? 0 : v.f_82480_, Math.abs(v.f_82481_) < 0.003 ? 0 : v.f_82481_);
		if (m_21224_()) {
			f_20899_ = false;
			f_20900_ = 0;
			f_20902_ = 0;
		} else if (m_21515_()) {
			m_6140_();
		}
		if (f_20899_) {
			if (m_20069_()) {
				m_20256_(m_20184_().m_82520_(0, 0.04, 0));
			} else if (m_20096_() && noJumpDelay == 0) {
				m_6135_();
				noJumpDelay = 10;
			}
		} else {
			noJumpDelay = 0;
		}
		f_20900_ *= 0.98F;
		f_20902_ *= 0.98F;
		if (m_21515_())
			m_7023_(new Vec3(f_20900_, f_20901_, f_20902_));
	}

	@Override
	public void m_8119_() {
		super.m_8119_();
		if (!m_9236_().f_46443_)
			detectEquipmentUpdates();
		if (!m_213877_()) {
			updateUsingItem();
			m_8107_();
		}
		Vec3 v = m_20184_();
		if (v.f_82479_ * v.f_82479_ + v.f_82481_ * v.f_82481_ > 2.5E-7)
			f_20883_ = m_146908_();
	}

	@Override
	public void m_6075_() {
		f_20920_ = f_20921_;
		f_20884_ = f_20883_;
		f_20886_ = f_20885_;
		super.m_6075_();
		if (m_6084_()) {
			if (m_5842_()) {
				if (!m_6040_() && !m_21023_(MobEffects.f_19608_)) {
					m_20301_(m_20146_() - 1);
					if (m_20146_() == -20) {
						m_20301_(0);
						m_6469_(m_269291_().m_269063_(), 2.0F);
					}
				}
			} else if (m_20146_() < m_6062_()) {
				m_20301_(Math.min(m_20146_() + 4, m_6062_()));
			}
		}
		if (f_20916_ > 0)
			--f_20916_;
		if (lastHurtByPlayerTime > 0)
			--lastHurtByPlayerTime;
		else
			lastHurtByPlayer = null;
		if (lastHurtByMob != null && (!lastHurtByMob.m_6084_() || f_19797_ - lastHurtByMobTimestamp > 100))
			lastHurtByMob = null;
		if (m_21224_())
			m_6153_();
		m_21217_();
	}

	// --- save / load ---
	@Override
	public void m_7380_(CompoundTag tag) {
		tag.m_128350_("Health", m_21223_());
		tag.m_128405_("HurtTime", f_20916_);
		tag.m_128405_("DeathTime", f_20919_);
		// Effects are saved under numbered keys with a count and a string id; the game writes them
		// as a list tag, so effects the game saved are not read back by this stub.
		int i = 0;
		for (MobEffectInstance inst : activeEffects.values()) {
			ResourceLocation id = ForgeRegistries.MOB_EFFECTS.getKey(inst.m_19544_());
			if (id == null)
				continue;
			CompoundTag e = new CompoundTag();
			e.m_128359_("Id", id.toString());
			e.m_128405_("Duration", inst.m_19557_());
			e.m_128405_("Amplifier", inst.m_19564_());
			e.m_128379_("Ambient", inst.m_19571_());
			e.m_128379_("ShowParticles", inst.m_19572_());
			tag.m_128365_("Effect" + i++, e);
		}
		tag.m_128405_("EffectCount", i);
	}

	@Override
	public void m_7378_(CompoundTag tag) {
		if (tag.m_128441_("Health"))
			m_21153_(tag.m_128457_("Health"));
		f_20916_ = tag.m_128451_("HurtTime");
		f_20919_ = tag.m_128451_("DeathTime");
		for (int i = 0; i < tag.m_128451_("EffectCount"); i++) {
			if (tag.m_128423_("Effect" + i) instanceof CompoundTag e) {
				MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(e.m_128461_("Id")));
				if (effect != null)
					activeEffects.put(effect, new MobEffectInstance(effect, e.m_128451_("Duration"), e.m_128451_("Amplifier"), e.m_128471_("Ambient"), e.m_128471_("ShowParticles")));
			}
		}
	}
}
