/*
 * Builds the data for one enchanting-upgrade recipe and hands it to an exporter as a Provider.
 * Callers first add any number of named criteria through criterion, then call offerTo with the
 * recipe id. offerTo adds a fixed parent, criterion, reward and strategy to the same builder,
 * builds its JSON, and wraps that JSON with the upgrade and enchantment in a Provider.
 */
package io.github.alnotec.enchsmith;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_184;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1887;
import net.minecraft.class_193;
import net.minecraft.class_2119;
import net.minecraft.class_2444;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

public final class UpgradeSmithingRecipeJsonFactory {

    private final class_1856 upgrade;
    private final class_1887 enchantment;

    public UpgradeSmithingRecipeJsonFactory(
        @NotNull class_1856 upgrade,
        @NotNull class_1887 enchantment
    ) {
        this.upgrade = upgrade;
        this.enchantment = enchantment;
    }

    /**
     * Shared by criterion and offerTo, so every criterion must be added before offerTo builds the
     * JSON.
     */
    private final class_161.class_162 builder = class_161.class_162.method_707();

    @NotNull
    public UpgradeSmithingRecipeJsonFactory criterion(@NotNull String name, @NotNull class_184 conditions) {
        builder.method_709(name, conditions);
        return this;
    }

    public void offerTo(
        @NotNull Consumer<class_2444> exporter,
        @NotNull class_2960 recipeId
    ) {
        // Adds a criterion keyed "has_the_recipe" that is derived from recipeId, next to the
        // caller's criteria.
        builder.method_708(new class_2960("recipes/root"))
            .method_709("has_the_recipe", class_2119.method_27847(recipeId))
            .method_703(class_170.class_171.method_753(recipeId))
            .method_704(class_193.field_1257);
        // The Provider receives the JSON built here, not the builder.
        exporter.accept(
            new Provider(
                recipeId,
                upgrade,
                enchantment,
                builder.method_698()
            )
        );
    }

    /**
     * Holds already-computed values, and each getter returns one of them unchanged.
     */
    public static final class Provider implements class_2444 {
        private final class_2960 recipeId;
        private final class_1856 upgrade;
        private final class_1887 enchantment;
        private final JsonObject advancement;
        private final class_2960 advancementId;

        public Provider(
            @NotNull class_2960 recipeId,
            @NotNull class_1856 upgrade,
            @NotNull class_1887 enchantment,
            @NotNull JsonObject advancement
        ) {
            this.recipeId = recipeId;
            this.upgrade = upgrade;
            this.enchantment = enchantment;
            this.advancement = advancement;
            // Puts the path under "recipes/" in the recipe's namespace, so "enchsmith:sharpness"
            // gives "enchsmith:recipes/sharpness".
            this.advancementId = new class_2960(
                recipeId.method_12836(),
                "recipes/" + recipeId.method_12832()
            );
        }

        @Override
        public void method_10416(@NotNull JsonObject json) {
            json.add("upgrade", upgrade.method_8089());

            class_2960 enchantmentId = class_7923.field_41176.method_10221(enchantment);
            // An enchantment the registry lookup has no id for is written as the literal string
            // "null", not omitted.
            String enchantmentName = enchantmentId == null ? "null" : enchantmentId.toString();
            json.addProperty("enchantment", enchantmentName);
        }

        @Override
        @NotNull
        public class_2960 method_10417() {
            return recipeId;
        }

        @Override
        @NotNull
        public class_1865<?> method_17800() {
            return SmithingUpgradeRecipe.Serializer.INSTANCE;
        }

        @Override
        @NotNull
        public JsonObject method_10415() {
            return advancement;
        }

        @Override
        @NotNull
        public class_2960 method_10418() {
            return advancementId;
        }

    }

}
