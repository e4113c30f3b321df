// Stand-in for the Bukkit API (stubs/): a player's 41 slots. 0-35 storage (0-8 the hotbar),
// 36-39 armour (boots, leggings, chestplate, helmet), 40 the off hand; empty slots are null.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory
{
    private final ItemStack[] slots = new ItemStack[41];

    public int getSize()
    {
        return slots.length;
    }

    public ItemStack getItem(int index)
    {
        return slots[index];
    }

    public void setItem(int index, ItemStack item)
    {
        slots[index] = item;
    }

    /** The worn stacks themselves, so changing one changes what the player wears. */
    public ItemStack[] getArmorContents()
    {
        return Arrays.copyOfRange(slots, 36, 40);
    }

    /** The held hotbar slot, which here is always the first. */
    public ItemStack getItemInMainHand()
    {
        return slots[0];
    }

    public ItemStack getItemInOffHand()
    {
        return slots[40];
    }
}
