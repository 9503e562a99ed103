/*
 * A smithing recipe whose inputs are an empty template slot, a base item in slot 1 and an item in
 * slot 2 that matches the upgrade ingredient; its result is a copy of the base with the recipe's
 * enchantment one level higher. method_8115 matches by running the three per-slot tests on slots
 * 0, 1 and 2 in that order. method_8116 then reads slot 1 again to build the result. The nested
 * Serializer builds the record from JSON fields "upgrade" and "enchantment". Over the network it
 * is sent as the ingredient followed by the enchantment's registry int id, so the write and read
 * orders must stay in step.
 */
package io.github.alnotec.enchsmith;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.Objects;

import net.minecraft.class_1263;
import net.minecraft.class_1772;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1887;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_5455;
import net.minecraft.class_7923;
import net.minecraft.class_8059;

import org.jetbrains.annotations.NotNull;

public record SmithingUpgradeRecipe(
        @NotNull class_2960 id, @NotNull class_1856 upgrade, @NotNull class_1887 enchantment
) implements class_8059 {

    @Override
    public boolean method_8115(@NotNull class_1263 inventory, @NotNull class_1937 world) {
        return method_48453(inventory.method_5438(0)) && method_48454(inventory.method_5438(1)) && method_30029(inventory.method_5438(2));
    }

    // Copies the base item and raises the recipe's enchantment by one level
    @NotNull
    @Override
    public class_1799 method_8116(class_1263 inventory, class_5455 registryManager) {
        // The copy is edited, so the stack left in the inventory keeps its enchantments.
        class_1799 result = inventory.method_5438(1).method_7972();
        Map<class_1887, Integer> enchantMap = class_1890.method_8222(result);
        // The enchantment is added at level 1 when absent, and raised by one when present, so
        // level 2 becomes 3. The level limit is checked only by method_48454, not here.
        enchantMap.compute(enchantment, (ench, oldLevel) -> (oldLevel == null ? 0 : oldLevel) + 1);
        class_1890.method_8214(enchantMap, result);
        return result;
    }

    @NotNull
    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        // With no inventory to read, this returns a sample stack built from the enchantment at
        // level 1, not the real upgraded item.
        return class_1772.method_7808(new class_1889(enchantment, 1));
    }

    @NotNull
    @Override
    public class_2960 method_8114() {
        return id;
    }

    @NotNull
    @Override
    public class_1865<?> method_8119() {
        return Serializer.INSTANCE;
    }

    // The template slot must stay empty
    @Override
    public boolean method_48453(@NotNull class_1799 stack) {
        return stack.method_7960();
    }

    @Override
    public boolean method_48454(@NotNull class_1799 stack) {
        // The base passes only if method_8192 accepts it for this enchantment and its current
        // level is below method_8183. A stack with the enchantment already at that limit is
        // refused.
        return enchantment.method_8192(stack) && class_1890.method_8225(enchantment, stack) < enchantment.method_8183();
    }

    @Override
    public boolean method_30029(@NotNull class_1799 stack) {
        return upgrade.method_8093(stack);
    }

    public enum Serializer implements class_1865<SmithingUpgradeRecipe> {
        INSTANCE;

        @Override
        public @NotNull SmithingUpgradeRecipe method_8121(@NotNull class_2960 id, @NotNull JsonObject json) {
            class_1856 upgrade = class_1856.method_52177(class_3518.method_15296(json, "upgrade"));
            // The "enchantment" field is read as a string id, so it must be written as one.
            class_2960 enchantmentId = new class_2960(class_3518.method_15265(json, "enchantment"));
            // Checking that the id exists first makes an unknown id stop loading with the id in
            // the message.
            if (!class_7923.field_41176.method_10250(enchantmentId)) {
                throw new IllegalStateException("Could not found enchantment; " + enchantmentId);
            }
            class_1887 enchantment = class_7923.field_41176.method_10223(enchantmentId);
            return new SmithingUpgradeRecipe(id, upgrade, Objects.requireNonNull(enchantment));
        }

        @Override
        public @NotNull SmithingUpgradeRecipe method_8122(@NotNull class_2960 id, @NotNull class_2540 buf) {
            // The read order mirrors method_8124: the ingredient first, then the enchantment's int
            // id.
            class_1856 upgrade = class_1856.method_8086(buf);
            int enchantmentId = buf.method_10816();
            class_1887 enchantment = class_7923.field_41176.method_10200(enchantmentId);
            // A raw id with no registry entry comes back null, which fails here.
            if (enchantment == null) {
                throw new IllegalStateException("Could not found enchantment; " + enchantmentId);
            }
            return new SmithingUpgradeRecipe(id, upgrade, enchantment);
        }

        @Override
        public void method_8124(@NotNull class_2540 buf, @NotNull SmithingUpgradeRecipe recipe) {
            recipe.upgrade.method_8088(buf);
            buf.method_10804(class_7923.field_41176.method_10206(recipe.enchantment));
        }
    }
}
