// Stand-in of software.bernie.geckolib.core.object.DataTicket (GeckoLib 4.x): a typed key for AnimationState data.
package software.bernie.geckolib.core.object;

public class DataTicket<D> {
	private final String id;

	public DataTicket(String id) {
		this.id = id;
	}

	public String id() {
		return id;
	}
}
