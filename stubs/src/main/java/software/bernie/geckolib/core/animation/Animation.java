// Stand-in of software.bernie.geckolib.core.animation.Animation (GeckoLib 4.x): an animation's name and length in ticks
// (no keyframes), and its LoopType.
package software.bernie.geckolib.core.animation;

public record Animation(String name, double length) {
	public enum LoopType {
		PLAY_ONCE, LOOP
	}
}
