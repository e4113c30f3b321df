// Stand-in for the Bukkit server console (stubs/): it has every permission and keeps, in order,
// every message it is sent.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;

public class ConsoleCommandSender implements CommandSender
{
    private final Server server;
    private final List<String> messages = new ArrayList<>();

    public ConsoleCommandSender(Server server)
    {
        this.server = server;
    }

    public void sendMessage(String message)
    {
        messages.add(message);
        server.print("CONSOLE", message);
    }

    public boolean hasPermission(String name)
    {
        return true;
    }

    public List<String> getMessages()
    {
        return messages;
    }
}
