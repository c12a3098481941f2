// Stand-in of net.minecraft.world.item.SpawnEggItem (Minecraft 1.20.1, with Forge's getDefaultType): used on a block it
// spawns its entity type there (server side) and uses up one egg unless the player is in creative.
package net.minecraft.world.item;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;

public class SpawnEggItem extends Item {
	@Nullable
	private final EntityType<?> defaultType;

	public SpawnEggItem(@Nullable EntityType<? extends Mob> defaultType, int backgroundColor, int highlightColor, Item.Properties properties) {
		super(properties);
		this.defaultType = defaultType;
	}

	protected EntityType<?> getDefaultType() {
		return defaultType;
	}

	public EntityType<?> m_43228_(@Nullable CompoundTag tag) {
		// The tag is ignored here. Minecraft uses an entity id found under the tag's EntityTag
		// over the default type.
		return getDefaultType();
	}

	@Override
	public InteractionResult m_6225_(UseOnContext context) {
		Level level = context.m_43725_();
		if (!(level instanceof ServerLevel server))
			return InteractionResult.SUCCESS;
		// There is no spawner case here. Minecraft sets a clicked spawner's entity type instead of
		// spawning.
		ItemStack stack = context.m_43722_();
		BlockPos pos = context.m_8083_();
		BlockPos at = level.m_8055_(pos).m_280555_() ? pos.m_121945_(context.m_43719_()) : pos;
		if (m_43228_(stack.m_41783_()).m_262496_(server, at, MobSpawnType.SPAWN_EGG) != null) {
			Player player = context.m_43723_();
			if (player == null || !player.m_150110_().f_35937_)
				stack.m_41774_(1);
		}
		return InteractionResult.CONSUME;
	}
}
