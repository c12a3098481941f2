/*
 * Handles an owner's interaction with their tamed animal. If the held item is none of the three
 * listed items, a cheetah steps through following, sitting and wandering, and each step rewrites
 * its follow-state data, its animation and a movement modifier with a fixed UUID, then tells a
 * player the new state. If the item is one of those three, the stack shrinks by one unless the
 * owner passes the player check, and on the server the owner gets the cheetah's agility effect for
 * 200 ticks. The follow-state strings are the same ones the follow condition procedure compares.
 */
package net.mcreator.biodiverse.procedures;

import java.util.UUID;

import net.mcreator.biodiverse.entity.CheetahEntity;
import net.mcreator.biodiverse.init.BiodiverseModMobEffects;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class CheetahPetEffectProcedure {
	/**
	 * A fixed id lets the modifier added on one interaction be found and removed on the next.
	 */
	private static final UUID CHEETAH_SPEED_MODIFIER_UUID = UUID.fromString("7c8f574e-b4fc-4b87-91cd-567fa7d3b713");

	public static void execute(Entity entity, Entity sourceentity, ItemStack itemstack) {
		if (entity == null || sourceentity == null)
			return;

		// Only an entity that passes the animal's owner check gets a response; other clickers get
		// nothing.
		if (entity instanceof TamableAnimal tamable && sourceentity instanceof LivingEntity owner && tamable.m_21830_(owner)) {
			ItemStack handItem = owner.m_21205_();
			if (!handItem.m_150930_(Items.f_42581_) && !handItem.m_150930_(Items.f_42579_) && !handItem.m_150930_(Items.f_42658_)) {

				String followState = (entity instanceof CheetahEntity ? entity.m_20088_().m_135370_(CheetahEntity.DATA_Following) : "");
				// The cast cannot fail here, because a TamableAnimal is a LivingEntity.
				AttributeInstance moveSpeedAttr = ((LivingEntity) entity).m_21051_(Attributes.f_22279_);

				if (moveSpeedAttr != null) {
					// Removing first keeps at most one such modifier. The wandering-to-following
					// step adds none, so a following cheetah moves at its unmodified value.
					moveSpeedAttr.m_22120_(CHEETAH_SPEED_MODIFIER_UUID);

					// A state that is none of the three, such as the empty string for a
					// non-cheetah, matches no branch, so only the removal above takes effect.
					if ("following".equals(followState)) {
						// Following → Sitting
						if (entity instanceof CheetahEntity cheetahEntity)
							cheetahEntity.m_20088_().m_135381_(CheetahEntity.DATA_Following, "sitting");
						// Adds -0.4 to the attribute while the animal sits.
						moveSpeedAttr.m_22118_(
								new AttributeModifier(CHEETAH_SPEED_MODIFIER_UUID, "Cheetah sit speed modifier", -0.4, AttributeModifier.Operation.ADDITION));
						if (entity instanceof CheetahEntity cheetahAnim)
							cheetahAnim.setAnimation("animation.CheetahSit");
						// Only sent when the player's level is not the client side, so the message
						// is not sent twice.
						if (sourceentity instanceof Player player && !player.m_9236_().m_5776_())
							player.m_5661_(Component.m_237113_("Cheetah is sitting"), true);

					} else if ("sitting".equals(followState)) {
						// Sitting → Wandering
						if (entity instanceof CheetahEntity cheetahEntity)
							cheetahEntity.m_20088_().m_135381_(CheetahEntity.DATA_Following, "wandering");
						moveSpeedAttr.m_22118_(
								new AttributeModifier(CHEETAH_SPEED_MODIFIER_UUID, "Cheetah wander speed modifier", 0.01, AttributeModifier.Operation.ADDITION));
						if (entity instanceof CheetahEntity cheetahAnim)
							cheetahAnim.setAnimation("empty");
						if (sourceentity instanceof Player player && !player.m_9236_().m_5776_())
							player.m_5661_(Component.m_237113_("Cheetah is wandering"), true);

					} else if ("wandering".equals(followState)) {
						// Wandering → Following
						if (entity instanceof CheetahEntity cheetahEntity)
							cheetahEntity.m_20088_().m_135381_(CheetahEntity.DATA_Following, "following");
						if (sourceentity instanceof Player player && !player.m_9236_().m_5776_())
							player.m_5661_(Component.m_237113_("Cheetah is following"), true);
					}
				}

			} else {
				// The item is kept only when the owner is a player whose abilities flag is set.
				if (!(owner instanceof Player player && player.m_150110_().f_35937_))
					itemstack.m_41774_(1);
				if (!owner.m_9236_().m_5776_())
					owner.m_7292_(new MobEffectInstance(BiodiverseModMobEffects.CHEETAHS_AGILITY.get(), 200, 0));
			}
		}
	}
}
