package net.mcreator.biodiverse.procedures;

import net.mcreator.biodiverse.entity.RhinocerosEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

public class RhinoChargeOnKeyPressedProcedure {

    /**
     * Records when the charge key went down. The release handler turns the hold length into a
     * charge.
     */
    public static void execute(Player player) {
        if (player == null) return;

        Entity riding = player.m_20202_();
        // only care if they're riding a rhino
        if (!(riding instanceof RhinocerosEntity rhino)) return;

        // don't start new charge if on cooldown
        if (rhino.getChargeCooldownTicks() > 0) {
            return;
        }

        // The start tick is kept in the player's persistent data under the same key the release
        // handler reads and resets.
        long currentTick = player.m_9236_().m_46467_();
        // store when this hold started
        player.getPersistentData().m_128356_("RhinoChargeStartTick", currentTick);
    }
}
