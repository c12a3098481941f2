/*
 * Provides an execute method with an empty body, so calling it has no effect.
 */
package net.mcreator.biodiverse.procedures;

public class HumpbackWhaleRotationsProcedure {
	public static void execute() {
	}
}
