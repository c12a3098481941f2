// Stand-in of net.minecraft.world.entity.ai.goal.TemptGoal (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;

import javax.annotation.Nullable;

import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.crafting.Ingredient;

public class TemptGoal extends Goal {
	protected final PathfinderMob f_25924_;
	private final double speedModifier;
	@Nullable
	protected Player f_25925_;
	private int calmDown;
	private boolean isRunning;
	private final Ingredient items;
	private final boolean canScare;

	public TemptGoal(PathfinderMob mob, double speedModifier, Ingredient items, boolean canScare) {
		this.f_25924_ = mob;
		this.speedModifier = speedModifier;
		this.items = items;
		this.canScare = canScare;
		this.m_7021_(EnumSet.of(Flag.MOVE, Flag.LOOK));
	}

	@Override
	public boolean m_8036_() {
		if (calmDown > 0) {
			--calmDown;
			return false;
		}
		f_25925_ = null;
		double best = 100.0;
		for (Player p : f_25924_.m_9236_().m_6443_(Player.class, f_25924_.m_20191_().m_82400_(10.0), p -> !p.m_5833_() && p.m_6084_() && shouldFollow(p))) {
			double d = f_25924_.m_20280_(p);
			if (d <= best) {
				best = d;
				f_25925_ = p;
			}
		}
		return f_25925_ != null;
	}

	private boolean shouldFollow(Player player) {
		return items.test(player.m_21205_()) || items.test(player.m_21206_());
	}

	@Override
	public boolean m_8045_() {
		// canScare is ignored here: in the game, when it is set, the goal also ends if a player
		// within 6 blocks moves or turns; this stub only rechecks m_8036_.
		return m_8036_();
	}

	@Override
	public void m_8056_() {
		isRunning = true;
	}

	@Override
	public void m_8041_() {
		f_25925_ = null;
		f_25924_.m_21573_().m_26573_();
		calmDown = m_186073_(100);
		isRunning = false;
	}

	@Override
	public void m_8037_() {
		f_25924_.m_21563_().m_24960_(f_25925_, f_25924_.m_8132_() + 20, f_25924_.m_8085_());
		if (f_25924_.m_20280_(f_25925_) < 6.25)
			f_25924_.m_21573_().m_26573_();
		else
			f_25924_.m_21573_().m_5624_(f_25925_, speedModifier);
	}
}
