// Stand-in for Minecraft's AdvancementProgress: which criteria a player has.
package net.minecraft.advancements;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * With no criteria this gives done; Minecraft reports an advancement with no requirements as not
 * done.
 */
public class AdvancementProgress {
    private final Set<String> criteria;
    private final Set<String> awarded = new HashSet<>();

    public AdvancementProgress(Set<String> criteria) {
        this.criteria = criteria;
    }

    public boolean m_8193_() {
        return awarded.containsAll(criteria);
    }

    public Iterable<String> m_8219_() {
        return criteria.stream().filter(c -> !awarded.contains(c)).toList();
    }

    public boolean award(String criterion) {
        return criteria.contains(criterion) && awarded.add(criterion);
    }
}
