// Stand-in for Curios' inventory: one slot of each type that the data's entities files give players.
package top.theillusivec4.curios.common;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.file.Path;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

import standin.Host;
import top.theillusivec4.curios.api.event.CurioChangeEvent;
import top.theillusivec4.curios.api.type.capability.ICuriosItemHandler;
import top.theillusivec4.curios.api.type.inventory.ICurioStacksHandler;
import top.theillusivec4.curios.api.type.inventory.IDynamicStackHandler;

public class CuriosInventory implements ICuriosItemHandler {
    private final Map<String, ICurioStacksHandler> curios = new LinkedHashMap<>();

    public CuriosInventory(LivingEntity wearer) {
        Host.FILES.forEach((path, file) -> {
            JsonObject json = path.matches("data/[^/]+/curios/entities/.+\\.json") ? Host.json(file) : null;
            if (json != null && strings(json, "entities").contains("player")) {
                for (String slot : strings(json, "slots")) {
                    Path tag = Host.FILES.get("data/curios/tags/items/" + slot + ".json");
                    List<String> items = tag == null ? List.of() : strings(Host.json(tag), "values");
                    curios.put(slot, new Slots(wearer, items, new ItemStack[] {ItemStack.EMPTY}));
                }
            }
        });
    }

    private static List<String> strings(JsonObject json, String key) {
        return json.getAsJsonArray(key).asList().stream().map(JsonElement::getAsString).toList();
    }

    @Override
    public Map<String, ICurioStacksHandler> getCurios() {
        return curios;
    }

    /** Takes only stacks whose item is in the slot type's tag; each change is posted as a CurioChangeEvent. */
    private record Slots(LivingEntity wearer, List<String> accepted, ItemStack[] stacks)
            implements ICurioStacksHandler, IDynamicStackHandler {
        @Override
        public int getSlots() {
            return stacks.length;
        }

        @Override
        public IDynamicStackHandler getStacks() {
            return this;
        }

        @Override
        public ItemStack getStackInSlot(int slot) {
            return stacks[slot];
        }

        @Override
        public void setStackInSlot(int slot, ItemStack stack) {
            // Stacks outside the slot's tag are silently dropped here, whereas an item handler's
            // setStackInSlot normally stores any stack.
            if (!stack.m_41619_() && !accepted.contains(String.valueOf(ForgeRegistries.ITEMS.getKey(stack.m_41720_())))) return;
            stacks[slot] = stack;
            MinecraftForge.EVENT_BUS.post(new CurioChangeEvent(wearer));
        }
    }
}
