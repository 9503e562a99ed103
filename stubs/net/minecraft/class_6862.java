// Stand-in for Minecraft's TagKey (class_6862): the id of a tag; its entries are bound in the Registry stand-in.
package net.minecraft;

/**
 * Holds only an id, unlike Minecraft's TagKey, which also names its registry.
 */
public record class_6862<T>(class_2960 id) {
}
