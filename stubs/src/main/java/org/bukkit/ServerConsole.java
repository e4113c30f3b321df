// Stand-in for the Bukkit server's console (stubs/), the start: it runs the stand-in server in the
// working folder, loads the plug-in from plugin.yml and reads lines from standard input until it
// ends. Each message the plug-in sends is printed as it arrives, with who gets it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;

public class ServerConsole
{
    private static final String USAGE = "usage: join <name> [permission ...] | quit <name> | "
            + "give <name> <slot> <MATERIAL> <damage> [amount] | show <name> | [<name>] /<command> [args ...]";

    public static void main(String[] args) throws Exception
    {
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        Server server = new Server(new File("."));
        server.setOut(out);
        PluginDescriptionFile description = server.loadPlugin().getDescription();
        out.println("Loaded " + description.getName() + " " + description.getVersion());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine())
        {
            String[] words = line.trim().split("\\s+");
            if (words[0].isEmpty())
                continue;
            String command = line.trim();
            CommandSender sender = server.getConsoleSender();
            // A real server console runs every line as the console. Here, a name followed by a
            // word that starts with '/' runs the command as that online player. A name that is not
            // online leaves the sender null, so only the usage is printed.
            if (words.length > 1 && words[1].startsWith("/"))
            {
                sender = server.getPlayer(words[0]);
                command = command.substring(words[0].length()).trim();
            }
            if (command.startsWith("/"))
            {
                if (sender == null || command.length() == 1)
                    out.println(USAGE);
                else if (!server.dispatchCommand(sender, command.substring(1)))
                    out.println("Unknown command: " + command);
                continue;
            }
            try
            {
                run(server, words, out);
            }
            catch (RuntimeException e)
            {
                out.println(USAGE);
            }
        }
    }

    /** Runs a line that sets up players and items; throws on a line it can't read. */
    private static void run(Server server, String[] words, PrintStream out)
    {
        switch (words[0])
        {
            case "join":
                server.join(words[1], Arrays.copyOfRange(words, 2, words.length));
                out.println(words[1] + " joined");
                break;
            case "quit":
                server.quit(words[1]);
                out.println(words[1] + " left");
                break;
            case "give":
                if (words.length > 6)
                    throw new IllegalArgumentException();
                ItemStack item = new ItemStack(Material.valueOf(words[3].toUpperCase()), words.length > 5 ? Integer.parseInt(words[5]) : 1);
                item.setDurability(Short.parseShort(words[4]));
                server.getPlayer(words[1]).getInventory().setItem(Integer.parseInt(words[2]), item);
                break;
            case "show":
                Player player = server.getPlayer(words[1]);
                for (int slot = 0; slot < player.getInventory().getSize(); slot++)
                {
                    ItemStack stack = player.getInventory().getItem(slot);
                    if (stack != null)
                        out.println("  slot " + slot + ": " + stack.getType() + " x" + stack.getAmount() + ", damage " + stack.getDurability());
                }
                break;
            default:
                throw new IllegalArgumentException();
        }
    }
}
