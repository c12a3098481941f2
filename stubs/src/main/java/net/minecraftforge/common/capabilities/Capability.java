// Stand-in of net.minecraftforge.common.capabilities.Capability (Forge 47): a capability token, compared by identity.
package net.minecraftforge.common.capabilities;

public class Capability<T> {
	private final String name;

	Capability(String name) {
		this.name = name;
	}

	@Override
	public String toString() {
		return "Capability[" + name + "]";
	}
}
