package com.ixvonex.RepairItem.commandUtils;

import com.ixvonex.RepairItem.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/**
 * sends error message saying that only player can use this command
 */
public class OnlyPlayer {

    /**
     * sends error message
     *
     * @param sender who wanted to execute the command
     */
    public OnlyPlayer(CommandSender sender) {
        // Nothing is sent when "onlyPlayer" is missing from config. '&' codes in the text are
        // turned into colours.
        if (Main.config.contains("onlyPlayer"))
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("onlyPlayer")));
    }

}
