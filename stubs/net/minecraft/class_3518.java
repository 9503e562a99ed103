// Stand-in for Minecraft's JsonHelper (class_3518): typed members of a JSON object.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import java.util.function.Predicate;

public final class class_3518 {
    public static JsonObject method_15296(JsonObject json, String name) {
        return member(json, name, "a JsonObject", JsonElement::isJsonObject).getAsJsonObject();
    }

    public static String method_15265(JsonObject json, String name) {
        return member(json, name, "a string", e -> e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()).getAsString();
    }

    private static JsonElement member(JsonObject json, String name, String expected, Predicate<JsonElement> type) {
        // A missing member throws the same "Expected" message here, where Minecraft's JsonHelper
        // says "Missing".
        if (!json.has(name) || !type.test(json.get(name))) {
            throw new JsonSyntaxException("Expected " + name + " to be " + expected + ", was " + json.get(name));
        }
        return json.get(name);
    }
}
