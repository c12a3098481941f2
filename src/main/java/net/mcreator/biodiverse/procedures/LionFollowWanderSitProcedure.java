/*
 * Handles a source entity acting on an entity in two cases. The first case is a TamableAnimal for
 * which m_21830_ holds with the source. Holding either of two items heals it by 4 and shows
 * particles. Otherwise each call moves a LionEntity's DATA_Following string one step round the
 * cycle following, sitting, wandering, following, and updates the f_22279_ attribute, the
 * animation and a message to the player. The second case is an entity that fails that check but
 * passes m_6162_. There the same items are spent one per call, with a 10% chance of handing the
 * entity to the player through m_21828_.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.LionEntity;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.LevelAccessor;

public class LionFollowWanderSitProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		double particleRadius = 0;
		double particleAmount = 0;
		// All three particle loops below emit 8 particles, and a radius of 3 scales their random
		// offsets.
		particleAmount = 8;
		particleRadius = 3;
		if (entity instanceof TamableAnimal _tamEnt && sourceentity instanceof LivingEntity _owner ? _tamEnt.m_21830_(_owner) : false) {
			if (((sourceentity instanceof LivingEntity _entGetItem ? _entGetItem.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42579_
					|| (sourceentity instanceof LivingEntity _entGetItem ? _entGetItem.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42658_)) {
				// Adds 4 to the current value. The -1 fallback cannot be reached, because the
				// outer check already needs a LivingEntity.
				if (entity instanceof LivingEntity _entity)
					_entity.m_21153_((entity instanceof LivingEntity ? ((LivingEntity) entity).m_21223_() : -1) + 4);
				// The offsets are scaled by the radius: x and z vary by up to ±0.3 and y rises by
				// 0 to 3, which gives a narrow column.
				for (int index0 = 0; index0 < (int) particleAmount; index0++) {
					world.m_7106_(ParticleTypes.f_123750_, x + (0 + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1) * particleRadius),
							(y + (0 + Mth.m_216263_(RandomSource.m_216327_(), 0, 1) * particleRadius)),
							z + (0 + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1) * particleRadius), 0, 0, 0);
				}
				// Returning here keeps a feeding call from also advancing the sit/follow cycle.
				return;
			}
			// A non-LionEntity reads as "", so it matches no branch and nothing changes. Any
			// DATA_Following value outside the three known strings is also left as it is.
			if (((entity instanceof LionEntity _datEntI ? _datEntI.m_20088_().m_135370_(LionEntity.DATA_Following) : "").equals("following"))) {
				if (entity instanceof LionEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(LionEntity.DATA_Following, "sitting");
				if (entity instanceof LivingEntity _livEnt)
					_livEnt.m_21051_(Attributes.f_22279_).m_22100_(0);
				if (entity instanceof LionEntity _datEntSetL)
					_datEntSetL.setAnimation("animation.LionRest");
				// The status message is sent only when the player's level reports false from
				// m_5776_.
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Lion is sitting"), true);
			} else if (((entity instanceof LionEntity _datEntI ? _datEntI.m_20088_().m_135370_(LionEntity.DATA_Following) : "").equals("sitting"))) {
				if (entity instanceof LionEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(LionEntity.DATA_Following, "wandering");
				if (entity instanceof LivingEntity _livEnt)
					_livEnt.m_21051_(Attributes.f_22279_).m_22100_(0.3);
				if (entity instanceof LionEntity _datEntSetL)
					_datEntSetL.setAnimation("empty");
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Lion is wandering"), true);
			} else if (((entity instanceof LionEntity _datEntI ? _datEntI.m_20088_().m_135370_(LionEntity.DATA_Following) : "").equals("wandering"))) {
				// This step changes only the data string, so the animation and the attribute stay
				// as the wandering step left them.
				if (entity instanceof LionEntity _datEntSetS)
					_datEntSetS.m_20088_().m_135381_(LionEntity.DATA_Following, "following");
				if (sourceentity instanceof Player _player && !_player.m_9236_().m_5776_())
					_player.m_5661_(Component.m_237113_("Lion is following"), true);
			}
		} else if (entity instanceof LivingEntity _livEnt
				&& _livEnt.m_6162_()
				&& ((sourceentity instanceof LivingEntity _entGetItem ? _entGetItem.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42579_
						|| (sourceentity instanceof LivingEntity _entGetItem ? _entGetItem.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42658_)) {
			// One item is taken from the held stack on each call, unless the source is a Player
			// whose m_150110_().f_35937_ flag is set.
			if (!((sourceentity instanceof Player _plr && _plr.m_150110_().f_35937_))) {
				(sourceentity instanceof LivingEntity _entGetItem ? _entGetItem.m_21205_() : ItemStack.f_41583_).m_41774_(1);
			}
			// Math.random() is below 0.1 on about one call in ten. On the other calls the item is
			// still used up.
			if (Math.random() < 0.1) {
				if (entity instanceof TamableAnimal _entity && sourceentity instanceof Player _owner)
					_entity.m_21828_(_owner);
				for (int index1 = 0; index1 < (int) particleAmount; index1++) {
					world.m_7106_(ParticleTypes.f_123750_, x + (0 + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1) * particleRadius),
							(y + (0 + Mth.m_216263_(RandomSource.m_216327_(), 0, 1) * particleRadius)),
							z + (0 + Mth.m_216263_(RandomSource.m_216327_(), -0.1, 0.1) * particleRadius), 0, 0, 0);
				}
			} else {
				for (int index2 = 0; index2 < (int) particleAmount; index2++) {
					// The failure burst is wider: x and z vary by up to ±3 and y rises by up to
					// 15.
					world.m_7106_(ParticleTypes.f_123762_, x + (0 + Mth.m_216263_(RandomSource.m_216327_(), -1, 1) * particleRadius),
							(y + (0 + Mth.m_216263_(RandomSource.m_216327_(), 0, 5) * particleRadius)),
							z + (0 + Mth.m_216263_(RandomSource.m_216327_(), -1, 1) * particleRadius), 0, 0, 0);
				}
			}
		}
	}
}
