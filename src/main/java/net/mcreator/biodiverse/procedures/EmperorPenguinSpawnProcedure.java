/*
 * Sets a lion's texture: young lions (m_6162_ true) get "lionbaby", and others get "lion2" when
 * the roll equals 2, otherwise keeping their current texture. Entities that are not LionEntity are
 * left unchanged.
 */
package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.LionEntity;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;

public class EmperorPenguinSpawnProcedure {
	public static void execute(Entity entity) {
		if (entity == null)
			return;
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6162_() : false)) {
			if (entity instanceof LionEntity _datEntSetS)
				_datEntSetS.setTexture("lionbaby");
		} else {
			if (Mth.m_216271_(RandomSource.m_216327_(), 1, 2) == 2) {
				if (entity instanceof LionEntity _datEntSetS)
					_datEntSetS.setTexture("lion2");
			}
		}
	}
}
