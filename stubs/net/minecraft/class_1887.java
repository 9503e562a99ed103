// Stand-in for Minecraft's Enchantment (class_1887): its target and its maximum level.
package net.minecraft;

public class class_1887 {
    public final class_1886 field_9083;
    private final int maxLevel;

    /**
     * The maximum level comes from the constructor here, not from a subclass override.
     */
    public class_1887(class_1886 target, int maxLevel) {
        this.field_9083 = target;
        this.maxLevel = maxLevel;
    }

    public boolean method_8192(class_1799 stack) {
        return field_9083.method_8177(stack.getItem());
    }

    public int method_8183() {
        return maxLevel;
    }
}
