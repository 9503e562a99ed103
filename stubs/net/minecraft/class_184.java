// Stand-in for Minecraft's CriterionConditions (class_184): a trigger and its conditions' JSON.
package net.minecraft;

import com.google.gson.JsonObject;

public record class_184(String trigger, JsonObject conditions) {
}
