// Stand-in of net.minecraft.world.entity.ai.attributes.AttributeSupplier (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeSupplier {
	private final Map<Attribute, Double> values;

	AttributeSupplier(Map<Attribute, Double> values) {
		this.values = Map.copyOf(values);
	}

	public boolean m_22258_(Attribute attribute) {
		return values.containsKey(attribute);
	}

	@Nullable
	public AttributeInstance m_22250_(Attribute attribute) {
		Double base = values.get(attribute);
		return base == null ? null : new AttributeInstance(attribute, base);
	}

	public static Builder m_22244_() {
		return new Builder();
	}

	public static class Builder {
		private final Map<Attribute, Double> values = new LinkedHashMap<>();

		public Builder m_22266_(Attribute attribute) {
			return m_22268_(attribute, attribute.m_22082_());
		}

		public Builder m_22268_(Attribute attribute, double value) {
			values.put(attribute, value);
			return this;
		}

		/**
		 * The builder stays usable after this call, whereas Minecraft's throws on any change once
		 * built.
		 */
		public AttributeSupplier m_22265_() {
			return new AttributeSupplier(values);
		}
	}
}
