// Stand-in for REI's DefaultSmithingDisplay: a smithing recipe's inputs, and its preview as the output.
package me.shedaniel.rei.plugin.common.displays;

import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_5455;
import net.minecraft.class_8059;

public record DefaultSmithingDisplay(class_8059 recipe, List<List<class_1799>> inputs) {
    public class_1799 output() {
        // This is computed on each call from the recipe, whereas REI's display stores its outputs.
        return recipe.method_8110(new class_5455());
    }
}
