// Stand-in for Minecraft's Registry (class_2378): ids and raw ids in registration order, and the entries of its tags.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> implements Iterable<T> {
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<class_6862<T>, List<T>> tags = new HashMap<>();

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        // Registries here never freeze, unlike the game's after bootstrap.
        if (registry.entries.putIfAbsent(id, entry) != null) {
            throw new IllegalStateException("Adding duplicate key '" + id + "' to registry");
        }
        return entry;
    }

    public boolean method_10250(class_2960 id) {
        return entries.containsKey(id);
    }

    public T method_10223(class_2960 id) {
        return entries.get(id);
    }

    public T method_10200(int rawId) {
        return rawId >= 0 && rawId < entries.size() ? values().get(rawId) : null;
    }

    public int method_10206(T entry) {
        return values().indexOf(entry);
    }

    public class_2960 method_10221(T entry) {
        // An entry that was never registered gives null; the game's item registry, a defaulted
        // one, would give air's id instead.
        return entries.keySet().stream().filter(id -> entries.get(id) == entry).findFirst().orElse(null);
    }

    // Binds a tag to its entries, as the game's tag loading does
    public void bindTag(class_6862<T> tag, List<T> values) {
        tags.put(tag, values);
    }

    public List<T> getTagEntries(class_6862<T> tag) {
        return tags.getOrDefault(tag, List.of());
    }

    private List<T> values() {
        return new ArrayList<>(entries.values());
    }

    @Override
    public Iterator<T> iterator() {
        return values().iterator();
    }
}
