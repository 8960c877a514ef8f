// Stand-in for Minecraft's GuiGraphics: keeps each string drawn, placed through its pose.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    public record Drawn(String text, float x, float y, float scale, int color) {
    }

    public final List<Drawn> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() {
        return pose;
    }

    /**
     * Renders nothing and ignores the shadow flag; Minecraft draws the text, shadowed when asked.
     */
    public int m_280056_(Font font, String text, int x, int y, int color, boolean shadow) {
        float[] p = pose.last();
        drawn.add(new Drawn(text, p[0] + p[2] * x, p[1] + p[2] * y, p[2], color));
        return x + font.m_92895_(text);
    }

    public int m_280614_(Font font, Component text, int x, int y, int color, boolean shadow) {
        return m_280056_(font, text.getString(), x, y, color, shadow);
    }
}
