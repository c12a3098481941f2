/*
 * Gives each crab a variant and a matching texture, both when it joins a level and when execute is
 * called. A crab whose variant data is 0 gets a random variant from 1 to 7, stored back into its
 * data, and then the texture name for its variant is set. A crab that already has a variant keeps
 * it, so a later join only applies the texture again.
 */
package net.mcreator.biodiverse.procedures;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.biodiverse.entity.CrabEntity;
import net.minecraftforge.event.entity.EntityJoinLevelEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CrabNbtProcedure {

	@SubscribeEvent
	public static void onEntitySpawned(EntityJoinLevelEvent event) {
		if (event.getEntity() instanceof CrabEntity crabEntity) {
			assignVariantAndTexture(crabEntity);
		}
	}

	public static void execute(CrabEntity entity) {
		assignVariantAndTexture(entity);
	}

	private static void assignVariantAndTexture(CrabEntity entity) {
		int currentVariant = entity.m_20088_().m_135370_(CrabEntity.DATA_variant);

		// If variant unset (0), assign random one with chance distribution
		if (currentVariant == 0) {
			// Math.random gives a value in [0, 1), and each 0.14-wide band picks one variant. For
			// example, 0.30 falls in [0.28, 0.42) and gives 3, while 0.84 or above gives 1.
			double rand = Math.random();
			if (rand < 0.14)
				currentVariant = 7; // 14%
			else if (rand < 0.28)
				currentVariant = 2; // 14%
			else if (rand < 0.42)
				currentVariant = 3; // 14%
			else if (rand < 0.56)
				currentVariant = 4; // 14%
			else if (rand < 0.70)
				currentVariant = 5; // 14%
			else if (rand < 0.84)
				currentVariant = 6; // 14%
			else
				currentVariant = 1; // 16%

			// Written back so that later calls see a nonzero variant and skip the roll.
			entity.m_20088_().m_135381_(CrabEntity.DATA_variant, currentVariant);
		}

		// Map variant to texture name
		Map<Integer, String> variantTextures = new HashMap<>();
		variantTextures.put(1, "crab");
		variantTextures.put(2, "crab2");
		variantTextures.put(3, "crab3");
		variantTextures.put(4, "crab4");
		variantTextures.put(5, "crab5");
		variantTextures.put(6, "crab6");
		variantTextures.put(7, "crab7");

		// A variant outside 1 to 7, such as a negative value, has no entry, so the texture is left
		// as it was.
		String texture = variantTextures.get(currentVariant);
		if (texture != null) {
			entity.setTexture(texture);
		}
	}
}
