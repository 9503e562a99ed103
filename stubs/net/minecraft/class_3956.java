// Stand-in for Minecraft's RecipeType (class_3956): only the smithing type.
package net.minecraft;

public final class class_3956 {
    public static final class_3956 field_25388 = new class_3956();
}
