// Stand-in for the Bukkit API (stubs/): AIR and the materials the plug-in names, old and new spellings,
// and two whose durability holds a variant (the colour, the kind of head), not damage.
package org.bukkit;

public enum Material
{
    AIR,
    ANVIL,
    BOW,
    CARROT_ON_A_STICK,
    CHAINMAIL_BOOTS,
    CHAINMAIL_CHESTPLATE,
    CHAINMAIL_HELMET,
    CHAINMAIL_LEGGINGS,
    DIAMOND_AXE,
    DIAMOND_BOOTS,
    DIAMOND_CHESTPLATE,
    DIAMOND_HELMET,
    DIAMOND_HOE,
    DIAMOND_LEGGINGS,
    DIAMOND_PICKAXE,
    DIAMOND_SHOVEL,
    DIAMOND_SPADE,
    DIAMOND_SWORD,
    FISHING_ROD,
    FLINT_AND_STEEL,
    GOLDEN_AXE,
    GOLDEN_HOE,
    GOLDEN_PICKAXE,
    GOLDEN_SHOVEL,
    GOLD_AXE,
    GOLD_BOOTS,
    GOLD_CHESTPLATE,
    GOLD_HELMET,
    GOLD_HOE,
    GOLD_LEGGINGS,
    GOLD_PICKAXE,
    GOLD_SPADE,
    GOLD_SWORD,
    IRON_AXE,
    IRON_BOOTS,
    IRON_CHESTPLATE,
    IRON_HELMET,
    IRON_HOE,
    IRON_LEGGINGS,
    IRON_PICKAXE,
    IRON_SHOVEL,
    IRON_SPADE,
    IRON_SWORD,
    LEATHER_BOOTS,
    LEATHER_CHESTPLATE,
    LEATHER_HELMET,
    LEATHER_LEGGINGS,
    SHEARS,
    SKULL_ITEM,
    STONE_AXE,
    STONE_HOE,
    STONE_PICKAXE,
    STONE_SHOVEL,
    STONE_SPADE,
    STONE_SWORD,
    WOODEN_AXE,
    WOODEN_HOE,
    WOODEN_PICKAXE,
    WOODEN_SHOVEL,
    WOOD_AXE,
    WOOD_HOE,
    WOOD_PICKAXE,
    WOOD_SPADE,
    WOOD_SWORD,
    WOOL;

    /** The material of that name, ignoring case; null when there is none. */
    public static Material matchMaterial(String name)
    {
        for (Material material : values())
        {
            if (material.name().equalsIgnoreCase(name))
                return material;
        }
        return null;
    }
}
