// Stand-in for Minecraft's RecipeUnlockedCriterion (class_2119).
package net.minecraft;

import com.google.gson.JsonObject;

public class class_2119 {
    /**
     * Returns bare trigger and JSON, unlike Minecraft's Conditions object.
     */
    public static class_184 method_27847(class_2960 recipe) {
        JsonObject conditions = new JsonObject();
        conditions.addProperty("recipe", recipe.toString());
        return new class_184("minecraft:recipe_unlocked", conditions);
    }
}
