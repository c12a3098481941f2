// Stand-in of net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent (Forge 47).
package net.minecraftforge.fml.event.lifecycle;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
}
