/*
 * Builds data-generation output for SmithingUpgradeRecipe. The constructor fixes the upgrade
 * ingredient and the enchantment, and criterion adds unlock conditions to a shared advancement
 * builder. offerTo completes that advancement and passes the exporter a Provider. Provider writes
 * the same "upgrade" and "enchantment" JSON fields that SmithingUpgradeRecipe.Serializer reads. It
 * also reports the recipe id, serializer, advancement JSON and advancement id. The two
 * createSimple overloads run that whole chain for a single item or for an item tag.
 */
package io.github.alnotec.enchsmith;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

import net.minecraft.class_161;
import net.minecraft.class_170;
import net.minecraft.class_1792;
import net.minecraft.class_184;
import net.minecraft.class_1856;
import net.minecraft.class_1865;
import net.minecraft.class_1887;
import net.minecraft.class_193;
import net.minecraft.class_2119;
import net.minecraft.class_2444;
import net.minecraft.class_2446;
import net.minecraft.class_2960;
import net.minecraft.class_6862;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;

public final class SmithingUpgradeRecipeJsonBuilder {
    private @NotNull final class_1856 upgrade;
    private @NotNull final class_1887 enchantment;

    public SmithingUpgradeRecipeJsonBuilder(@NotNull class_1856 upgrade, @NotNull class_1887 enchantment) {
        this.upgrade = upgrade;
        this.enchantment = enchantment;
    }

    public static void createSimple(
            @NotNull class_1792 item, @NotNull class_1887 enchantment, @NotNull class_2960 recipeId, @NotNull Consumer<class_2444> exporter
    ) {
        // The upgrade ingredient and the "has_upgrade" criterion are both built from the same
        // item.
        new SmithingUpgradeRecipeJsonBuilder(class_1856.method_8091(item), enchantment)
                .criterion("has_upgrade", class_2446.method_10426(item))
                .offerTo(exporter, recipeId);
    }

    public static void createSimple(
            @NotNull class_6862<class_1792> tagKey, @NotNull class_1887 enchantment, @NotNull class_2960 recipeId, @NotNull Consumer<class_2444> exporter
    ) {
        // The tag overload works the same way, with the ingredient and the criterion both taken
        // from the tag.
        new SmithingUpgradeRecipeJsonBuilder(class_1856.method_8106(tagKey), enchantment)
                .criterion("has_upgrade", class_2446.method_10420(tagKey))
                .offerTo(exporter, recipeId);
    }

    /**
     * Collects every criterion added before offerTo finishes the advancement with its parent,
     * reward and requirements.
     */
    private @NotNull final class_161.class_162 builder = class_161.class_162.method_51698();

    @NotNull
    public SmithingUpgradeRecipeJsonBuilder criterion(@NotNull String name, @NotNull class_184 conditions) {
        builder.method_709(name, conditions);
        return this;
    }

    public void offerTo(@NotNull Consumer<class_2444> exporter, @NotNull class_2960 recipeId) {
        // Besides the added criteria, this adds "has_the_recipe" for recipeId and sets a reward
        // from recipeId, then picks requirements with field_1257.
        builder.method_708(new class_2960("recipes/root"))
                .method_709("has_the_recipe", class_2119.method_27847(recipeId))
                .method_703(class_170.class_171.method_753(recipeId))
                .method_704(class_193.field_1257);

        exporter.accept(
                new Provider(
                        recipeId, upgrade, enchantment, builder.method_698(), recipeId.method_45138("recipes/")
                )
        );
    }

    public record Provider(
            @NotNull class_2960 recipeId,
            @NotNull class_1856 upgrade,
            @NotNull class_1887 enchantment,
            @NotNull JsonObject advancement,
            @NotNull class_2960 advancementId
    ) implements class_2444 {

        @Override
        public void method_10416(@NotNull JsonObject json) {
            json.add("upgrade", upgrade.method_8089());
            // The enchantment is stored as its registry id string because the Serializer parses a
            // string id.
            class_2960 enchantmentId = class_7923.field_41176.method_10221(enchantment);
            // An enchantment with no registry id is written as the text "null".
            String enchantmentName = enchantmentId == null ? "null" : enchantmentId.toString();
            json.addProperty("enchantment", enchantmentName);
        }

        @NotNull
        @Override
        public class_2960 method_10417() {
            return recipeId;
        }

        @NotNull
        @Override
        public class_1865<?> method_17800() {
            // This points to the same serializer the recipe uses, so written JSON goes back
            // through Serializer.method_8121.
            return SmithingUpgradeRecipe.Serializer.INSTANCE;
        }

        @NotNull
        @Override
        public JsonObject method_10415() {
            return advancement;
        }

        @NotNull
        @Override
        public class_2960 method_10418() {
            return advancementId;
        }
    }
}
