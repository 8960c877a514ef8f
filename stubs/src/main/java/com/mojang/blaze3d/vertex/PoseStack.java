// Stand-in for Mojang's PoseStack: a stack of 2D translations and uniform scales.
package com.mojang.blaze3d.vertex;

import java.util.ArrayDeque;
import java.util.Deque;

public class PoseStack {
    private final Deque<float[]> poses = new ArrayDeque<>();

    public PoseStack() {
        poses.push(new float[] {0, 0, 1});
    }

    /** The current pose: x and y offset, then scale. */
    public float[] last() {
        return poses.peek();
    }

    public void m_85836_() {
        poses.push(last().clone());
    }

    public void m_85849_() {
        poses.pop();
    }

    public void m_252880_(float x, float y, float z) {
        float[] p = last();
        p[0] += p[2] * x;
        p[1] += p[2] * y;
    }

    public void m_85841_(float x, float y, float z) {
        last()[2] *= x;
    }
}
