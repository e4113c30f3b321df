// Stand-in for the Bukkit API (stubs/): the static entry points, handed on to the one Server.
package org.bukkit;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;

public final class Bukkit
{
    private static Server server;

    private Bukkit()
    {
    }

    static void setServer(Server server)
    {
        Bukkit.server = server;
    }

    public static Server getServer()
    {
        return server;
    }

    public static PluginCommand getPluginCommand(String name)
    {
        return server.getPluginCommand(name);
    }

    public static OfflinePlayer getOfflinePlayer(String name)
    {
        return server.getOfflinePlayer(name);
    }

    public static Player getPlayer(String name)
    {
        return server.getPlayer(name);
    }
}
