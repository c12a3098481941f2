package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RhinoChargeOnKeyReleasedProcedure {

    /**
     * Turns the hold length into a charge length of 10..80 ticks, or cancels the charge.
     */
    public static void execute(Player player) {
        if (player == null) return;

        Entity riding = player.m_20202_();
        // only care if they're riding a rhino
        if (!(riding instanceof RhinocerosEntity rhino)) return;

        // if on cooldown, clear any state and bail out
        if (rhino.getChargeCooldownTicks() > 0) {
            // This resets the charge state and the stored start tick, so a hold that began before
            // the cooldown cannot fire later.
            rhino.setChargeDurationRemaining(0);
            rhino.setCharging(false);
            rhino.setAnimation("empty");
            player.getPersistentData().m_128356_("RhinoChargeStartTick", 0L);
            return;
        }

        long currentTick = player.m_9236_().m_46467_();
        long startTick = player.getPersistentData().m_128454_("RhinoChargeStartTick");
        if (startTick == 0L) return; // no pending hold

        // how long they've been holding (ticks)
        int heldTicks = (int) (currentTick - startTick);

        // triangular wave over the hold time
        int modTicks = heldTicks % 160;
        // Worked example: held 100 ticks gives 100 % 160 = 100, then 160 - 100 = 60 charge ticks.
        // Held 165 gives 5, which is below the minimum.
        int chargeTicks;
        if (modTicks <= 80) {
            chargeTicks = modTicks; // 0..80 rising
        } else {
            chargeTicks = 160 - modTicks; // 81..160 -> 79..0 falling
        }

        // enforce minimum hold time/chunk (10 ticks)
        if (chargeTicks >= 10) {
            rhino.setChargeDurationRemaining(chargeTicks);
            rhino.setCharging(true);
            rhino.setAnimation("animation.Rhinocharge");
        } else {
            rhino.setChargeDurationRemaining(0);
            rhino.setCharging(false);
            rhino.setAnimation("empty");
        }

        // Clearing the start tick to 0 marks that no hold is pending, so a second release does
        // nothing.
        player.getPersistentData().m_128356_("RhinoChargeStartTick", 0L);
    }
}
