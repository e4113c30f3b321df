/*
 * Loads the plug-in, checks which executor each declared command name ends up with, then runs the
 * names that Command handles as a player or the console and checks the damage left in slots and
 * the reply. Replies follow one pattern, "Repaired <words> of <target>: <n> items, <m> players.",
 * where n counts only damaged items. Use on oneself needs repairItem.<group>, while naming anyone,
 * oneself included, or '*' needs repairItem.other.<group>. Each player who is repaired by another
 * sender gets a message of their own.
 */
package com.ixvonex.RepairItem;

import static org.bukkit.Material.*;
import static org.junit.jupiter.api.Assertions.*;

import com.ixvonex.RepairItem.commands.Command;
import com.ixvonex.RepairItem.commands.RepairArmourCMD;
import com.ixvonex.RepairItem.commands.RepairCMD;
import com.ixvonex.RepairItem.commands.RepairItemCMD;
import com.ixvonex.RepairItem.utils.Repairable;

import java.io.File;
import java.util.List;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

/** The start, and the commands that Command handles. */
class CommandTest extends PluginTest
{
    /** Each command group: its permission, the words of its reply, then its names in Command's list. */
    static final String[][] GROUPS = {
            {"repairAll", "all items", "repairAll", "rAll"},
            {"repairArmor", "the armour", "repairArmor", "rArmor", "rA"},
            {"repairHands", "both hands", "repairHands", "rHands", "rH"},
            {"repairMainHand", "the main hand", "repairMainHand", "rMainHand", "rMH", "rM"},
            {"repairOffHand", "the off hand", "repairOffHand", "rOffHand", "rOH", "rO"},
            {"repairInventory", "the inventory", "repairInventory", "repairInv", "rInv", "rInventory", "rI"},
            {"repairTools", "the tools", "repairTools", "rTools", "rT"}};

    @Test
    void startSavesTheConfigAndSetsEachCommandToItsHandler()
    {
        // The file is under the temporary folder because onEnable saves the default config into
        // plugins/RepairItem/, the data folder that Server.loadPlugin gives the plug-in.
        assertTrue(new File(folder, "plugins/RepairItem/config.yml").isFile());
        assertTrue(Main.config.getBoolean("doOutput"));
        // onEnable calls Repairable.initialize before creating any handler, so the list is already
        // filled when the first command could run.
        assertTrue(Repairable.getRepairables().contains(DIAMOND_SWORD));
        // Every name in GROUPS must share one Command instance, so the executor of repairAll is
        // taken once and the rest are compared by identity.
        CommandExecutor command = server.getPluginCommand("repairAll").getExecutor();
        assertInstanceOf(Command.class, command);
        for (String[] group : GROUPS)
        {
            for (int i = 2; i < group.length; i++)
                assertSame(command, server.getPluginCommand(group[i]).getExecutor(), group[i]);
        }
        // The short names "r", "rArmour" and "rItem" reach the older handlers rather than Command.
        for (String name : List.of("repair", "r"))
            assertInstanceOf(RepairCMD.class, server.getPluginCommand(name).getExecutor());
        for (String name : List.of("repairArmour", "rArmour"))
            assertInstanceOf(RepairArmourCMD.class, server.getPluginCommand(name).getExecutor());
        for (String name : List.of("repairItem", "rItem"))
            assertInstanceOf(RepairItemCMD.class, server.getPluginCommand(name).getExecutor());
    }

    @Test
    void repairAllReachesArmourStorageAndOffHandButCountsOnlyDamagedItems()
    {
        Player steve = server.join("steve", "repairItem.repairAll");
        give(steve, 36, IRON_BOOTS, 5);
        give(steve, 35, DIAMOND_SWORD, 9);
        give(steve, 40, BOW, 3);
        // The shears have damage 0, so the four slots end at 0 but the reply counts only 3 items.
        give(steve, 1, SHEARS, 0);
        server.dispatchCommand(steve, "repairAll");
        assertEquals(List.of(0, 0, 0, 0), damage(steve, 36, 35, 40, 1));
        assertEquals("§aRepaired all items of yourself: 3 items, 1 players.", last(steve.getMessages()));
    }

