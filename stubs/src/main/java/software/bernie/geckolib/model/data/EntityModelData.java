// Stand-in of software.bernie.geckolib.model.data.EntityModelData (GeckoLib 4.x).
package software.bernie.geckolib.model.data;

public record EntityModelData(boolean isSitting, boolean isChild, float netHeadYaw, float headPitch) {
}
