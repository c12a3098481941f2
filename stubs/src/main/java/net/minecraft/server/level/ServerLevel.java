// Stand-in of net.minecraft.server.level.ServerLevel (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.server.level;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public class ServerLevel extends Level implements ServerLevelAccessor {
	public ServerLevel() {
		super(false);
	}

	@Nullable
	public Entity m_8791_(UUID uuid) {
		for (Entity entity : getAllEntities())
			if (entity.m_20148_().equals(uuid))
				return entity;
		return null;
	}

	/** Records one entry (with its count) in particles; returns the number of players it would reach. */
	public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double xd, double yd, double zd, double speed) {
		particles.add(new ParticleRecord(particle, x, y, z, xd, yd, zd, count));
		return m_6907_().size();
	}
}
