package com.ixvonex.RepairItem.commands;

import com.ixvonex.RepairItem.Main;
import com.ixvonex.RepairItem.commandUtils.NoPermission;
import com.ixvonex.RepairItem.commandUtils.OnlyPlayer;
import com.ixvonex.RepairItem.commandUtils.PlayerNotFound;
import com.ixvonex.RepairItem.utils.Repairable;
import com.ixvonex.RepairItem.utils.SendOutput;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * use /rInv command
 */
public class RepairInventoryCMD implements CommandExecutor {

    /**
     * registers command
     */
    public RepairInventoryCMD() {
        // All four names must be declared in plugin.yml; getPluginCommand returns null for any
        // that is not.
        Bukkit.getPluginCommand("repairInventory").setExecutor(this);
        Bukkit.getPluginCommand("repairInv").setExecutor(this);
        Bukkit.getPluginCommand("rInv").setExecutor(this);
        Bukkit.getPluginCommand("rInventory").setExecutor(this);
    }

    /**
     * handles the command
     */
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (args.length > 0) {
            if (sender.hasPermission("repairItem.other.repairInventory")) {
                // Offline and never-joined names both end in PlayerNotFound.
                if (Bukkit.getOfflinePlayer(args[0]).hasPlayedBefore() || Bukkit.getOfflinePlayer(args[0]).isOnline()) {
                    if (Bukkit.getOfflinePlayer(args[0]).isOnline()) {
                        repairInventory(Bukkit.getPlayer(args[0]), sender, true);
                    }
                    //if player is NOT ONLINE
                    else {
                        new PlayerNotFound(sender, args[0]);
                    }
                } else {
                    new PlayerNotFound(sender, args[0]);
                }
            }
            //if no permission
            else {
                new NoPermission(sender);
            }
        } else {
            //player repairs itself
            if (sender instanceof Player) {
                Player player = (Player) sender;
                //if player has permission repair
                if (player.hasPermission("repairItem.repairInventory")) {
                    repairInventory(player, player, false);
                }
                //if player has NO permission
                else {
                    new NoPermission(player);
                }
            } else {
                new OnlyPlayer(sender);
            }
        }
        // Always true, so Bukkit never prints the usage text.
        return true;
    }

    /**
     * builds the list of armour materials
     *
     * @return list of armour materials
     */
    private ArrayList<Material> armour() {
        // A new list is built on each call. It holds the helmet, chestplate, leggings and boots of
        // five materials, 20 types in all; any type not listed counts as non-armour here.
        ArrayList<Material> armour = new ArrayList<>();
        armour.add(Material.LEATHER_HELMET);
        armour.add(Material.IRON_HELMET);
        armour.add(Material.CHAINMAIL_HELMET);
        armour.add(Material.GOLD_HELMET);
        armour.add(Material.DIAMOND_HELMET);
        armour.add(Material.LEATHER_CHESTPLATE);
        armour.add(Material.IRON_CHESTPLATE);
        armour.add(Material.CHAINMAIL_CHESTPLATE);
        armour.add(Material.GOLD_CHESTPLATE);
        armour.add(Material.DIAMOND_CHESTPLATE);
        armour.add(Material.LEATHER_LEGGINGS);
        armour.add(Material.IRON_LEGGINGS);
        armour.add(Material.CHAINMAIL_LEGGINGS);
        armour.add(Material.GOLD_LEGGINGS);
        armour.add(Material.DIAMOND_LEGGINGS);
        armour.add(Material.LEATHER_BOOTS);
        armour.add(Material.IRON_BOOTS);
        armour.add(Material.CHAINMAIL_BOOTS);
        armour.add(Material.GOLD_BOOTS);
        armour.add(Material.DIAMOND_BOOTS);
        return armour;
    }

    /**
     * repairs inventory of player and sends output to sender player
     *
     * @param to     player
     * @param sender command executor
     * @param other  if sender is for other player
     */
    private void repairInventory(Player to, CommandSender sender, boolean other) {
        int itemsCount = 0;
        // For example, a damaged sword, a damaged pickaxe and a damaged iron helmet in the hotbar
        // give {itemsCount} 2, and the helmet stays damaged.
        for (int i = 0; i < to.getInventory().getSize(); i++)
            if (to.getInventory().getItem(i) != null && to.getInventory().getItem(i).getDurability() != 0 && !armour()
                    .contains(to.getInventory().getItem(i).getType())
                    && Repairable.getRepairables().contains(to.getInventory().getItem(i).getType())) {
                // Empty and undamaged slots are skipped, and so is any slot holding a type from
                // armour(), whichever slot it sits in, or a type not in Repairable's list, whose
                // durability holds a variant. The count is raised first and taken back if
                // setDurability throws, so only successful repairs are counted.
                try {
                    itemsCount++;
                    to.getInventory().getItem(i).setDurability((short) 0);
                } catch (Exception ignored) {
                    itemsCount--;
                }
            }
        //message
        if (Main.config.contains("repairedInventory")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("repairedInventory")
                    .replace("{itemsCount}", "" + itemsCount)));
            // The target is told only when someone else ran the command.
            if (other)
                new SendOutput(to, Main.config.getString("repairedInventory").replace("{itemsCount}", "" + itemsCount));
        }
    }

}
