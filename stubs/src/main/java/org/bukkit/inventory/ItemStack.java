// Stand-in for the Bukkit API (stubs/): a stack of items. Durability is the damage taken, 0 when
// undamaged.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
    private final Material type;
    private final int amount;
    private short durability;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();
    private ItemMeta meta;

    public ItemStack(Material type, int amount)
    {
        this.type = type;
        this.amount = amount;
    }

    public Material getType()
    {
        return type;
    }

    public int getAmount()
    {
        return amount;
    }

    public short getDurability()
    {
        return durability;
    }

    public void setDurability(short durability)
    {
        this.durability = durability;
    }

    public Map<Enchantment, Integer> getEnchantments()
    {
        return Map.copyOf(enchantments);
    }

    /** The level of that enchantment, 0 when the item does not have it. */
    public int getEnchantmentLevel(Enchantment enchantment)
    {
        return enchantments.getOrDefault(enchantment, 0);
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level)
    {
        enchantments.put(enchantment, level);
    }

    public boolean hasItemMeta()
    {
        return meta != null;
    }

    /**
     * Gives the stored meta itself, or null when none was set, unlike Bukkit, which returns a copy
     * and builds a fresh meta when none is set.
     */
    public ItemMeta getItemMeta()
    {
        return meta;
    }

    public void setItemMeta(ItemMeta meta)
    {
        this.meta = meta;
    }
}
