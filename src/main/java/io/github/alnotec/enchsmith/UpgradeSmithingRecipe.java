/*
 * A smithing recipe that raises one enchantment on an item by one level, taking the item in slot 0
 * and an upgrade material in slot 1. The base ingredient is built from every registered item that
 * the enchantment's type accepts. A match needs that type, the material, and a current level below
 * the enchantment's maximum. The result is a copy of the base item with the level increased. The
 * serializer reads an "upgrade" ingredient and an "enchantment" id from JSON, and writes and reads
 * those same two values over the network in the same order.
 */
package io.github.alnotec.enchsmith;

import com.google.gson.JsonObject;

import java.util.Objects;
import java.util.stream.StreamSupport;

import net.minecraft.enchantment.Enchantment;
import net.minecraft.enchantment.EnchantmentData;
import net.minecraft.enchantment.EnchantmentHelper;
import net.minecraft.enchantment.EnchantmentType;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.EnchantedBookItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.IRecipeSerializer;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.item.crafting.SmithingRecipe;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.JSONUtils;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public final class UpgradeSmithingRecipe extends SmithingRecipe {

    @NotNull
    public final Ingredient upgrade;
    @NotNull
    public final Enchantment enchantment;

    // Every registered item that the given enchantment type accepts
    private static @NotNull Ingredient convertInput(@NotNull EnchantmentType target) {
        return Ingredient.func_234819_a_(
                StreamSupport.stream(ForgeRegistries.ITEMS.spliterator(), false)
                        .filter(target::func_77557_a)
                        .map(Item::func_190903_i)
        );
    }

    public UpgradeSmithingRecipe(@NotNull ResourceLocation id, @NotNull Ingredient upgrade, @NotNull Enchantment enchantment) {
        // The fixed output is an empty stack because the real result is built per input in the
        // assembly method below.
        super(id, convertInput(enchantment.field_77351_y), upgrade, ItemStack.field_190927_a);
        this.upgrade = upgrade;
        this.enchantment = enchantment;
    }

    @Override
    public boolean func_77569_a(@NotNull IInventory inventory, @NotNull World world) {
        // An item already at the maximum level fails the last check. For example, an enchantment
        // with maximum 5 at level 5 gives 5 < 5, which is false, so no upgrade past the cap is
        // offered.
        return enchantment.field_77351_y.func_77557_a(inventory.func_70301_a(0).func_77973_b())
                && upgrade.test(inventory.func_70301_a(1))
                && EnchantmentHelper.func_77506_a(enchantment, inventory.func_70301_a(0)) < enchantment.func_77325_b();
    }

    @Override
    public @NotNull ItemStack func_77572_b(@NotNull IInventory inventory) {
        // The base stack is copied so the item still in the input slot is not changed.
        final var result = inventory.func_70301_a(0).func_77946_l();
        final var enchantMap = EnchantmentHelper.func_82781_a(result);
        // A missing enchantment counts as level 0, so it becomes 1. An existing level 2 becomes 3.
        enchantMap.compute(enchantment, (ench, oldLevel) -> (oldLevel == null ? 0 : oldLevel) + 1);
        // Writing the whole map back replaces the copy's enchantments, so other enchantments on
        // the item are kept.
        EnchantmentHelper.func_82782_a(enchantMap, result);
        return result;
    }

    @Override
    public @NotNull ItemStack func_77571_b() {
        // A level-1 book of this enchantment serves only as the displayed output.
        return EnchantedBookItem.func_92111_a(new EnchantmentData(enchantment, 1));
    }

    public enum Serializer implements IRecipeSerializer<UpgradeSmithingRecipe> {
        INSTANCE;

        @Override
        public @NotNull UpgradeSmithingRecipe func_199425_a_(@NotNull ResourceLocation id, @NotNull JsonObject json) {
            final var upgrade = Ingredient.func_199802_a(JSONUtils.func_152754_s(json, "upgrade"));
            final var enchantmentId = new ResourceLocation(JSONUtils.func_151200_h(json, "enchantment"));

            // An unknown enchantment id makes loading this recipe fail with an exception instead
            // of producing a recipe without an enchantment.
            if (!ForgeRegistries.ENCHANTMENTS.containsKey(enchantmentId)) {
                throw new IllegalStateException("Could not found enchantment; " + enchantmentId);
            }
            final var enchantment = ForgeRegistries.ENCHANTMENTS.getValue(enchantmentId);

            return new UpgradeSmithingRecipe(id, upgrade, Objects.requireNonNull(enchantment));
        }

        @Override
        public @NotNull UpgradeSmithingRecipe func_199426_a_(@NotNull ResourceLocation id, @NotNull PacketBuffer buffer) {
            // Values must be read in the same order that the write method below writes them:
            // ingredient first, then the enchantment name.
            final var upgrade = Ingredient.func_199566_b(buffer);
            final var enchantmentLocation = new ResourceLocation(buffer.func_218666_n());
            final var enchantment = ForgeRegistries.ENCHANTMENTS.getValue(enchantmentLocation);
            if (enchantment == null) {
                throw new IllegalStateException("Could not found enchantment; " + enchantmentLocation);
            }
            return new UpgradeSmithingRecipe(id, upgrade, enchantment);
        }

        @Override
        public void func_199427_a_(@NotNull PacketBuffer buffer, @NotNull UpgradeSmithingRecipe recipe) {
            recipe.upgrade.func_199564_a(buffer);
            // The enchantment is sent by its registry name as a string and looked up again on the
            // receiving side.
            buffer.func_180714_a(Objects.requireNonNull(recipe.enchantment.getRegistryName()).toString());
        }

        /**
         * The given name is ignored, and the fixed name below is always reported.
         */
        @Override
        public @NotNull IRecipeSerializer<?> setRegistryName(ResourceLocation name) {
            return this;
        }

        @Override
        public @NotNull ResourceLocation getRegistryName() {
            return new ResourceLocation("enchanting_smith", "upgrade");
        }

        @Override
        public @NotNull
        Class<IRecipeSerializer<?>> getRegistryType() {
            return castClass();
        }

        /**
         * The unchecked cast lets the serializer's own class be returned under the generic
         * registry type that the override requires.
         */
        @SuppressWarnings("unchecked")
        private <T> @NotNull Class<T> castClass() {
            return (Class<T>) Serializer.class;
        }
    }


}
