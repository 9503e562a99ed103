// Stand-in for Minecraft's EnchantedBookItem (class_1772): the registered "enchanted_book" item.
package net.minecraft;

public class class_1772 extends class_1792 {
    public static class_1799 method_7808(class_1889 entry) {
        class_1799 book = class_7923.field_41178.method_10223(new class_2960("enchanted_book")).method_7854();
        // The game keeps a book's enchantments apart, as stored enchantments.
        class_1890.method_8214(java.util.Map.of(entry.enchantment(), entry.level()), book);
        return book;
    }
}
