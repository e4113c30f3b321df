// Stand-in for the Bukkit API (stubs/): a player who has joined the stand-in server. It has the
// permissions the server granted it and keeps, in order, every message it is sent.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, OfflinePlayer
{
    private final Server server;
    private final String name;
    private final Set<String> permissions = new HashSet<>();
    private final PlayerInventory inventory = new PlayerInventory();
    private final List<String> messages = new ArrayList<>();

    public Player(Server server, String name)
    {
        this.server = server;
        this.name = name;
    }

    public String getName()
    {
        return name;
    }

    public String getDisplayName()
    {
        return name;
    }

    public PlayerInventory getInventory()
    {
        return inventory;
    }

    /** The item in the main hand. */
    public ItemStack getItemInHand()
    {
        return inventory.getItemInMainHand();
    }

    public void grant(String... permissions)
    {
        this.permissions.addAll(Arrays.asList(permissions));
    }

    public boolean hasPermission(String name)
    {
        return permissions.contains(name);
    }

    public void sendMessage(String message)
    {
        messages.add(message);
        server.print(name, message);
    }

    public List<String> getMessages()
    {
        return messages;
    }

    public boolean hasPlayedBefore()
    {
        return server.hasPlayedBefore(name);
    }

    public boolean isOnline()
    {
        return server.getPlayer(name) == this;
    }
}
