/*
 * Registers the upgrade recipe serializer under enchanting_smith:upgrade when Fabric runs the
 * mod's main entrypoint, so recipes of that type can be read.
 */
package io.github.alnotec.enchsmith;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class EnchantingSmith implements ModInitializer {

    @Override
    public void onInitialize() {
        class_2378.method_10230(class_7923.field_41189, new class_2960("enchanting_smith", "upgrade"), SmithingUpgradeRecipe.Serializer.INSTANCE);
    }
}
