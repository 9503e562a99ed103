// Stand-in for Minecraft's CriterionMerger (class_193): OR puts every criterion in one requirement.
package net.minecraft;

import java.util.Collection;

public interface class_193 {
    /**
     * Only OR is defined here; the game also has AND.
     */
    class_193 field_1257 = names -> new String[][] {names.toArray(String[]::new)};

    String[][] createRequirements(Collection<String> names);
}
