// Stand-in for the Bukkit API (stubs/): an item's display name, lore, unbreakable state and flags.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta
{
    private String displayName;
    private List<String> lore;
    private boolean unbreakable;
    private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);

    public boolean hasDisplayName()
    {
        return displayName != null;
    }

    public String getDisplayName()
    {
        return displayName;
    }

    public void setDisplayName(String displayName)
    {
        this.displayName = displayName;
    }

    public boolean hasLore()
    {
        return lore != null && !lore.isEmpty();
    }

    public List<String> getLore()
    {
        return lore == null ? null : new ArrayList<>(lore);
    }

    /**
     * Keeps the very list it is given, so later changes to that list show here, unlike Bukkit,
     * which stores its own copy.
     */
    public void setLore(List<String> lore)
    {
        this.lore = lore;
    }

    public boolean isUnbreakable()
    {
        return unbreakable;
    }

    public void setUnbreakable(boolean unbreakable)
    {
        this.unbreakable = unbreakable;
    }

    public boolean hasItemFlag(ItemFlag flag)
    {
        return flags.contains(flag);
    }

    public void addItemFlags(ItemFlag... flags)
    {
        this.flags.addAll(List.of(flags));
    }
}
