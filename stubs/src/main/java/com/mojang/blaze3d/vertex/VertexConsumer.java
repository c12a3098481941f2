// Stand-in of com.mojang.blaze3d.vertex.VertexConsumer (Minecraft 1.20.1): a type only; nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
