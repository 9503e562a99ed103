// Stand-in for Minecraft's SmithingRecipe (class_8059), with the members of Recipe that it uses.
package net.minecraft;

public interface class_8059 {
    boolean method_8115(class_1263 inventory, class_1937 world);

    class_1799 method_8116(class_1263 inventory, class_5455 registryManager);

    class_1799 method_8110(class_5455 registryManager);

    class_2960 method_8114();

    class_1865<?> method_8119();

    default class_3956 getType() {
        return class_3956.field_25388;
    }

    boolean method_48453(class_1799 stack);

    boolean method_48454(class_1799 stack);

    boolean method_30029(class_1799 stack);
}
