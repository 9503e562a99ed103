// Stand-in for Minecraft's Advancement (class_161): only its Builder (class_162), which gives the advancement JSON.
package net.minecraft;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_161 {
    public static class class_162 {
        private final Map<String, class_184> criteria = new LinkedHashMap<>();
        private class_2960 parent;
        private class_170.class_171 rewards;
        private class_193 merger;

        public static class_162 method_707() {
            return new class_162();
        }

        /**
         * This is the same as method_707 here; in the game the two differ in the telemetry flag.
         */
        public static class_162 method_51698() {
            return new class_162();
        }

        public class_162 method_708(class_2960 parent) {
            this.parent = parent;
            return this;
        }

        public class_162 method_709(String name, class_184 conditions) {
            criteria.put(name, conditions);
            return this;
        }

        public class_162 method_703(class_170.class_171 rewards) {
            this.rewards = rewards;
            return this;
        }

        public class_162 method_704(class_193 merger) {
            this.merger = merger;
            return this;
        }

        public JsonObject method_698() {
            JsonObject json = new JsonObject();
            // Parent and rewards must be set here, whereas the game omits them from the JSON when
            // they are absent.
            json.addProperty("parent", parent.toString());
            JsonObject recipes = new JsonObject();
            recipes.add("recipes", new Gson().toJsonTree(new String[] {rewards.recipe().toString()}));
            json.add("rewards", recipes);
            JsonObject criteriaJson = new JsonObject();
            criteria.forEach((name, conditions) -> {
                JsonObject criterion = new JsonObject();
                criterion.addProperty("trigger", conditions.trigger());
                criterion.add("conditions", conditions.conditions());
                criteriaJson.add(name, criterion);
            });
            json.add("criteria", criteriaJson);
            json.add("requirements", new Gson().toJsonTree(merger.createRequirements(criteria.keySet())));
            return json;
        }
    }
}
