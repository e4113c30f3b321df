// Stand-in for the Bukkit API (stubs/): a command a plug-in declares in its plugin.yml.
package org.bukkit.command;

public class PluginCommand extends Command
{
    private CommandExecutor executor;

    public PluginCommand(String name)
    {
        super(name);
    }

    public void setExecutor(CommandExecutor executor)
    {
        this.executor = executor;
    }

    public CommandExecutor getExecutor()
    {
        return executor;
    }

    /** Hands the command to its executor; false when none is set. */
    public boolean execute(CommandSender sender, String label, String[] args)
    {
        return executor != null && executor.onCommand(sender, this, label, args);
    }
}
