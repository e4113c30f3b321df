package com.ixvonex.RepairItem.commands;

import com.ixvonex.RepairItem.Main;
import com.ixvonex.RepairItem.commandUtils.NoPermission;
import com.ixvonex.RepairItem.commandUtils.OnlyPlayer;
import com.ixvonex.RepairItem.commandUtils.PlayerNotFound;
import com.ixvonex.RepairItem.utils.Repairable;
import com.ixvonex.RepairItem.utils.SendOutput;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * use /r command
 */
public class RepairCMD implements CommandExecutor {

    /**
     * registers command
     */
    public RepairCMD() {
        // Both names must exist in plugin.yml, otherwise getPluginCommand returns null.
        Bukkit.getPluginCommand("repair").setExecutor(this);
        Bukkit.getPluginCommand("r").setExecutor(this);
    }

    /**
     * handles the command
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            if (sender.hasPermission("repairItem.other.repair")) {
                // Names that never joined and offline names both get PlayerNotFound.
                if (Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore() || Bukkit.getOfflinePlayer(args[0]).isOnline()) {
                    if (Bukkit.getOfflinePlayer(args[0]).isOnline()) {
                        repair(Bukkit.getPlayer(args[0]), sender, true);
                    }
                    //if player is NOT ONLINE
                    else {
                        new PlayerNotFound(sender, args[0]);
                    }
                }
                //if player never played and is not online
                else {
                    new PlayerNotFound(sender, args[0]);
                }
            }
            //if no permission
            else {
                new NoPermission(sender);
            }
        } else {
            //repairs itself
            if (sender instanceof Player) {
                Player player = (Player) sender;
                //if player has permission repair
                if (player.hasPermission("repairItem.repair")) {
                    repair(player, player, false);
                }
                //if player has NO permission
                else {
                    new NoPermission(player);
                }
            } else {
                new OnlyPlayer(sender);
            }
        }
        // Always true, so Bukkit never shows the usage text.
        return true;
    }

    /**
     * repairs to player and sends output to "player"
     *
     * @param to     to who should be item repaired
     * @param sender command executor
     * @param other  if sender is for other player
     */
    private void repair(Player to, CommandSender sender, boolean other) {
        try {
            // Only types listed by Repairable.getRepairables() are repaired. Anything else, and
            // any exception thrown in this block, reports "cantRepair" to the sender.
            if (Repairable.getRepairables().contains(to.getItemInHand().getType())) {
                //if item has durability
                if (to.getItemInHand().getDurability() != 0) {
                    to.getItemInHand().setDurability((short) 0);
                    //message
                    if (Main.config.contains("repairedItem")) {
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("repairedItem")));
                        // The target is told only when someone else ran the command.
                        if (other)
                            new SendOutput(to, Main.config.getString("repairedItem"));
                    }
                }
                //if item has NO durability
                else {
                    // An undamaged item (durability 0) is reported to the sender only; the target
                    // gets no message.
                    if (Main.config.contains("alreadyRepaired"))
                        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config
                                .getString("alreadyRepaired")));
                }
            }
            //item can't be repaired
            else {
                if (Main.config.contains("cantRepair"))
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("cantRepair")));
            }
        } catch (Exception e) { //if player has not item in hand
            // Same reply as for a type that cannot be repaired.
            if (Main.config.contains("cantRepair"))
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("cantRepair")));
        }
    }

}
