// Stand-in of software.bernie.geckolib.cache.object.BakedGeoModel (GeckoLib 4.x): the model's bones.
package software.bernie.geckolib.cache.object;

import java.util.List;

import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public record BakedGeoModel(List<CoreGeoBone> topLevelBones) {
}
