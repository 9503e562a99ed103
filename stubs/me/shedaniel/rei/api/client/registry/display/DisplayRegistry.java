// Stand-in for REI's DisplayRegistry: keeps the recipe fillers and applies them to the client's recipes.
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.function.Function;

import me.shedaniel.rei.plugin.common.displays.DefaultSmithingDisplay;
import net.minecraft.class_3956;
import net.minecraft.class_8059;

public class DisplayRegistry {
    private final List<Function<class_8059, DefaultSmithingDisplay>> fillers = new ArrayList<>();

    public <T extends class_8059> void registerRecipeFiller(
            Class<T> type, class_3956 recipeType, Function<T, DefaultSmithingDisplay> filler
    ) {
        fillers.add(recipe -> type.isInstance(recipe) && recipe.getType() == recipeType ? filler.apply(type.cast(recipe)) : null);
    }

    /** REI's own part: each filler turns the client's recipes of its class and type into displays. */
    public List<DefaultSmithingDisplay> fillDisplays(Collection<? extends class_8059> recipes) {
        // REI fills displays itself from the client's recipe manager on reload; here callers pass
        // the recipes and get the displays back.
        return recipes.stream().flatMap(recipe -> fillers.stream().map(filler -> filler.apply(recipe)))
                .filter(Objects::nonNull).toList();
    }
}
