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
import org.bukkit.inventory.ItemStack;

/**
 * use /rArmour command
 */
public class RepairArmourCMD implements CommandExecutor {

    /**
     * registers command
     */
    public RepairArmourCMD() {
        // Both names must be declared in plugin.yml; getPluginCommand returns null for an
        // undeclared name.
        Bukkit.getPluginCommand("repairArmour").setExecutor(this);
        Bukkit.getPluginCommand("rArmour").setExecutor(this);
    }

    /**
     * handles the command
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            if (sender.hasPermission("repairItem.other.repairArmour")) {
                // Offline and never-joined names both end in PlayerNotFound.
                if (Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore() || Bukkit.getOfflinePlayer(args[0]).isOnline()) {
                    if (Bukkit.getOfflinePlayer(args[0]).isOnline()) {
                        repairArmour(Bukkit.getPlayer(args[0]), sender, true);
                    }
                    //if player is NOT ONLINE
                    else {
                        new PlayerNotFound(sender, args[0]);
                    }
                }
                //if never played and not online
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
                if (player.hasPermission("repairItem.repairArmour")) {
                    repairArmour(player, player, false);
                }
                //if player has NO permission
                else {
                    new NoPermission(player);
                }
            } else {
                new OnlyPlayer(sender);
            }
        }
        // Always returning true keeps Bukkit from printing the usage text.
        return true;
    }

    /**
     * repairs to player and sends output to sender player
     *
     * @param to     player
     * @param sender command executor
     * @param other  if sender is for other player
     */
    private void repairArmour(Player to, CommandSender sender, boolean other) {
        int itemsCount = 0;
        //armour
        ItemStack[] armour = to.getInventory().getArmorContents();
        // Only the first four entries of getArmorContents are checked. Undamaged pieces
        // (durability 0) and types not in Repairable's list, such as a worn head, are skipped and
        // not counted.
        for (int i = 0; i < 4; i++) {
            if (armour[i] != null && armour[i].getDurability() != 0 && Repairable.getRepairables().contains(armour[i].getType())) {
                armour[i].setDurability((short) 0);
                itemsCount++;
            }
        }
        //message
        if (Main.config.contains("repairedArmour")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("repairedArmour")
                    .replace("{itemsCount}", "" + itemsCount)));
            // The target is notified only when repaired by another sender.
            if (other)
                new SendOutput(to, Main.config.getString("repairedArmour").replace("{itemsCount}", "" + itemsCount));
        }
    }

}
