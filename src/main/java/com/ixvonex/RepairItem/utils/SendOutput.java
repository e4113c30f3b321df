/*
 * Constructing it sends the player the message, with '&' color codes translated, only when
 * config's doOutput is true.
 */
package com.ixvonex.RepairItem.utils;

import com.ixvonex.RepairItem.Main;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class SendOutput {

	public SendOutput(Player player, String message) {
		if (Main.config.contains("doOutput"))
			if (Main.config.getBoolean("doOutput"))
				player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
	}
	
}
