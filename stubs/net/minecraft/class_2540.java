// Stand-in for Minecraft's PacketByteBuf (class_2540): gives back the values written to it, in order.
package net.minecraft;

import java.util.ArrayDeque;
import java.util.Queue;

public class class_2540 {
    private final Queue<Integer> values = new ArrayDeque<>();

    public class_2540 method_10804(int value) {
        values.add(value);
        return this;
    }

    public int method_10816() {
        // Reading past the end throws NoSuchElementException, where the game's buffer throws
        // IndexOutOfBoundsException.
        return values.remove();
    }
}
