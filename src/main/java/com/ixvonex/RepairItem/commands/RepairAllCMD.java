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
 * use /rAll command
 */
public class RepairAllCMD implements CommandExecutor {

    /**
     * registers command
     */
    public RepairAllCMD() {
        // Both names must be declared in plugin.yml, otherwise getPluginCommand returns null.
        Bukkit.getPluginCommand("repairAll").setExecutor(this);
        Bukkit.getPluginCommand("rAll").setExecutor(this);
    }

    /**
     * handles the command
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Only args[0] is read; further arguments are ignored.
        if (args.length > 0) {
            if (sender.hasPermission("repairItem.other.repairAll")) {
                // Names that never joined and names of offline players both get the same
                // PlayerNotFound message.
                if (Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore() || Bukkit.getOfflinePlayer(args[0]).isOnline()) {
                    if (Bukkit.getOfflinePlayer(args[0]).isOnline()) {
                        repairAll(Bukkit.getPlayer(args[0]), sender, true);
                    }
                    //if player is NOT ONLINE
                    else {
                        new PlayerNotFound(sender, args[0]);
                    }
                }
                //never played and not online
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
                if (player.hasPermission("repairItem.repairAll")) {
                    repairAll(player, player, false);
                }
                //if player has NO permission
                else {
                    new NoPermission(player);
                }
            } else {
                new OnlyPlayer(sender);
            }
        }
        // Always true, so Bukkit never prints the command's usage text.
        return true;
    }

    /**
     * repairs items of "to" player and sends message to "sender" player
     *
     * @param to     player who should be repaired
     * @param sender command executor
     * @param other  if sender repairs items of other player
     */
    private void repairAll(Player to, CommandSender sender, boolean other) {
        int itemsCount = 0;
        //inventory items
        for (int i = 0; i < to.getInventory().getSize(); i++)
            if (to.getInventory().getItem(i) != null && to.getInventory().getItem(i).getDurability() != 0
                    && Repairable.getRepairables().contains(to.getInventory().getItem(i).getType())) {
                // Only damaged slots (durability not 0) of a type in Repairable's list are touched
                // and counted; in any other type durability holds a variant. The count is
                // raised first and taken back if setDurability throws, so it counts only
                // successful repairs.
                try {
                    itemsCount++;
                    to.getInventory().getItem(i).setDurability((short) 0);
                } catch (Exception ignored) {
                    itemsCount--;
                }
            }
        //armour
        ItemStack[] armour = to.getInventory().getArmorContents();
        // The first four armour entries are repaired too and added to the same count. For example,
        // 3 damaged tools and 2 damaged armour pieces give {itemsCount} 5.
        for (int i = 0; i < 4; i++) {
            if (armour[i] != null && armour[i].getDurability() != 0 && Repairable.getRepairables().contains(armour[i].getType())) {
                armour[i].setDurability((short) 0);
                itemsCount++;
            }
        }
        //message
        if (Main.config.contains("repairedAll")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("repairedAll")
                    .replace("{itemsCount}", "" + itemsCount)));
            // The target is told only when someone else ran the command.
            if (other)
                new SendOutput(to, Main.config.getString("repairedAll").replace("{itemsCount}", "" + itemsCount));
        }
    }

}
