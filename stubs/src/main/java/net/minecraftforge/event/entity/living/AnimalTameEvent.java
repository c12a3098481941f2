// Stand-in of net.minecraftforge.event.entity.living.AnimalTameEvent (Forge 47): posted before an animal is tamed; canceling prevents it.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

public class AnimalTameEvent extends Event {
	private final Animal animal;
	private final Player tamer;

	public AnimalTameEvent(Animal animal, Player tamer) {
		this.animal = animal;
		this.tamer = tamer;
	}
}
