// Stand-in for Minecraft's DynamicRegistryManager (class_5455): nothing of it is used.
package net.minecraft;

public class class_5455 {
}
