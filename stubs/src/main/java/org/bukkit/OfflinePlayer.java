// Stand-in for the Bukkit API (stubs/): a player known by name, online or not.
package org.bukkit;

public interface OfflinePlayer
{
    boolean hasPlayedBefore();

    boolean isOnline();
}