    @Test
    void repairArmorReachesOnlyTheFourArmourSlots()
    {
        Player steve = server.join("steve", "repairItem.repairArmor");
        // Slots 36 to 39 are the armour slots of the inventory. A helmet in each shows that the
        // slot, not the item type, decides what repairArmor reaches.
        for (int slot = 36; slot < 40; slot++)
            give(steve, slot, DIAMOND_HELMET, 4);
        give(steve, 0, DIAMOND_SWORD, 4);
        server.dispatchCommand(steve, "rA");
        assertEquals(List.of(0, 0, 0, 0, 4), damage(steve, 36, 37, 38, 39, 0));
        assertEquals("§aRepaired the armour of yourself: 4 items, 1 players.", last(steve.getMessages()));
    }

    @Test
    void repairHandsReachesBothHands()
    {
        Player steve = server.join("steve", "repairItem.repairHands");
        give(steve, 0, IRON_AXE, 4);
        give(steve, 40, BOW, 4);
        // The axe in slot 1 keeps its damage, so only slot 0 and the off-hand slot 40 count as
        // hands.
        give(steve, 1, IRON_AXE, 4);
        server.dispatchCommand(steve, "rH");
        assertEquals(List.of(0, 0, 4), damage(steve, 0, 40, 1));
        assertEquals("§aRepaired both hands of yourself: 2 items, 1 players.", last(steve.getMessages()));
    }

    @Test
    void repairMainHandReachesOnlyTheMainHand()
    {
        Player steve = server.join("steve", "repairItem.repairMainHand");
        give(steve, 0, IRON_AXE, 4);
        give(steve, 40, BOW, 4);
        // In these tests the main hand is slot 0, so the bow in slot 40 keeps damage 4.
        server.dispatchCommand(steve, "rM");
        assertEquals(List.of(0, 4), damage(steve, 0, 40));
        assertEquals("§aRepaired the main hand of yourself: 1 items, 1 players.", last(steve.getMessages()));
    }

    @Test
    void repairOffHandReachesOnlyTheOffHand()
    {
        Player steve = server.join("steve", "repairItem.repairOffHand");
        give(steve, 0, IRON_AXE, 4);
        give(steve, 40, BOW, 4);
        server.dispatchCommand(steve, "rO");
        assertEquals(List.of(4, 0), damage(steve, 0, 40));
        assertEquals("§aRepaired the off hand of yourself: 1 items, 1 players.", last(steve.getMessages()));
    }

    @Test
    void repairInventoryReachesSlotsZeroToThirtyFive()
    {
        Player steve = server.join("steve", "repairItem.repairInventory");
        give(steve, 0, IRON_AXE, 4);
        // A helmet in slot 35 is still repaired while the boots in 36 and the bow in 40 are not,
        // so the inventory repair goes by slot, not by type.
        give(steve, 35, IRON_HELMET, 4);
        give(steve, 36, IRON_BOOTS, 4);
        give(steve, 40, BOW, 4);
        server.dispatchCommand(steve, "rInv");
        assertEquals(List.of(0, 0, 4, 4), damage(steve, 0, 35, 36, 40));
        assertEquals("§aRepaired the inventory of yourself: 2 items, 1 players.", last(steve.getMessages()));
    }

    @Test
    void repairToolsLeavesADamagedNonToolAlone()
    {
        Player steve = server.join("steve", "repairItem.repairTools");
        // A golden pickaxe counts as a tool and a diamond sword does not, so the sword keeps
        // damage 4 and the reply says 1 item.
        give(steve, 3, GOLDEN_PICKAXE, 4);
        give(steve, 4, DIAMOND_SWORD, 4);
        server.dispatchCommand(steve, "rT");
        assertEquals(List.of(0, 4), damage(steve, 3, 4));
        assertEquals("§aRepaired the tools of yourself: 1 items, 1 players.", last(steve.getMessages()));
    }

