// Stand-in of net.minecraft.world.entity.ai.attributes.AttributeMap (Minecraft 1.20.1): only the members the mod calls.
package net.minecraft.world.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import com.google.common.collect.Multimap;

public class AttributeMap {
	private final AttributeSupplier supplier;
	private final Map<Attribute, AttributeInstance> instances = new HashMap<>();

	public AttributeMap(AttributeSupplier supplier) {
		this.supplier = supplier;
	}

	@Nullable
	public AttributeInstance m_22146_(Attribute attribute) {
		return instances.computeIfAbsent(attribute, supplier::m_22250_);
	}

	public boolean m_22171_(Attribute attribute) {
		return instances.get(attribute) != null || supplier.m_22258_(attribute);
	}

	public double m_22181_(Attribute attribute) {
		AttributeInstance inst = m_22146_(attribute);
		if (inst == null)
			throw new IllegalArgumentException("Can't find attribute " + attribute);
		return inst.m_22135_();
	}

	public void m_22161_(Multimap<Attribute, AttributeModifier> modifiers) {
		modifiers.forEach((attribute, modifier) -> {
			// Vanilla looks up only instances already in the map; this stub goes through
			// getInstance, so it may first create the instance just to remove from it.
			AttributeInstance inst = m_22146_(attribute);
			if (inst != null)
				inst.m_22130_(modifier);
		});
	}

	public void m_22178_(Multimap<Attribute, AttributeModifier> modifiers) {
		modifiers.forEach((attribute, modifier) -> {
			AttributeInstance inst = m_22146_(attribute);
			if (inst != null) {
				inst.m_22130_(modifier);
				inst.m_22118_(modifier);
			}
		});
	}
}
