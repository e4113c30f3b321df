// Stand-in for the Bukkit API (stubs/): a plug-in's plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class PluginDescriptionFile
{
    private final Map<?, ?> values;

    public PluginDescriptionFile(InputStream in)
    {
        values = new Yaml().load(in);
    }

    public String getName()
    {
        return String.valueOf(values.get("name"));
    }

    public String getVersion()
    {
        return String.valueOf(values.get("version"));
    }

    /** The class the server creates. */
    public String getMain()
    {
        return String.valueOf(values.get("main"));
    }

    /** The declared commands by name. */
    public Map<?, ?> getCommands()
    {
        return values.containsKey("commands") ? (Map<?, ?>) values.get("commands") : Map.of();
    }
}
