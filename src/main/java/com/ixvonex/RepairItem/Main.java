package com.ixvonex.RepairItem;

import com.ixvonex.RepairItem.commands.Command;
import com.ixvonex.RepairItem.commands.RepairArmourCMD;
import com.ixvonex.RepairItem.commands.RepairCMD;
import com.ixvonex.RepairItem.commands.RepairItemCMD;
import com.ixvonex.RepairItem.utils.Repairable;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The class the server starts. RepairAllCMD and RepairInventoryCMD are not created, because
 * Command handles their names.
 */
public class Main extends JavaPlugin
{
    public static Main plugin;

    public static FileConfiguration config;

    @Override
    public void onEnable()
    {
        // config.yml is written to the data folder when absent, then read
        saveDefaultConfig();
        plugin = this;
        config = getConfig();

        Repairable.initialize();

        // each handler sets itself as the executor of its commands
        new Command();
        new RepairCMD();
        new RepairArmourCMD();
        new RepairItemCMD();
    }
}
