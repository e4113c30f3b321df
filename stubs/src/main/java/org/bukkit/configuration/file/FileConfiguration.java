// Stand-in for the Bukkit API (stubs/): a configuration read from a YAML file with SnakeYAML.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends ConfigurationSection
{
    private FileConfiguration(Map<?, ?> values)
    {
        super(values);
    }

    /** The file's values; none when the file is absent or empty. */
    public static FileConfiguration load(File file)
    {
        if (!file.exists())
            return new FileConfiguration(Map.of());
        try (Reader reader = Files.newBufferedReader(file.toPath()))
        {
            Map<?, ?> values = new Yaml().load(reader);
            return new FileConfiguration(values == null ? Map.of() : values);
        }
        catch (IOException e)
        {
            throw new UncheckedIOException(e);
        }
    }
}
