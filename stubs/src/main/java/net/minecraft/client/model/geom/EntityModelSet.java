// Stand-in of net.minecraft.client.model.geom.EntityModelSet (Minecraft 1.20.1): the layer definitions registered by the mod, baked on demand.
package net.minecraft.client.model.geom;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.model.geom.builders.LayerDefinition;

public class EntityModelSet {
	private final Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>();

	public ModelPart m_171103_(ModelLayerLocation location) {
		LayerDefinition definition = roots.get(location);
		if (definition == null)
			throw new IllegalArgumentException("No model for layer " + location);
		return definition.m_171564_();
	}

	/** Host: adds a layer registered through RegisterLayerDefinitions. */
	public void register(ModelLayerLocation location, LayerDefinition definition) {
		roots.put(location, definition);
	}
}
