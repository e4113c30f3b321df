package com.ixvonex.RepairItem.commandUtils;

import com.ixvonex.RepairItem.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * sends to sender error message saying he doesn't have permission
 */
public class NoPermission {

    /**
     * sends error message to player
     *
     * @param player sender
     */
    public NoPermission(Player player) {
        // Nothing is sent when the "noPermission" key is missing from config. '&' codes in the
        // text are turned into colours.
        if (Main.config.contains("noPermission"))
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("noPermission")));
    }

    /**
     * sends error message to console
     *
     * @param sender console
     */
    public NoPermission(CommandSender sender) {
        // Same message as the player overload. This one is chosen when the sender's static type is
        // CommandSender.
        if (Main.config.contains("noPermission"))
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("noPermission")));
    }

}
