// Stand-in for Minecraft's EnchantmentHelper (class_1890): reads, sets and levels a stack's enchantments.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1890 {
    public static Map<class_1887, Integer> method_8222(class_1799 stack) {
        return new LinkedHashMap<>(stack.enchantments);
    }

    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {
        // Levels are written straight into the stack's map, where the game stores them as NBT.
        stack.enchantments.clear();
        stack.enchantments.putAll(enchantments);
    }

    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        return stack.enchantments.getOrDefault(enchantment, 0);
    }
}
