// Stand-in for Minecraft's RecipeJsonProvider (class_2444): what data generation writes for one recipe.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_2444 {
    void method_10416(JsonObject json);

    class_2960 method_10417();

    class_1865<?> method_17800();

    JsonObject method_10415();

    class_2960 method_10418();

    default JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("type", class_7923.field_41189.method_10221(method_17800()).toString());
        method_10416(json);
        return json;
    }
}
