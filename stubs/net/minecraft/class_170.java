// Stand-in for Minecraft's AdvancementRewards (class_170): only its Builder (class_171), for one recipe.
package net.minecraft;

public class class_170 {
    public record class_171(class_2960 recipe) {
        public static class_171 method_753(class_2960 recipe) {
            return new class_171(recipe);
        }
    }
}
