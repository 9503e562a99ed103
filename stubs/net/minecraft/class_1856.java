// Stand-in for Minecraft's Ingredient (class_1856): some items or an item tag, in JSON and in packet form.
package net.minecraft;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.IntStream;

public final class class_1856 {
    private final List<class_1792> items;
    private final class_6862<class_1792> tag;

    private class_1856(List<class_1792> items, class_6862<class_1792> tag) {
        this.items = items;
        this.tag = tag;
    }

    public static class_1856 method_8091(class_1792... items) {
        return new class_1856(List.of(items), null);
    }

    public static class_1856 method_8106(class_6862<class_1792> tag) {
        return new class_1856(null, tag);
    }

    public static class_1856 method_52177(JsonObject json) {
        if (json.has("tag")) {
            return method_8106(new class_6862<>(new class_2960(class_3518.method_15265(json, "tag"))));
        }
        // An unknown item id yields a null entry here, where the game throws JsonSyntaxException.
        return method_8091(class_7923.field_41178.method_10223(new class_2960(class_3518.method_15265(json, "item"))));
    }

    public static class_1856 method_8086(class_2540 buf) {
        // Reads a count and then raw item ids, where the game's packet holds a list of whole item
        // stacks.
        return method_8091(IntStream.range(0, buf.method_10816())
                .mapToObj(i -> class_7923.field_41178.method_10200(buf.method_10816())).toArray(class_1792[]::new));
    }

    private List<class_1792> matchingItems() {
        return tag == null ? items : class_7923.field_41178.getTagEntries(tag);
    }

    public class_1799[] getMatchingStacks() {
        return matchingItems().stream().map(class_1792::method_7854).toArray(class_1799[]::new);
    }

    public JsonElement method_8089() {
        if (tag != null) {
            return entry("tag", tag.id());
        }
        JsonArray entries = new JsonArray();
        items.forEach(item -> entries.add(entry("item", class_7923.field_41178.method_10221(item))));
        return entries.size() == 1 ? entries.get(0) : entries;
    }

    private static JsonObject entry(String key, class_2960 id) {
        JsonObject entry = new JsonObject();
        entry.addProperty(key, id.toString());
        return entry;
    }

    public void method_8088(class_2540 buf) {
        buf.method_10804(matchingItems().size());
        matchingItems().forEach(item -> buf.method_10804(class_7923.field_41178.method_10206(item)));
    }

    public boolean method_8093(class_1799 stack) {
        return matchingItems().contains(stack.getItem());
    }
}
