// Stand-in of net.minecraft.client.model.geom.ModelPart (Minecraft 1.20.1): only the members the mod calls; draws nothing.
package net.minecraft.client.model.geom;

import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

public final class ModelPart {
	public float f_104200_;
	public float f_104201_;
	public float f_104202_;
	public float f_104203_;
	public float f_104204_;
	public float f_104205_;
	private final List<ModelPart.Cube> cubes;
	private final Map<String, ModelPart> children;

	public ModelPart(List<ModelPart.Cube> cubes, Map<String, ModelPart> children) {
		this.cubes = cubes;
		this.children = children;
	}

	public ModelPart m_171324_(String name) {
		ModelPart child = children.get(name);
		if (child == null)
			throw new NoSuchElementException("Can't find part " + name);
		return child;
	}

	public void m_171322_(PartPose pose) {
		this.f_104200_ = pose.f_171405_;
		this.f_104201_ = pose.f_171406_;
		this.f_104202_ = pose.f_171407_;
		this.f_104203_ = pose.f_171408_;
		this.f_104204_ = pose.f_171409_;
		this.f_104205_ = pose.f_171410_;
	}

	/**
	 * Draws nothing here, whereas Minecraft renders the part's cubes and children under its pose
	 * when visible.
	 */
	public void m_104306_(PoseStack poseStack, VertexConsumer buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
	}

	@Override
	public String toString() {
		return "ModelPart[" + cubes.size() + " cubes, children " + children.keySet() + "]";
	}

	/** A box from (minX, minY, minZ) to (maxX, maxY, maxZ), in model pixels. */
	public static class Cube {
		public final float f_104335_;
		public final float f_104336_;
		public final float f_104337_;
		public final float f_104338_;
		public final float f_104339_;
		public final float f_104340_;

		/**
		 * Keeps only the bounds, with no faces or texture coordinates; Minecraft's Cube builds its
		 * polygons from an origin, a size and texture offsets.
		 */
		public Cube(float minX, float minY, float minZ, float maxX, float maxY, float maxZ) {
			this.f_104335_ = minX;
			this.f_104336_ = minY;
			this.f_104337_ = minZ;
			this.f_104338_ = maxX;
			this.f_104339_ = maxY;
			this.f_104340_ = maxZ;
		}
	}
}
