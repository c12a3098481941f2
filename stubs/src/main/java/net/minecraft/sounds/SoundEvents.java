// Stand-in of net.minecraft.sounds.SoundEvents (Minecraft 1.20.1): the vanilla sounds the mod uses, registered by id.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class SoundEvents {
	public static final SoundEvent f_11912_ = register("entity.generic.eat");
	public static final SoundEvent f_12344_ = register("entity.sheep.shear");

	static {
		// looked up by id only
		register("entity.wolf.step");
		register("entity.generic.hurt");
		register("entity.generic.death");
		register("entity.panda.eat");
		register("item.armor.equip_leather");
	}

	private static SoundEvent register(String id) {
		SoundEvent event = SoundEvent.m_262824_(new ResourceLocation(id));
		ForgeRegistries.SOUND_EVENTS.register(new ResourceLocation(id), event);
		return event;
	}
}
