// Stand-in for the Bukkit API (stubs/): the class a plug-in's main class extends.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin
{
    private PluginDescriptionFile description;
    private File dataFolder;
    private FileConfiguration config;

    /** Called by the server before onEnable. */
    public final void init(PluginDescriptionFile description, File dataFolder)
    {
        this.description = description;
        this.dataFolder = dataFolder;
    }

    public PluginDescriptionFile getDescription()
    {
        return description;
    }

    /** The data folder's config.yml, read on the first call. */
    public FileConfiguration getConfig()
    {
        if (config == null)
            config = FileConfiguration.load(new File(dataFolder, "config.yml"));
        return config;
    }

    /** Writes the plug-in's own config.yml into the data folder when none is there. */
    public void saveDefaultConfig()
    {
        File file = new File(dataFolder, "config.yml");
        if (file.exists())
            return;
        dataFolder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml"))
        {
            Files.copy(in, file.toPath());
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable()
    {
    }
}
