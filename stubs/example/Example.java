// The example: plays the host (the game's bootstrap, Fabric Loader, data packs, the client and REI) for the mod.
package example;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.github.alnotec.enchsmith.SmithingUpgradeRecipeJsonBuilder;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;
import java.util.stream.Stream;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.plugin.common.displays.DefaultSmithingDisplay;

import net.fabricmc.api.ModInitializer;
import net.minecraft.*;

public final class Example {
    // The content list: what the game's bootstrap would register, and one item tag.
    public static final class_1792 DIAMOND_SWORD = register(class_7923.field_41178, "diamond_sword", new class_1792());
    public static final class_1792 IRON_SWORD = register(class_7923.field_41178, "iron_sword", new class_1792());
    public static final class_1792 DIAMOND_PICKAXE = register(class_7923.field_41178, "diamond_pickaxe", new class_1792());
    public static final class_1792 QUARTZ = register(class_7923.field_41178, "quartz", new class_1792());
    public static final class_1792 ENCHANTED_BOOK = register(class_7923.field_41178, "enchanted_book", new class_1772());
    public static final class_6862<class_1792> QUARTZ_TAG = new class_6862<>(new class_2960("c", "quartz"));
    public static final class_1887 SHARPNESS = register(class_7923.field_41176, "sharpness",
            new class_1887(item -> item == DIAMOND_SWORD || item == IRON_SWORD, 5));
    public static final class_1887 EFFICIENCY = register(class_7923.field_41176, "efficiency",
            new class_1887(item -> item == DIAMOND_PICKAXE, 5));
    public static final class_1887 UNBREAKING = register(class_7923.field_41176, "unbreaking",
            new class_1887(item -> item != QUARTZ && item != ENCHANTED_BOOK, 3));
    public static final DisplayRegistry REI = new DisplayRegistry();

    static {
        class_7923.field_41178.bindTag(QUARTZ_TAG, List.of(QUARTZ));
    }

    private static <T> T register(class_2378<? super T> registry, String name, T entry) {
        return class_2378.method_10230(registry, new class_2960(name), entry);
    }

    public static void main(String[] args) throws Exception {
        if (args.length >= 4 && args[0].equals("play")) {
            play(args);
        } else if (args.length == 5 && args[0].equals("datagen")) {
            datagen(args);
        } else {
            System.out.println("usage: play <pack> <base> <upgrade> [<enchantment>=<level> ...]"
                    + " | datagen <pack> <recipe id> <upgrade or #tag> <enchantment>");
        }
    }

    /** Runs the entrypoints of fabric.mod.json as Fabric does on a client. */
    public static void start() throws ReflectiveOperationException, IOException {
        // Fabric runs every mod's main entrypoints, and REI calls registerDisplays itself on each
        // reload with its own registry; here both run once per call, into the shared REI field.
        for (Object initializer : entrypoints("main")) {
            ((ModInitializer) initializer).onInitialize();
        }
        for (Object plugin : entrypoints("rei_client")) {
            ((REIClientPlugin) plugin).registerDisplays(REI);
        }
    }

    public static List<Object> entrypoints(String key) throws ReflectiveOperationException, IOException {
        List<Object> instances = new ArrayList<>();
        try (Reader reader = new InputStreamReader(Example.class.getResourceAsStream("/fabric.mod.json"))) {
            // Fabric reads every mod's entrypoints, and an entry there may be an object with an
            // adapter or may name a static field or method. Here only this mod's file counts, and
            // each entry must be a class with a public no-argument constructor.
            for (JsonElement name : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                instances.add(Class.forName(name.getAsString()).getConstructor().newInstance());
            }
        }
        return instances;
    }

