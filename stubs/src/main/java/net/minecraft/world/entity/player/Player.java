// Stand-in of net.minecraft.world.entity.player.Player (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.player;

import javax.annotation.Nullable;

import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Pose;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.ForgeMod;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final Abilities abilities = new Abilities();
	protected FoodData f_36078_ = new FoodData();
	private final String name;
	@Nullable
	public AbstractContainerMenu f_36096_;
	@Nullable
	private Component lastMessage;
	private boolean lastMessageActionBar;

	protected Player(Level level, String name) {
		super(EntityType.PLAYER, level);
		this.name = name;
	}

	public static AttributeSupplier.Builder m_36340_() {
		return LivingEntity.m_21183_().m_22268_(Attributes.f_22281_, 1.0).m_22268_(Attributes.f_22279_, 0.1).m_22266_(Attributes.f_22283_)
				.m_22266_(ForgeMod.BLOCK_REACH.get());
	}

	public Inventory m_150109_() {
		return inventory;
	}

	public Abilities m_150110_() {
		return abilities;
	}

	public boolean m_7500_() {
		return abilities.f_35937_;
	}

	public boolean m_5833_() {
		// Always false here; in Minecraft each player subclass answers from its game mode.
		return false;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot) {
			case MAINHAND -> inventory.m_36056_();
			case OFFHAND -> inventory.f_35976_.get(0);
			default -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot) {
			case MAINHAND -> inventory.f_35974_.set(inventory.f_35977_, stack);
			case OFFHAND -> inventory.f_35976_.set(0, stack);
			default -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	public FoodData m_36324_() {
		return f_36078_;
	}

	public boolean m_36391_(boolean alwaysEat) {
		return abilities.f_35934_ || alwaysEat || f_36078_.m_38721_();
	}

	@Override
	public ItemStack m_5584_(Level level, ItemStack stack) {
		f_36078_.eat(stack.m_41720_(), stack, this);
		return super.m_5584_(level, stack);
	}

	public void m_5661_(Component message, boolean actionBar) {
		// Only records the message for the helpers below; Minecraft's server player sends it to
		// the client instead.
		this.lastMessage = message;
		this.lastMessageActionBar = actionBar;
	}

	/** Host helper: the last message shown through m_5661_. */
	@Nullable
	public Component getLastMessage() {
		return lastMessage;
	}

	/** Host helper: whether the last message went to the action bar. */
	public boolean isLastMessageActionBar() {
		return lastMessageActionBar;
	}

	public void m_6915_() {
		if (f_36096_ != null)
			f_36096_.m_6877_(this);
		f_36096_ = null;
	}

	public InteractionResult m_36157_(Entity entity, InteractionHand hand) {
		return entity.m_6096_(this, hand);
	}

	public void m_5706_(Entity target) {
		// The plain attribute value is the damage, without the cooldown, critical, sweep,
		// knockback or enchantment bonuses that Minecraft applies.
		float damage = (float) m_21133_(Attributes.f_22281_);
		ItemStack stack = m_21205_();
		if (target.m_6469_(m_269291_().m_269075_(this), damage) && target instanceof LivingEntity living && !stack.m_41619_())
			stack.m_41720_().m_7579_(stack, living, this);
		m_21335_(target);
	}

	@Override
	public boolean m_6469_(DamageSource source, float amount) {
		// Refuses every source while this flag is set, while Minecraft still lets through damage
		// that bypasses invulnerability.
		if (abilities.f_35934_)
			return false;
		return super.m_6469_(source, amount);
	}

	@Override
	public boolean m_142066_() {
		return !abilities.f_35934_ && super.m_142066_();
	}

	@Override
	public void m_20260_(boolean shiftKeyDown) {
		super.m_20260_(shiftKeyDown);
		m_20124_(shiftKeyDown ? Pose.CROUCHING : Pose.STANDING);
	}

	@Override
	public void m_8107_() {
		super.m_8107_();
		inventory.m_36068_();
		if (!m_9236_().f_46443_ && m_6084_())
			for (Entity e : m_9236_().m_6443_(Entity.class, m_20191_().m_82400_(1.0), e -> e != this && !e.m_213877_()))
				e.m_6123_(this);
	}

	@Override
	public SoundSource m_5720_() {
		return SoundSource.PLAYERS;
	}

	@Override
	public Packet<ClientGamePacketListener> m_5654_() {
		return null;
	}
}
