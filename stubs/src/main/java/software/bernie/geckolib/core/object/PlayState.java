// Stand-in of software.bernie.geckolib.core.object.PlayState (GeckoLib 4.x).
package software.bernie.geckolib.core.object;

public enum PlayState {
	CONTINUE, STOP
}
