// Stand-in for Minecraft's RecipeProvider (class_2446): the inventory-changed conditions for an item or a tag.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public abstract class class_2446 {
    public static class_184 method_10426(class_1792 item) {
        return inventoryChanged(class_1856.method_8091(item));
    }

    public static class_184 method_10420(class_6862<class_1792> tag) {
        return inventoryChanged(class_1856.method_8106(tag));
    }

    private static class_184 inventoryChanged(class_1856 items) {
        JsonArray predicates = new JsonArray();
        // The game writes an item predicate here, with an items array, not ingredient JSON.
        predicates.add(items.method_8089());
        JsonObject conditions = new JsonObject();
        conditions.add("items", predicates);
        return new class_184("minecraft:inventory_changed", conditions);
    }
}
