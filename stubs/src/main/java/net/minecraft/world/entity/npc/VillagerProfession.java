// Stand-in of net.minecraft.world.entity.npc.VillagerProfession (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.npc;

public class VillagerProfession {
	public static final VillagerProfession f_35586_ = new VillagerProfession("armorer");

	private final String name;

	public VillagerProfession(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return name;
	}
}
