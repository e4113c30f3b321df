/*
 * Runs /repair, /repairArmour and /repairItem, which have their own replies and permissions. It
 * also creates RepairAllCMD and RepairInventoryCMD by hand and checks that rInv and rAll then
 * leave alone items whose durability holds a variant. No blocked entries are written, so the
 * default config applies.
 */
package com.ixvonex.RepairItem;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import com.ixvonex.RepairItem.commands.RepairAllCMD;
import com.ixvonex.RepairItem.commands.RepairInventoryCMD;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/**
 * /repair, /repairArmour and /repairItem, the older handlers that the plug-in still registers, and
 * the two it no longer creates.
 */
class OlderCommandsTest extends PluginTest
{
    @Test
    void repairFixesTheItemInHand()
    {
        Player steve = server.join("steve", "repairItem.repair");
        give(steve, 0, DIAMOND_SWORD, 20);
        server.dispatchCommand(steve, "r");
        assertEquals(List.of(0), damage(steve, 0));
        assertEquals("§aThe item in hand is repaired.", last(steve.getMessages()));
    }

    @Test
    void repairAnswersAlreadyRepairedOrCantRepairAndTellsTheOtherPlayer()
    {
        Player steve = server.join("steve", "repairItem.repair", "repairItem.other.repair");
        Player alex = server.join("alex");
        server.dispatchCommand(steve, "repair");
        // An empty hand gets the same refusal as an item that can't be repaired.
        assertEquals("§cThe item in hand can not be repaired.", last(steve.getMessages()));
        give(steve, 0, GOLDEN_PICKAXE, 5);
        server.dispatchCommand(steve, "repair");
        // A golden pickaxe is refused and keeps damage 5, even though the blocked section is empty
        // here.
        assertEquals("§cThe item in hand can not be repaired.", last(steve.getMessages()));
        assertEquals(List.of(5), damage(steve, 0));
        give(steve, 0, IRON_AXE, 0);
        server.dispatchCommand(steve, "repair");
        // An undamaged item gets a yellow note instead of the red refusal.
        assertEquals("§eThe item in hand is not damaged.", last(steve.getMessages()));
        give(alex, 0, IRON_AXE, 4);
        server.dispatchCommand(steve, "r alex");
        assertEquals(List.of(0), damage(alex, 0));
        // The target gets the in-hand message, and it is the only message alex has, so this check
        // also shows that nothing else was sent to him.
        assertEquals(List.of("§aThe item in hand is repaired."), alex.getMessages());
    }

    @Test
    void repairArmourCountsTheDamagedPiecesAndTellsTheOtherPlayer()
    {
        Player admin = server.join("admin", "repairItem.other.repairArmour");
        Player alex = server.join("alex");
        give(alex, 36, LEATHER_BOOTS, 3);
        give(alex, 38, LEATHER_CHESTPLATE, 3);
        give(alex, 37, LEATHER_LEGGINGS, 0);
        give(alex, 39, SKULL_ITEM, 4);
        server.dispatchCommand(admin, "rArmour alex");
        // The skull in the helmet slot keeps its durability of 4 as a variant. The leggings at
        // damage 0 are not counted, so the count is 2 pieces.
        assertEquals(List.of(0, 0, 4), damage(alex, 36, 38, 39));
        assertEquals("§aRepaired 2 pieces of armour.", last(admin.getMessages()));
        // The sender and the target get the same text.
        assertEquals("§aRepaired 2 pieces of armour.", last(alex.getMessages()));
    }

    @Test
    void theUncreatedRepairAllAndRepairInventoryLeaveAVariantAlone()
    {
        new RepairAllCMD();
        new RepairInventoryCMD();
        Player admin = server.join("admin", "repairItem.other.repairAll", "repairItem.other.repairInventory");
        Player alex = server.join("alex");
        give(alex, 1, WOOL, 14);
        give(alex, 39, SKULL_ITEM, 4);
        for (String command : List.of("rInv alex", "rAll alex"))
        {
            // The sword is damaged again before each command, so each command must mend it on its
            // own.
            give(alex, 0, DIAMOND_SWORD, 20);
            server.dispatchCommand(admin, command);
            // The sword is mended while the wool colour 14 and the skull kind 4 stay as they were.
            assertEquals(List.of(0, 14, 4), damage(alex, 0, 1, 39));
        }
    }

    @Test
    void infoPageShowsThePluginYmlVersionOnlyWithItsPermission()
    {
        Player steve = server.join("steve", "repairItem.info");
        server.dispatchCommand(steve, "rItem");
        // The third line of the info page shows the version read from plugin.yml.
        assertEquals("    §cversion: §71.0", steve.getMessages().get(2));
        Player alex = server.join("alex");
        server.dispatchCommand(alex, "repairItem");
        // Without repairItem.info, the refusal is the only message sent.
        assertEquals(List.of("§cYou do not have permission to do that."), alex.getMessages());
    }
}
