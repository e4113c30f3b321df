package com.ixvonex.RepairItem.commandUtils;

import com.ixvonex.RepairItem.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * sends error message saying player is not online
 */
public class PlayerNotFound {

    /**
     * sends error message to player
     *
     * @param player sender
     * @param target not found target
     */
    public PlayerNotFound(Player player, String target) {
        // Nothing is sent without the "playerNotFound" key. {target} is replaced before colour
        // translation, so '&' codes typed in the name are coloured too.
        if (Main.config.contains("playerNotFound"))
            player.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("playerNotFound")
                    .replace("{target}", target)));
    }

    /**
     * sends error message to console
     *
     * @param sender console
     * @param target not found target
     */
    public PlayerNotFound(CommandSender sender, String target) {
        // Console overload, with the same text and replacement as above.
        if (Main.config.contains("playerNotFound"))
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.config.getString("playerNotFound")
                    .replace("{target}", target)));
    }

}
