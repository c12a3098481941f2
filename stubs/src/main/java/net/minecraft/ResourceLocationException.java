// Stand-in of net.minecraft.ResourceLocationException (Minecraft 1.20.1): thrown for an invalid id.
package net.minecraft;

public class ResourceLocationException extends RuntimeException {
	public ResourceLocationException(String message) {
		super(message);
	}
}
