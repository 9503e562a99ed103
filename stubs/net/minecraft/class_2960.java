// Stand-in for Minecraft's Identifier (class_2960): a namespace and a path, written "ns:path".
package net.minecraft;

public record class_2960(String namespace, String path) {
    public class_2960(String id) {
        // Characters are not checked here, whereas the game throws InvalidIdentifierException for
        // a bad namespace or path.
        this(id.indexOf(':') < 0 ? "minecraft" : id.substring(0, id.indexOf(':')), id.substring(id.indexOf(':') + 1));
    }

    public String method_12836() {
        return namespace;
    }

    public String method_12832() {
        return path;
    }

    public class_2960 method_45138(String prefix) {
        return new class_2960(namespace, prefix + path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
