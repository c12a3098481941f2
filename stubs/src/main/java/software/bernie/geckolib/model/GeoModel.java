// Stand-in of software.bernie.geckolib.model.GeoModel (GeckoLib 4.x): only the members the mod calls. Like GeckoLib it
// reads the geo and animation files the model names (Bedrock JSON under assets/<namespace>/<path> on the classpath),
// and throws when one is missing; a baked model holds the geo file's bones (no cubes), an animation its name and length.
package software.bernie.geckolib.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;
import software.bernie.geckolib.core.animation.Animation;
import software.bernie.geckolib.core.animation.AnimationProcessor;
import software.bernie.geckolib.core.animation.AnimationState;

public abstract class GeoModel<T extends GeoAnimatable> {
	private static final Map<ResourceLocation, BakedGeoModel> MODELS = new HashMap<>();
	private static final Map<ResourceLocation, Map<String, Animation>> ANIMATIONS = new HashMap<>();
	private final AnimationProcessor<T> processor = new AnimationProcessor<>();

	public abstract ResourceLocation getModelResource(T animatable);

	public abstract ResourceLocation getTextureResource(T animatable);

	public abstract ResourceLocation getAnimationResource(T animatable);

	public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
	}

	public AnimationProcessor<T> getAnimationProcessor() {
		return processor;
	}

	/** The model of the geo file, whose bones become the ones the processor finds. */
	public BakedGeoModel getBakedModel(ResourceLocation location) {
		BakedGeoModel model = MODELS.computeIfAbsent(location, GeoModel::bakeModel);
		processor.setActiveModel(model);
		return model;
	}

	/** The animation of that name in the animatable's animation file; null when the file holds none by that name. */
	@Nullable
	public Animation getAnimation(T animatable, String name) {
		return ANIMATIONS.computeIfAbsent(getAnimationResource(animatable), GeoModel::bakeAnimations).get(name);
	}

	private static BakedGeoModel bakeModel(ResourceLocation location) {
		List<CoreGeoBone> bones = new ArrayList<>();
		JsonObject geometry = read(location).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		for (JsonElement bone : geometry.getAsJsonArray("bones"))
			bones.add(new GeoBone(bone.getAsJsonObject().get("name").getAsString()));
		return new BakedGeoModel(bones);
	}

	/** The file gives each length in seconds, the animation holds it in ticks; no length given is 0 (no keyframes are read). */
	private static Map<String, Animation> bakeAnimations(ResourceLocation location) {
		Map<String, Animation> animations = new HashMap<>();
		for (Map.Entry<String, JsonElement> entry : read(location).getAsJsonObject("animations").entrySet()) {
			JsonElement length = entry.getValue().getAsJsonObject().get("animation_length");
			animations.put(entry.getKey(), new Animation(entry.getKey(), length == null ? 0 : length.getAsDouble() * 20));
		}
		return animations;
	}

	private static JsonObject read(ResourceLocation location) {
		try (InputStream in = Thread.currentThread().getContextClassLoader().getResourceAsStream("assets/" + location.m_135827_() + "/" + location.m_135815_())) {
			if (in == null)
				throw new IllegalStateException("Unable to find GeckoLib file " + location);
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read GeckoLib file " + location, e);
		}
	}
}
