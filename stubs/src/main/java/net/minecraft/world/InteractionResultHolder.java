// Stand-in for Minecraft's InteractionResultHolder: whether a use passed or failed, and its stack.
package net.minecraft.world;

public record InteractionResultHolder<T>(boolean passed, T object) {
    public static <T> InteractionResultHolder<T> m_19098_(T object) {
        return new InteractionResultHolder<>(true, object);
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(false, object);
    }
}
