// Stand-in for Minecraft's CompoundTag: named ints, longs, strings and nested tags.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.FriendlyByteBuf;

public class CompoundTag {
    /**
     * Keys keep insertion order in this stub; Minecraft's compound tag is backed by a hash map
     * with no set order.
     */
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void m_128356_(String key, long value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void put(String key, CompoundTag value) {
        values.put(key, value);
    }

    public boolean m_128441_(String key) {
        return values.containsKey(key);
    }

    public int m_128451_(String key) {
        return values.get(key) instanceof Number n ? n.intValue() : 0;
    }

    public long m_128454_(String key) {
        return values.get(key) instanceof Number n ? n.longValue() : 0;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : "";
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }

    public Set<String> getAllKeys() {
        return values.keySet();
    }

    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        values.forEach((k, v) -> copy.values.put(k, v instanceof CompoundTag t ? t.copy() : v));
        return copy;
    }

    /** Writes each entry as a type byte (3 int, 4 long, 8 string, 10 tag), its name and value, then 0. */
    public void write(FriendlyByteBuf buf) {
        // Names get an int byte-count prefix here; Minecraft writes tag names as modified UTF-8
        // after a two-byte length.
        values.forEach((key, value) -> {
            buf.writeByte(value instanceof Integer ? 3 : value instanceof Long ? 4 : value instanceof String ? 8 : 10);
            buf.writeUtf(key);
            if (value instanceof Integer i) buf.writeInt(i);
            else if (value instanceof Long l) buf.writeLong(l);
            else if (value instanceof String s) buf.writeUtf(s);
            else ((CompoundTag) value).write(buf);
        });
        buf.writeByte(0);
    }

    public static CompoundTag read(FriendlyByteBuf buf) {
        CompoundTag tag = new CompoundTag();
        for (int type = buf.readByte(); type != 0; type = buf.readByte()) {
            String key = buf.readUtf();
            tag.values.put(key, type == 3 ? (Object) buf.readInt() : type == 4 ? (Object) buf.readLong()
                    : type == 8 ? buf.readUtf() : read(buf));
        }
        return tag;
    }
}
