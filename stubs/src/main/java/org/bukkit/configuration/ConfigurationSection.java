// Stand-in for the Bukkit API (stubs/): values read from YAML by dotted paths, "a.b" being key b
// in the section under key a. A key with no value counts as absent.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection
{
    private final Map<?, ?> values;

    protected ConfigurationSection(Map<?, ?> values)
    {
        this.values = values;
    }

    /** The value at the path, keys compared as text (YAML may read a key such as 1 as a number). */
    private Object get(String path)
    {
        Object value = values;
        for (String key : path.split("\\."))
        {
            if (!(value instanceof Map))
                return null;
            Object next = null;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet())
            {
                if (String.valueOf(entry.getKey()).equals(key))
                    next = entry.getValue();
            }
            value = next;
        }
        return value;
    }

    public boolean contains(String path)
    {
        return get(path) != null;
    }

    public boolean isString(String path)
    {
        return get(path) instanceof String;
    }

    /** The value as text, null when absent or a section. */
    public String getString(String path)
    {
        Object value = get(path);
        return value == null || value instanceof Map ? null : value.toString();
    }

    /** The value as a whole number, 0 when it is not a number. */
    public int getInt(String path)
    {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    /** The value when it is a boolean, else false. */
    public boolean getBoolean(String path)
    {
        return Boolean.TRUE.equals(get(path));
    }

    /** Each entry of a list as text; empty when the value is not a list. */
    public List<String> getStringList(String path)
    {
        Object value = get(path);
        List<String> list = new ArrayList<>();
        if (value instanceof List)
        {
            for (Object entry : (List<?>) value)
                list.add(String.valueOf(entry));
        }
        return list;
    }

    /** The section at the path, null when there is none. */
    public ConfigurationSection getConfigurationSection(String path)
    {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
    }

    /** The keys of this section itself that have a value; deep keys are not read by the plug-in. */
    public Set<String> getKeys(boolean deep)
    {
        Set<String> keys = new LinkedHashSet<>();
        for (Map.Entry<?, ?> entry : values.entrySet())
        {
            if (entry.getValue() != null)
                keys.add(String.valueOf(entry.getKey()));
        }
        return keys;
    }
}
