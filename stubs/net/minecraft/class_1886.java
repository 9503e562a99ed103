// Stand-in for Minecraft's EnchantmentTarget (class_1886): which items an enchantment accepts.
package net.minecraft;

/**
 * The game's version is an enum; here lambdas implement it.
 */
public interface class_1886 {
    boolean method_8177(class_1792 item);
}
