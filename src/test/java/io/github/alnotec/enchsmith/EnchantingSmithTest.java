/*
 * Runs the mod on the Example host. startMod fires the entrypoints once, and then each test reads
 * the sample JSON through the registered serializer. The tests check loading, matching, crafting,
 * packet sync, REI displays and data generation. Slot arrays always go template, base, upgrade.
 */
package io.github.alnotec.enchsmith;

import static example.Example.*;
import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.plugin.common.displays.DefaultSmithingDisplay;

import net.minecraft.*;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EnchantingSmithTest {
    static final class_2960 ID = new class_2960("demo:sharpness");
    /**
     * JsonParser parses leniently, so the single quotes are accepted.
     */
    static final String JSON = "{'upgrade':{'item':'quartz'},'enchantment':'sharpness'}";
    static final class_1799 EMPTY = class_1799.EMPTY;
    static final class_1799 QUARTZ_STACK = QUARTZ.method_7854();

    @BeforeAll
    static void startMod() throws Exception {
        // Every test needs this first, because read finds the serializer only after onInitialize
        // has registered it.
        start();
    }

    static SmithingUpgradeRecipe read(String json) {
        // The serializer is looked up by id rather than taken from Serializer.INSTANCE, so each
        // read also depends on the registration.
        class_1865<?> serializer = class_7923.field_41189.method_10223(new class_2960("enchanting_smith:upgrade"));
        return (SmithingUpgradeRecipe) serializer.method_8121(ID, JsonParser.parseString(json).getAsJsonObject());
    }

    static class_1799 sword(Map<class_1887, Integer> levels) {
        class_1799 stack = DIAMOND_SWORD.method_7854();
        class_1890.method_8214(levels, stack);
        return stack;
    }

    static boolean matches(class_1799... slots) {
        // Slot index i yields slots[i], so callers pass the template, base and upgrade in that
        // order.
        return read(JSON).method_8115(slot -> slots[slot], new class_1937());
    }

    @Test
    void startRegistersTheSerializerAndTheReiPlugin() throws Exception {
        assertSame(SmithingUpgradeRecipe.Serializer.INSTANCE, class_7923.field_41189.method_10223(new class_2960("enchanting_smith:upgrade")));
        // entrypoints makes new instances, so this checks the declared class, not the instance
        // that start used.
        assertInstanceOf(REIClientPlugin.class, entrypoints("rei_client").get(0));
    }

    @Test
    void loadReadsTheRecipeAndRefusesBadJson() {
        assertSame(SHARPNESS, read(JSON).enchantment());
        assertTrue(read(JSON).upgrade().method_8093(QUARTZ_STACK));
        // An unknown enchantment must fail with IllegalStateException naming minecraft:smite, and
        // JSON without an upgrade must fail with JsonSyntaxException.
        Exception unknown = assertThrows(IllegalStateException.class, () -> read(JSON.replace("sharpness", "smite")));
        assertTrue(unknown.getMessage().contains("minecraft:smite"));
        assertThrows(JsonSyntaxException.class, () -> read("{'enchantment':'sharpness'}"));
    }

    @Test
    void smithingRaisesTheEnchantmentByOneLevel() {
        class_1799 base = sword(Map.of(SHARPNESS, 2, UNBREAKING, 1));
        // Sharpness 2 becomes 3 and unbreaking stays 1, while the base still reads 2 afterwards,
        // so the result is a separate stack.
        class_1799 result = read(JSON).method_8116(slot -> new class_1799[] {EMPTY, base, QUARTZ_STACK}[slot], new class_5455());
        assertEquals(Map.of(SHARPNESS, 3, UNBREAKING, 1), class_1890.method_8222(result));
        assertEquals(Map.of(SHARPNESS, 2, UNBREAKING, 1), class_1890.method_8222(base));
        // This is called without method_8115, and every slot, the template included, holds a fresh
        // unenchanted iron sword; level 0 plus one gives sharpness 1.
        class_1799 plain = read(JSON).method_8116(slot -> IRON_SWORD.method_7854(), new class_5455());
        assertEquals(Map.of(SHARPNESS, 1), class_1890.method_8222(plain));
    }

    @Test
    void smithingNeedsAnEmptyTemplateAnAcceptedBaseBelowMaxAndTheUpgrade() {
        // Sharpness tops out at 5, so level 4 matches and level 5 fails. The other failures are a
        // filled template, a pickaxe that sharpness rejects, and a pickaxe as the upgrade.
        assertTrue(matches(EMPTY, sword(Map.of(SHARPNESS, 4)), QUARTZ_STACK));
        assertFalse(matches(QUARTZ_STACK, sword(Map.of()), QUARTZ_STACK));
        assertFalse(matches(EMPTY, DIAMOND_PICKAXE.method_7854(), QUARTZ_STACK));
        assertFalse(matches(EMPTY, sword(Map.of(SHARPNESS, 5)), QUARTZ_STACK));
        assertFalse(matches(EMPTY, sword(Map.of()), DIAMOND_PICKAXE.method_7854()));
    }

    @Test
    void syncSendsTheRecipeToTheClient() {
        // Efficiency, not the JSON's sharpness, must survive the write and read through the packet
        // buffer.
        SmithingUpgradeRecipe recipe = (SmithingUpgradeRecipe) sync(read(JSON.replace("sharpness", "efficiency")));
        assertSame(EFFICIENCY, recipe.enchantment());
        assertTrue(recipe.upgrade().method_8093(QUARTZ_STACK));
        // This packet is built by hand: the ingredient followed by 99 instead of a value the
        // serializer accepts, and reading it must throw IllegalStateException.
        class_2540 buf = new class_2540();
        recipe.upgrade().method_8088(buf);
        buf.method_10804(99);
        assertThrows(IllegalStateException.class, () -> SmithingUpgradeRecipe.Serializer.INSTANCE.method_8122(ID, buf));
    }

    @Test
    void reiShowsUpgradeRecipesAsSmithingDisplays() {
        List<DefaultSmithingDisplay> displays = REI.fillDisplays(List.of(read(JSON)));
        // The slots are an empty template, every item sharpness accepts in registration order, and
        // the upgrade; the preview is an enchanted book at sharpness 1.
        assertEquals(List.of(List.of(), List.of(DIAMOND_SWORD, IRON_SWORD), List.of(QUARTZ)),
                displays.get(0).inputs().stream().map(stacks -> stacks.stream().map(class_1799::getItem).toList()).toList());
        assertSame(ENCHANTED_BOOK, displays.get(0).output().getItem());
        assertEquals(Map.of(SHARPNESS, 1), class_1890.method_8222(displays.get(0).output()));
    }

    @Test
    void datagenWritesJsonTheSerializerReadsBack() {
        List<class_2444> providers = new ArrayList<>();
        // Providers 0 to 2 are built by item, by tag with an unregistered enchantment, and through
        // UpgradeSmithingRecipeJsonFactory with the same inputs as the first.
        SmithingUpgradeRecipeJsonBuilder.createSimple(QUARTZ, SHARPNESS, ID, providers::add);
        SmithingUpgradeRecipeJsonBuilder.createSimple(QUARTZ_TAG, new class_1887(item -> true, 1), ID, providers::add);
        new UpgradeSmithingRecipeJsonFactory(class_1856.method_8091(QUARTZ), SHARPNESS).offerTo(providers::add, ID);
        JsonObject json = providers.get(0).toJson();
        assertEquals("enchanting_smith:upgrade", json.get("type").getAsString());
        assertSame(SHARPNESS, read(json.toString()).enchantment());
        JsonObject advancement = providers.get(0).method_10415();
        assertEquals("minecraft:recipes/root", advancement.get("parent").getAsString());
        // Both criteria share one inner list, so either one unlocks the advancement.
        assertEquals("[[\"has_upgrade\",\"has_the_recipe\"]]", advancement.get("requirements").toString());
        assertEquals("[\"demo:sharpness\"]", advancement.getAsJsonObject("rewards").get("recipes").toString());
        // The advancement id puts recipes/ before the recipe's path.
        assertEquals("demo:recipes/sharpness", providers.get(0).method_10418().toString());
        assertEquals("{\"tag\":\"c:quartz\"}", providers.get(1).toJson().get("upgrade").toString());
        // The unregistered enchantment is expected as the literal string null.
        assertEquals("null", providers.get(1).toJson().get("enchantment").getAsString());
        assertEquals(json, providers.get(2).toJson());
        assertEquals(providers.get(0).method_10418(), providers.get(2).method_10418());
    }
}