    @Test
    void everyNameNeedsAndRunsTheRepairOfItsIndexRange()
    {
        for (String[] group : GROUPS)
        {
            // Each group gets a fresh player holding only that group's self permission, so a name
            // wired to another group's permission would be refused.
            Player player = server.join("p" + group[0], "repairItem." + group[0]);
            for (int i = 2; i < group.length; i++)
            {
                server.dispatchCommand(player, group[i]);
                // With nothing damaged, the reply still carries the group's own words and says 0
                // items, 1 players. This ties each name to its own repair.
                assertEquals("§aRepaired " + group[1] + " of yourself: 0 items, 1 players.", last(player.getMessages()), group[i]);
            }
        }
    }

    @Test
    void tooManyArgumentsAndAConsoleWithoutANameAreRefused()
    {
        Player steve = server.join("steve", "repairItem.repairArmor");
        give(steve, 36, IRON_BOOTS, 4);
        // Two arguments are refused before anything runs. The console without a name is refused as
        // well, and the boots keep damage 4 through both.
        server.dispatchCommand(steve, "rA steve steve");
        assertEquals("§cToo many arguments.", last(steve.getMessages()));
        ConsoleCommandSender console = server.getConsoleSender();
        server.dispatchCommand(console, "rA");
        assertEquals("§cOnly a player can use this command without a player name.", last(console.getMessages()));
        assertEquals(List.of(4), damage(steve, 36));
    }

    @Test
    void selfNeedsTheSelfNodeAndANameOrStarTheOtherNode()
    {
        Player self = server.join("self", "repairItem.repairArmor");
        Player other = server.join("other", "repairItem.other.repairArmor");
        give(self, 36, IRON_BOOTS, 4);
        for (String line : List.of("rA self", "rA *"))
        {
            server.dispatchCommand(self, line);
            // Naming oneself counts as naming another player, so the self permission alone does
            // not allow it.
            assertEquals("§cYou do not have permission to do that.", last(self.getMessages()), line);
        }
        server.dispatchCommand(other, "rA");
        // The other node alone does not allow use on oneself either.
        assertEquals("§cYou do not have permission to do that.", last(other.getMessages()));
        assertEquals(List.of(4), damage(self, 36));
        server.dispatchCommand(self, "rA");
        assertEquals(List.of(0), damage(self, 36));
        server.dispatchCommand(other, "rA self");
        // The reply says 0 items because the earlier rA by self already mended the boots.
        assertEquals("§aRepaired the armour of self: 0 items, 1 players.", last(other.getMessages()));
    }

    @Test
    void aNameNeverSeenOrOfflineIsNotFound()
    {
        server.join("alex");
        server.quit("alex");
        ConsoleCommandSender console = server.getConsoleSender();
        // alex has played and quit, yet gets the same reply as a name never seen, so only being
        // online decides.
        for (String name : List.of("nobody", "alex"))
        {
            server.dispatchCommand(console, "rAll " + name);
            assertEquals("§cPlayer " + name + " is not online.", last(console.getMessages()));
        }
    }

    @Test
    void starRepairsEveryOnlinePlayerAndTellsEachTarget()
    {
        Player steve = server.join("steve");
        Player alex = server.join("alex");
        // gone joins and leaves at once, so '*' reaches only steve and alex, which makes 2
        // players.
        server.quit(server.join("gone").getName());
        give(steve, 36, IRON_BOOTS, 4);
        give(alex, 37, IRON_LEGGINGS, 4);
        give(alex, 38, IRON_CHESTPLATE, 4);
        ConsoleCommandSender console = server.getConsoleSender();
        server.dispatchCommand(console, "rArmor *");
        // steve's boots give 1 and alex's leggings and chestplate give 2, which makes 3 items.
        assertEquals("§aRepaired the armour of everyone online: 3 items, 2 players.", last(console.getMessages()));
        // The console is named "The console" in a target's message, while a player sender is named
        // by name, as the admin case below shows.
        assertEquals("§aThe console repaired your armour: 1 items.", last(steve.getMessages()));
        assertEquals("§aThe console repaired your armour: 2 items.", last(alex.getMessages()));
        Player admin = server.join("admin", "repairItem.other.repairMainHand");
        give(alex, 0, IRON_AXE, 4);
        server.dispatchCommand(admin, "rM alex");
        assertEquals("§aadmin repaired your main hand: 1 items.", last(alex.getMessages()));
        assertEquals("§aRepaired the main hand of alex: 1 items, 1 players.", last(admin.getMessages()));
    }
}
