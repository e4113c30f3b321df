package com.ixvonex.RepairItem;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Starts the stand-in server in a new folder and loads the plug-in from plugin.yml, as the server
 * does, before each test.
 */
abstract class PluginTest
{
    @TempDir
    File folder;

    Server server;

    /** Entries, in YAML, to put in place of the empty blocked section of config.yml; null keeps it. */
    String blocked()
    {
        return null;
    }

    @BeforeEach
    void start() throws Exception
    {
        String blocked = blocked();
        if (blocked != null)
        {
            String config;
            try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml"))
            {
                config = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            File file = new File(folder, "plugins/RepairItem/config.yml");
            file.getParentFile().mkdirs();
            Files.writeString(file.toPath(), config.replace("blocked: {}", "blocked:\n" + blocked));
        }
        server = new Server(folder);
        server.loadPlugin();
    }

    /** Puts an item with that damage in the player's slot. */
    static ItemStack give(Player player, int slot, Material type, int damage)
    {
        ItemStack item = new ItemStack(type, 1);
        item.setDurability((short) damage);
        player.getInventory().setItem(slot, item);
        return item;
    }

    /** The damage of the item in each slot, in order. */
    static List<Integer> damage(Player player, int... slots)
    {
        return Arrays.stream(slots).mapToObj(slot -> (int) player.getInventory().getItem(slot).getDurability()).toList();
    }

    static String last(List<String> messages)
    {
        return messages.get(messages.size() - 1);
    }
}