    private static void play(String[] args) throws Exception {
        start();
        List<class_8059> recipes = load(Path.of(args[1], "data")).stream().map(Example::sync).toList();
        for (DefaultSmithingDisplay display : REI.fillDisplays(recipes)) {
            System.out.println("REI shows " + display.recipe().method_8114() + ": "
                    + display.inputs().stream().map(stacks -> stacks.stream().map(Example::show).toList()).toList()
                    + " -> " + show(display.output()));
        }
        class_1799 base = lookup(args[2]).method_7854();
        Map<class_1887, Integer> levels = new LinkedHashMap<>();
        for (String level : Arrays.copyOfRange(args, 4, args.length)) {
            levels.put(class_7923.field_41176.method_10223(new class_2960(level.split("=")[0])), Integer.parseInt(level.split("=")[1]));
        }
        class_1890.method_8214(levels, base);
        class_1799[] slots = {class_1799.EMPTY, base, lookup(args[3]).method_7854()};
        class_1263 inventory = slot -> slots[slot];
        System.out.println("smithing " + show(base) + " with " + show(slots[2]) + ": " + recipes.stream()
                .filter(recipe -> recipe.method_8115(inventory, new class_1937())).findFirst()
                .map(recipe -> recipe.method_8114() + " gives " + show(recipe.method_8116(inventory, new class_5455())))
                .orElse("no recipe matches"));
    }

    /** Loads data/<ns>/recipes/<path>.json as recipe ns:path; a file that fails is reported and skipped. */
    public static List<class_8059> load(Path data) throws IOException {
        List<class_8059> recipes = new ArrayList<>();
        try (Stream<Path> files = Files.walk(data)) {
            for (Path file : files.filter(file -> file.toString().endsWith(".json")).sorted().toList()) {
                Path path = data.relativize(file);
                if (path.getNameCount() < 3 || !path.getName(1).toString().equals("recipes")) {
                    continue;
                }
                String name = path.subpath(2, path.getNameCount()).toString();
                class_2960 id = new class_2960(path.getName(0).toString(), name.substring(0, name.length() - 5));
                try {
                    JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
                    class_1865<?> serializer = class_7923.field_41189.method_10223(new class_2960(class_3518.method_15265(json, "type")));
                    recipes.add(serializer.method_8121(id, json));
                } catch (RuntimeException e) {
                    // The game catches only IllegalArgumentException and JsonParseException here,
                    // while this stub skips a file on any RuntimeException.
                    System.out.println("Parsing error loading recipe " + id + ": " + e.getMessage());
                }
            }
        }
        return recipes;
    }

    /** Sends a recipe to the client through the packet buffer, as the game does on joining. */
    @SuppressWarnings("unchecked")
    public static <T extends class_8059> class_8059 sync(T recipe) {
        // The game's recipe packet also carries each recipe's serializer id and recipe id. Here
        // only the body goes through the buffer, and the id is handed to the reader directly.
        class_2540 buf = new class_2540();
        ((class_1865<T>) recipe.method_8119()).method_8124(buf, recipe);
        return recipe.method_8119().method_8122(recipe.method_8114(), buf);
    }

    private static void datagen(String[] args) throws Exception {
        start();
        Path output = Path.of(args[1]);
        class_2960 id = new class_2960(args[2]);
        class_1887 enchantment = class_7923.field_41176.method_10223(new class_2960(args[4]));
        Consumer<class_2444> exporter = provider -> {
            write(output, "recipes", provider.method_10417(), provider.toJson());
            write(output, "advancements", provider.method_10418(), provider.method_10415());
        };
        if (args[3].startsWith("#")) {
            SmithingUpgradeRecipeJsonBuilder.createSimple(new class_6862<>(new class_2960(args[3].substring(1))), enchantment, id, exporter);
        } else {
            SmithingUpgradeRecipeJsonBuilder.createSimple(lookup(args[3]), enchantment, id, exporter);
        }
    }

    private static void write(Path output, String kind, class_2960 id, JsonObject json) {
        Path file = output.resolve(Path.of("data", id.method_12836(), kind, id.method_12832() + ".json"));
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().create().toJson(json));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("wrote " + file);
    }

    private static class_1792 lookup(String id) {
        return class_7923.field_41178.method_10223(new class_2960(id));
    }

    private static String show(class_1799 stack) {
        Map<class_1887, Integer> enchantments = class_1890.method_8222(stack);
        String item = String.valueOf(class_7923.field_41178.method_10221(stack.getItem()));
        return enchantments.isEmpty() ? item : item + " " + enchantments.entrySet().stream()
                .map(entry -> class_7923.field_41176.method_10221(entry.getKey()) + "=" + entry.getValue()).toList();
    }
}
