package io.github.alnotec.enchsmith;

import java.util.List;
import java.util.stream.StreamSupport;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.util.EntryIngredients;
import me.shedaniel.rei.plugin.common.displays.DefaultSmithingDisplay;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_3956;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class ESReiPlugin implements REIClientPlugin {

    /**
     * Base inputs are every registered item the enchantment's field_9083 accepts, listed before
     * the upgrade ingredient. The template slot gets an empty entry because the recipe requires it
     * empty.
     */
    private DefaultSmithingDisplay convertDisplay(SmithingUpgradeRecipe recipe) {
        return new DefaultSmithingDisplay(
                recipe,
                List.of(EntryIngredients.ofItemStacks(List.of()), EntryIngredients.ofItemStacks(StreamSupport.stream(class_7923.field_41178.spliterator(), false).filter(item -> recipe.enchantment().field_9083.method_8177(item)).map(class_1792::method_7854).toList()),
                EntryIngredients.ofIngredient(recipe.upgrade()))
        );
    }

    public void registerDisplays(DisplayRegistry registry) {
        // Only recipes of this class, under class_3956.field_25388, are turned into smithing
        // displays.
        registry.registerRecipeFiller(SmithingUpgradeRecipe.class, class_3956.field_25388, this::convertDisplay);
    }
}
