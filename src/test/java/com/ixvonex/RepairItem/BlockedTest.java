/*
 * Writes two blocked entries into config.yml and checks Executor.isBlocked against items built to
 * match or miss them, then checks that commands skip a blocked item. The sword entry gives every
 * field, and each variant from sword changes one field or drops the meta; the second entry gives
 * only a type, in lower case. Both tests read the same entries, since blocked is overridden for
 * the whole class.
 */
package com.ixvonex.RepairItem;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixvonex.RepairItem.utils.repair.Executor;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

/** Entries under blocked: in config.yml, as an admin writes them. */
class BlockedTest extends PluginTest
{
    static final Enchantment DURABILITY = new Enchantment("DURABILITY");
    static final Enchantment MENDING = new Enchantment("MENDING");

    @Override
    String blocked()
    {
        // The lore and name use '&' colour codes, yet sword writes them with '§', so a match needs
        // these codes translated before comparing.
        return "  sword:\n"
                + "    amount: 1\n"
                + "    type: DIAMOND_SWORD\n"
                + "    enchantments: ['DURABILITY 3', 'MENDING 1']\n"
                + "    durability: 10\n"
                + "    lore: ['&7Soulbound']\n"
                + "    name: '&6Excalibur'\n"
                + "    unbreakable: true\n"
                + "    flags: [HIDE_ENCHANTS]\n"
                + "  2:\n"
                + "    type: golden_pickaxe\n";
    }

    /** The sword of the entry, but for the field named. */
    static ItemStack sword(String differs)
    {
        // Any argument not named in a check below, such as the empty string, yields the exact item
        // the sword entry describes.
        ItemStack item = new ItemStack(differs.equals("type") ? IRON_SWORD : DIAMOND_SWORD, differs.equals("amount") ? 2 : 1);
        item.setDurability((short) (differs.equals("durability") ? 9 : 10));
        item.addUnsafeEnchantment(DURABILITY, differs.equals("enchantment level") ? 2 : 3);
        if (!differs.equals("second enchantment"))
            item.addUnsafeEnchantment(MENDING, 1);
        if (differs.equals("no meta"))
            return item;
        ItemMeta meta = new ItemMeta();
        meta.setLore(List.of(differs.equals("lore") ? "§7Bound" : "§7Soulbound"));
        meta.setDisplayName(differs.equals("name") ? "Excalibur" : "§6Excalibur");
        meta.setUnbreakable(!differs.equals("unbreakable"));
        if (!differs.equals("flags"))
            meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
        item.setItemMeta(meta);
        return item;
    }

    @Test
    void anEntryBlocksOnlyWhenEveryFieldItGivesMatches()
    {
        assertTrue(Executor.isBlocked(sword("")));
        // None of these may count as blocked, so an entry that lists amount, type, enchantments
        // with levels, durability, lore, name, unbreakable and flags needs all of them equal; a
        // missing enchantment or a plain name without '§6' is enough to miss.
        for (String field : List.of("amount", "type", "enchantment level", "second enchantment", "durability", "no meta", "lore", "name", "unbreakable", "flags"))
            assertFalse(Executor.isBlocked(sword(field)), field);
        // The second entry gives only a type, written in lower case, and an amount of 5 still
        // matches, so fields an entry leaves out are not compared.
        assertTrue(Executor.isBlocked(new ItemStack(GOLDEN_PICKAXE, 5)));
    }

    @Test
    void aBlockedItemIsNeverRepairedAndTheHandAnswersBlocked()
    {
        Player steve = server.join("steve", "repairItem.repairInventory");
        give(steve, 0, GOLDEN_PICKAXE, 7);
        // GOLD_PICKAXE is a separate material from GOLDEN_PICKAXE, so this item matches no entry
        // and can be repaired.
        give(steve, 1, GOLD_PICKAXE, 7);
        server.dispatchCommand(server.getConsoleSender(), "rM steve");
        // The refusal goes to the console that named steve, and steve himself hears nothing.
        assertEquals("§cThe item in that hand can not be repaired.", last(server.getConsoleSender().getMessages()));
        assertEquals(List.of(), steve.getMessages());
        server.dispatchCommand(steve, "rInv");
        // The blocked pickaxe keeps damage 7 and is left out of the count, so the inventory repair
        // reports 1 item.
        assertEquals(List.of(7, 0), damage(steve, 0, 1));
        assertEquals("§aRepaired the inventory of yourself: 1 items, 1 players.", last(steve.getMessages()));
    }
}
