/*
 * Prints an information page with the plugin version and the repair commands with their
 * permissions. The constructor binds this executor to both command names. onCommand sends the page
 * only to senders holding repairItem.info and otherwise hands the sender to NoPermission.
 */
package com.ixvonex.RepairItem.commands;

import com.ixvonex.RepairItem.Main;
import com.ixvonex.RepairItem.commandUtils.NoPermission;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * use /rItem command
 */
public class RepairItemCMD implements CommandExecutor {

    /**
     * registers command
     */
    public RepairItemCMD() {
        Bukkit.getPluginCommand("repairItem").setExecutor(this);
        Bukkit.getPluginCommand("rItem").setExecutor(this);
    }

    /**
     * handles the command
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only this one permission gates the page, and any arguments are ignored.
        if (sender.hasPermission("repairItem.info")) {
            // Colour codes here are written directly with §, so unlike the configured messages no
            // '&' translation is applied.
            sender.sendMessage("        §7<<< §6RepairItem §7>>>       ");
            sender.sendMessage("§b§oInformation:");
            // The version is read from the plugin's description at runtime rather than written as
            // a constant.
            sender.sendMessage("    §cversion: §7" + Main.plugin.getDescription().getVersion());
            sender.sendMessage("    §cauthor: §7exampleauthor");
            sender.sendMessage("§b§oCommands:");
            sender.sendMessage("    §c/r [target] §7- repairItem.repair");
            sender.sendMessage("    §7§oaliases: /repair");
            sender.sendMessage("    §c/rArmour [target] §7- repairItem.repairArmour");
            sender.sendMessage("    §7§oaliases: /repairArmour");
            sender.sendMessage("    §c/rAll [target] §7- repairItem.repairAll");
            sender.sendMessage("    §7§oaliases: /repairAll");
            sender.sendMessage("    §c/rInv [target] §7- repairItem.repairInventory");
            sender.sendMessage("    §7§oaliases: /rInventory, /repairInv, /repairInventory");
            sender.sendMessage("    §c/rItem §7- repairItem.info - this page");
            sender.sendMessage("    §7§oaliases: /repairItem");
            sender.sendMessage("    §7[target] is optional variable, when you want to repair something of other player.");
            sender.sendMessage("    §cIf using [target], sender must have permission repairItem.other.repair " +
                    "(example for command /r).");
        } else {
            new NoPermission((Player) sender);
        }
        // Returning true in every branch keeps Bukkit from printing the command's usage text.
        return true;
    }

}
