// Stand-in of net.minecraftforge.common.capabilities.CapabilityProvider (Forge 47): base of capability holders (entities); provides none by default.
package net.minecraftforge.common.capabilities;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraftforge.common.util.LazyOptional;

public abstract class CapabilityProvider<B> {
	protected CapabilityProvider(Class<B> baseClass) {
	}

	public <T> LazyOptional<T> getCapability(Capability<T> cap, @Nullable Direction side) {
		return LazyOptional.empty();
	}
}
