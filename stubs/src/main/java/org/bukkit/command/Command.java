// Stand-in for the Bukkit API (stubs/): a command declared under its name.
package org.bukkit.command;

public abstract class Command
{
    private final String name;

    protected Command(String name)
    {
        this.name = name;
    }

    /** The declared name, not the label that was typed. */
    public String getName()
    {
        return name;
    }
}
