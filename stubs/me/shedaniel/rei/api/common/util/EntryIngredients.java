// Stand-in for REI's EntryIngredients: an entry ingredient is the list of stacks shown in one slot.
package me.shedaniel.rei.api.common.util;

import java.util.Collection;
import java.util.List;

import net.minecraft.class_1799;
import net.minecraft.class_1856;

public final class EntryIngredients {
    /**
     * REI returns an EntryIngredient of entry stacks, not plain item stack lists.
     */
    public static List<class_1799> ofItemStacks(Collection<class_1799> stacks) {
        return List.copyOf(stacks);
    }

    public static List<class_1799> ofIngredient(class_1856 ingredient) {
        return List.of(ingredient.getMatchingStacks());
    }
}
