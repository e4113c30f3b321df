// Stand-in for the Bukkit server (stubs/): no Minecraft server is behind it. It loads a plug-in
// from the plugin.yml on the classpath, keeps its commands and the players who joined, and hands a
// typed command line to the executor set on that command.
package org.bukkit;

import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Server
{
    /** The folder the server runs in; a plug-in's data folder is plugins/<name>/ below it. */
    private final File folder;
    /** Commands and players by their name in lower case, as names are typed in any case. */
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, Player> players = new HashMap<>();
    private final List<Player> online = new ArrayList<>();
    /** Names, in lower case, whose session has ended at least once. */
    private final Set<String> played = new HashSet<>();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    /** Where each message is printed as it arrives; null prints nothing. */
    private PrintStream out;

    /** The new server is the one the Bukkit statics hand on to. */
    public Server(File folder)
    {
        this.folder = folder;
        Bukkit.setServer(this);
    }

    /** Reads plugin.yml, declares its commands, creates its main class and enables it. */
    public JavaPlugin loadPlugin() throws Exception
    {
        PluginDescriptionFile description;
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("plugin.yml"))
        {
            description = new PluginDescriptionFile(in);
        }
        for (Object name : description.getCommands().keySet())
            commands.put(name.toString().toLowerCase(), new PluginCommand(name.toString()));
        JavaPlugin plugin = (JavaPlugin) Class.forName(description.getMain()).getDeclaredConstructor().newInstance();
        plugin.init(description, new File(folder, "plugins/" + description.getName()));
        plugin.onEnable();
        return plugin;
    }

    public PluginCommand getPluginCommand(String name)
    {
        return commands.get(name.toLowerCase());
    }

    /** Runs a command line typed without its '/'; false when no such command is declared. */
    public boolean dispatchCommand(CommandSender sender, String commandLine)
    {
        String[] words = commandLine.trim().split("\\s+");
        PluginCommand command = getPluginCommand(words[0]);
        return command != null && command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    /** The player comes online with these permissions added to those granted before. */
    public Player join(String name, String... permissions)
    {
        Player player = players.computeIfAbsent(name.toLowerCase(), key -> new Player(this, name));
        player.grant(permissions);
        if (!online.contains(player))
            online.add(player);
        return player;
    }

    public void quit(String name)
    {
        if (online.remove(players.get(name.toLowerCase())))
            played.add(name.toLowerCase());
    }

    /** As in Bukkit, a player in their first session has not played before. */
    public boolean hasPlayedBefore(String name)
    {
        return played.contains(name.toLowerCase());
    }

    public Collection<? extends Player> getOnlinePlayers()
    {
        return new ArrayList<>(online);
    }

    /** The player of that name, online or not; one who never joined has not played before. */
    public OfflinePlayer getOfflinePlayer(String name)
    {
        Player player = players.get(name.toLowerCase());
        if (player != null)
            return player;
        return new OfflinePlayer()
        {
            public boolean hasPlayedBefore()
            {
                return false;
            }

            public boolean isOnline()
            {
                return false;
            }
        };
    }

    /** The online player of that name, or null. */
    public Player getPlayer(String name)
    {
        Player player = players.get(name.toLowerCase());
        return online.contains(player) ? player : null;
    }

    public ConsoleCommandSender getConsoleSender()
    {
        return console;
    }

    public void setOut(PrintStream out)
    {
        this.out = out;
    }

    /** Prints a message with who gets it, where the server has somewhere to print. */
    public void print(String to, String message)
    {
        if (out != null)
            out.println("[to " + to + "] " + message);
    }
}
