// Stand-in for Minecraft's FriendlyByteBuf, over a netty buffer.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufUtil;

import java.nio.charset.StandardCharsets;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) {
        this.source = source;
    }

    public int readInt() {
        return source.readInt();
    }

    public long readLong() {
        return source.readLong();
    }

    public byte readByte() {
        return source.readByte();
    }

    public FriendlyByteBuf writeInt(int value) {
        source.writeInt(value);
        return this;
    }

    public FriendlyByteBuf writeLong(long value) {
        source.writeLong(value);
        return this;
    }

    public FriendlyByteBuf writeByte(int value) {
        source.writeByte(value);
        return this;
    }

    /**
     * The length is a plain int and unchecked here; Minecraft reads a VarInt and rejects strings
     * over 32767 characters.
     */
    public String readUtf() {
        return source.readCharSequence(readInt(), StandardCharsets.UTF_8).toString();
    }

    public FriendlyByteBuf writeUtf(String text) {
        source.writeInt(ByteBufUtil.utf8Bytes(text)).writeCharSequence(text, StandardCharsets.UTF_8);
        return this;
    }

    /** Item id, count and tag; an empty stack is one false byte. */
    public FriendlyByteBuf m_130055_(ItemStack stack) {
        // This writes the item's id text and an int count; Minecraft writes its numeric registry
        // id as a VarInt and the count as one byte.
        source.writeBoolean(!stack.m_41619_());
        if (!stack.m_41619_()) {
            writeUtf(ForgeRegistries.ITEMS.getKey(stack.m_41720_()).toString()).writeInt(stack.m_41613_());
            source.writeBoolean(stack.m_41782_());
            if (stack.m_41782_()) stack.getTag().write(this);
        }
        return this;
    }

    public ItemStack m_130267_() {
        if (!source.readBoolean()) return ItemStack.EMPTY;
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation(readUtf())), readInt());
        if (source.readBoolean()) stack.setTag(CompoundTag.read(this));
        return stack;
    }
}
