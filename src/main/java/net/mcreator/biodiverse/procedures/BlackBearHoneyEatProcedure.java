/*
 * Handles a held item offered to a black bear. The bear's animation is reset, and if the source's
 * main-hand item is one of three specific items, a panda eating sound plays and the eat animation
 * starts. Unless the source is a player with the instabuild ability, one item is used up. After 25
 * ticks the bear's hashoney flag is set and isscared cleared; after 2400 ticks both flip back.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.BiodiverseMod;
import net.mcreator.biodiverse.entity.BlackBearEntity;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class BlackBearHoneyEatProcedure {
	public static void execute(LevelAccessor world, double x, double y, double z, Entity entity, Entity sourceentity) {
		if (entity == null || sourceentity == null)
			return;
		// The animation is reset on every call, even when the held item matches none of the three.
		if (entity instanceof BlackBearEntity)
			((BlackBearEntity) entity).setAnimation("empty");
		// The main-hand lookup is repeated for each comparison; a non-living source counts as
		// holding the empty stack, which matches none of the items.
		if ((sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50719_.m_5456_()
				|| (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Items.f_42784_
				|| (sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41720_() == Blocks.f_50720_.m_5456_()) {
			if (world instanceof Level _level) {
				// The server plays the sound at the position with a null player so nearby players
				// hear it, while the client path plays it locally; volume and pitch are both 1.
				if (!_level.m_5776_()) {
					_level.m_5594_(null, BlockPos.m_274561_(x, y, z),
							ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.panda.eat")), SoundSource.NEUTRAL, 1, 1);
				} else {
					_level.m_7785_(x, y, z, ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation("entity.panda.eat")), SoundSource.NEUTRAL, 1, 1, false);
				}
			}
			if (entity instanceof BlackBearEntity)
				((BlackBearEntity) entity).setAnimation("animation.grizzlyeat");
			// Non-players and players without the instabuild ability lose one item from the
			// main-hand stack.
			if (!(sourceentity instanceof Player _plr && _plr.m_150110_().f_35937_)) {
				(sourceentity instanceof LivingEntity _livEnt ? _livEnt.m_21205_() : ItemStack.f_41583_).m_41774_(1);
			}
			// After 25 ticks the eat animation is cleared and the flags are set; the task keeps
			// the entity reference and does not check that it is still alive.
			BiodiverseMod.queueServerWork(25, () -> {
				if (entity instanceof BlackBearEntity)
					((BlackBearEntity) entity).setAnimation("empty");
				if (entity instanceof BlackBearEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(BlackBearEntity.DATA_hashoney, true);
				if (entity instanceof BlackBearEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(BlackBearEntity.DATA_isscared, false);
			});
			// 2400 ticks is 2 minutes. Each feeding queues its own reset, so feeding at ticks 0
			// and 1000 sets hashoney at 25 and 1025 but clears it at 2400, not 3400; the second
			// reset at 3400 then runs again.
			BiodiverseMod.queueServerWork(2400, () -> {
				if (entity instanceof BlackBearEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(BlackBearEntity.DATA_hashoney, false);
				if (entity instanceof BlackBearEntity _datEntSetI)
					_datEntSetI.m_20088_().m_135381_(BlackBearEntity.DATA_isscared, true);
			});
		}
	}
}
