/*
 * Calls each static repair method of RepairItem on one player and checks the number it returns,
 * which counts only the items that were damaged before the call, so a slot repaired earlier adds
 * nothing.
 */
package com.ixvonex.RepairItem;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixvonex.RepairItem.utils.HandType;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** The static API that other plug-ins call. */
class ApiTest extends PluginTest
{
    @Test
    void eachCallRepairsItsSlotsAndReturnsTheCount()
    {
        Player steve = server.join("steve");
        give(steve, 36, IRON_BOOTS, 3);
        give(steve, 0, IRON_PICKAXE, 3);
        give(steve, 40, BOW, 3);
        give(steve, 2, IRON_SWORD, 3);
        assertEquals(1, RepairItem.repairArmor(steve));
        assertEquals(1, RepairItem.repairHand(steve, HandType.MAIN));
        assertEquals(1, RepairItem.repairHand(steve, HandType.OFF));
        give(steve, 0, IRON_PICKAXE, 3);
        give(steve, 40, BOW, 3);
        assertEquals(2, RepairItem.repairHands(steve));
        give(steve, 0, IRON_PICKAXE, 3);
        assertEquals(1, RepairItem.repairTools(steve));
        // The pickaxe was just mended by repairTools and a sword is no tool, so this 1 is the
        // sword left with damage 3 in slot 2 since the start; the 2 below is the boots and bow
        // given again.
        assertEquals(1, RepairItem.repairInventory(steve));
        give(steve, 36, IRON_BOOTS, 3);
        give(steve, 40, BOW, 3);
        assertEquals(2, RepairItem.repairAll(steve));
    }
}
