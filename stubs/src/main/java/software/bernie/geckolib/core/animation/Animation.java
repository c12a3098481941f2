// Stand-in of software.bernie.geckolib.core.animation.Animation (GeckoLib 4.x): only its LoopType.
package software.bernie.geckolib.core.animation;

public final class Animation {
	public enum LoopType {
		PLAY_ONCE, LOOP
	}
}
