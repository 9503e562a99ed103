// Stand-in for Minecraft's World (class_1937): nothing of it is used.
package net.minecraft;

public class class_1937 {
}
