// Stand-in for Minecraft's ItemStack (class_1799): an item and the enchantments it carries.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1799 {
    /**
     * Empty means a null item here; the game uses air and a count.
     */
    public static final class_1799 EMPTY = new class_1799(null);
    private final class_1792 item;
    final Map<class_1887, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(class_1792 item) {
        this.item = item;
    }

    public class_1792 getItem() {
        return item;
    }

    public boolean method_7960() {
        return item == null;
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item);
        copy.enchantments.putAll(enchantments);
        return copy;
    }
}
