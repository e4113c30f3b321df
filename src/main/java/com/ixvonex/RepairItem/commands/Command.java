package com.ixvonex.RepairItem.commands;

import com.ixvonex.RepairItem.utils.Config;
import com.ixvonex.RepairItem.utils.repair.Repair;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * One executor handles every repair command and alias, and the constructor registers it for each
 * name.
 */
public class Command implements CommandExecutor
{
    /**
     * The order carries meaning: onCommand and hasPermission both map a command to its repair by
     * index range. The ranges are 0–1 all, 2–4 armor, 5–7 both hands, 8–11 main hand, 12–15 off
     * hand, 16–20 inventory and 21–23 tools. Adding or removing a name shifts every later range,
     * so the thresholds in both methods must change together. A name not in the list gives index
     * -1, which falls in the repair-all range.
     */
    List<String> commandNames = Arrays.asList("repairAll", "rAll", "repairArmor", "rArmor", "rA", "repairHands", "rHands", "rH", "repairMainHand", "rMainHand", "rMH", "rM", "repairOffHand", "rOffHand", "rOH", "rO", "repairInventory", "repairInv", "rInv", "rInventory", "rI", "repairTools", "rTools", "rT");
    /**
     * Each name must be declared as a command of the plugin, because getPluginCommand returns null
     * otherwise and setExecutor then throws.
     */
    public Command()
    {
        Bukkit.getPluginCommand("repairAll").setExecutor(this);
        Bukkit.getPluginCommand("rAll").setExecutor(this);
        Bukkit.getPluginCommand("repairArmor").setExecutor(this);
        Bukkit.getPluginCommand("rArmor").setExecutor(this);
        Bukkit.getPluginCommand("rA").setExecutor(this);
        Bukkit.getPluginCommand("repairHands").setExecutor(this);
        Bukkit.getPluginCommand("rHands").setExecutor(this);
        Bukkit.getPluginCommand("rH").setExecutor(this);
        Bukkit.getPluginCommand("repairMainHand").setExecutor(this);
        Bukkit.getPluginCommand("rMainHand").setExecutor(this);
        Bukkit.getPluginCommand("rMH").setExecutor(this);
        Bukkit.getPluginCommand("rM").setExecutor(this);
        Bukkit.getPluginCommand("repairOffHand").setExecutor(this);
        Bukkit.getPluginCommand("rOffHand").setExecutor(this);
        Bukkit.getPluginCommand("rOH").setExecutor(this);
        Bukkit.getPluginCommand("rO").setExecutor(this);
        Bukkit.getPluginCommand("repairInventory").setExecutor(this);
        Bukkit.getPluginCommand("repairInv").setExecutor(this);
        Bukkit.getPluginCommand("rInv").setExecutor(this);
        Bukkit.getPluginCommand("rInventory").setExecutor(this);
        Bukkit.getPluginCommand("rI").setExecutor(this);
        Bukkit.getPluginCommand("repairTools").setExecutor(this);
        Bukkit.getPluginCommand("rTools").setExecutor(this);
        Bukkit.getPluginCommand("rT").setExecutor(this);
    }

    /**
     * Always returns true, so Bukkit never shows the usage text, and every failure is reported
     * through a config message instead. No argument repairs the sender, who must then be a player.
     * "*" repairs everyone online, which from the console may be an empty list. Any other single
     * argument must name a player who has played before and is online now. Permission is checked
     * before the name is looked up, so a sender without it learns nothing about that player.
     * command.getName() is the registered name, not the typed label, which is why it can be found
     * in commandNames.
     */
    @Override
    public boolean onCommand(CommandSender sender, org.bukkit.command.Command command, String label, String[] args)
    {
        //если аргументов больше одного
        if(args.length > 1)
        {
            //сообщение о большом кол-ве аргументов
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.getString("tooManyArguments")));

            //завершение метода
            return true;
        }
        //если список аргументов пустой и отправитель не игрок
        if(args.length == 0 && !(sender instanceof Player))
        {
            //сообщение что команду могут юзать только игроки
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.getString("onlyPlayer")));

            //завершение метода
            return true;
        }

        //создание стринга со значением ввода
        String target;
        //создание лист игроков у которых будет чиниться инв
        List<Player> to = new ArrayList<>();

        //создание булевого значение для другогоигрока
        boolean other;

        //если список аргументов пустой
        if(args.length == 0)
        {
            //значение другого игрока
            other = false;

            //если отправитель не имеет разрешения
            if(!hasPermission(sender, command, other)) return true;

            //добавляю отправителя в массив
            to.add((Player) sender);

            //получаю строку со значением из конфига
            target = Config.getString("sender.targetPlaceholder.forSender");
        }
        else
        {
            //значение другого игрока
            other = true;

            //если отправитель не имеет разрешения
            if(!hasPermission(sender, command, other)) return true;

            //если введена звездочка
            if(args[0].equals("*"))
            {
                //добавляю в массив всех онлайн игроков
                to = new ArrayList<>(Bukkit.getServer().getOnlinePlayers());

                //получаю строку со значением из конфика
                target = Config.getString("sender.targetPlaceholder.forAll");
            }
            //иначе
            else
            {
                //создаю объект OfflinePlayer, на основе введенного ника
                OfflinePlayer offlinePlayer = Bukkit.getServer().getOfflinePlayer(args[0]);

                //если игрок небыл на этом сервере раньше и он не онлайн
                if(!offlinePlayer.hasPlayedBefore() && !offlinePlayer.isOnline())
                {
                    //сообщение, что игрок небыл найден
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.getString("playerNotFound").replace("{target}", args[0])));

                    //завершение метода
                    return true;
                }

                //если игрок оффлайн
                if(!offlinePlayer.isOnline())
                {
                    //сообщение, что игрок небыл найден
                    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.getString("playerNotFound").replace("{target}", args[0])));

                    //завершение метода
                    return true;
                }

                //добавляю игрока в массив
                to.add(Bukkit.getServer().getPlayer(args[0]));

                //получаю отображаемое имя игрока из массива
                target = to.get(0).getDisplayName();
            }
        }

        //индекс данной команды
        int commandID = commandNames.indexOf(command.getName());

        //если индекс меньше 2
        if(commandID < 2)
            //починка всего
            new Repair(sender, to, "repairedAll", target, other);
            //иначе если индекс меньше 5
        else if(commandID < 5)
            //починка армора
            new Repair(sender, to, "repairedArmor", target, other);
            //иначе если индекс меньше 8
        else if (commandID < 8)
            //починка обоих рук
            new Repair(sender, to, "repairedMainOffHand", target, other);
            //иначе если индекс меньше 12
        else if (commandID < 12)
            //починка основной руки
            new Repair(sender, to, "repairedMainHand", target, other);
            //иначе если индекс меньше 16
        else if (commandID < 16)
            //починка оффхенда
            new Repair(sender, to, "repairedOffHand", target, other);
            //иначе если индекс меньше 21
        else if (commandID < 21)
            //починка инвентаря
            new Repair(sender, to, "repairedInventory", target, other);
            //иначе
        else
            //починка тулзов
            new Repair(sender, to, "repairedTools", target, other);

        //завершение метода
        return true;
    }

    /**
     * Метод проверки разрешения у отправителя
     *
     * @param sender отправитель
     * @param command команда
     * @param other будет ли учитываться присланный игрок в анотации разрешения
     * @return есть ли разрешение у отправителя
     * @see CommandSender
     * @see org.bukkit.command.Command
     */
    private boolean hasPermission(CommandSender sender, org.bukkit.command.Command command, boolean other)
    {
        //разрешене
        String permission;

        //индекс данной команды
        int commandID = commandNames.indexOf(command.getName());

        //если индекс меньше 2
        if(commandID < 2)
            //разрешение для починки всего
            permission = "repairAll";
            //иначе если индекс меньше 5
        else if(commandID < 5)
            //разрешение для починки брони
            permission = "repairArmor";
            //иначе если индекс меньше 8
        else if (commandID < 8)
            //разрешение для починки обоих рук
            permission = "repairHands";
            //иначе если индекс меньше 12
        else if (commandID < 12)
            //разрешение для починки основной руки
            permission = "repairMainHand";
            //иначе если индекс меньше 16
        else if (commandID < 16)
            //разрешение для починки оффхенда
            permission = "repairOffHand";
            //иначе если индекс меньше 21
        else if (commandID < 21)
            //разрешение для починки инвентаря
            permission = "repairInventory";
            //иначе
        else
            //разрешение для починки тулзов
            permission = "repairTools";

        //если анотация на другого игрока
        boolean hasPermission;
        // A repair on oneself needs "repairItem.<type>", while a named player or "*" needs
        // "repairItem.other.<type>". For example, /rA <player> checks
        // repairItem.other.repairArmor, and the self node is not consulted. On denial the
        // noPermission message is already sent here, so callers only return.
        if(other)
            //проверка на разрешение с учетом того что игрок пытается починить кому-то
            hasPermission = sender.hasPermission("repairItem.other." + permission);
            //иначе
        else
            //проверка на разрешение без учета того что игрок пытается починить кому-то
            hasPermission = sender.hasPermission("repairItem." + permission);

        //если разрешения нет
        if(!hasPermission)
            //сообщение, что отправитель не имеет разрешения
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.getString("noPermission")));

        //возвращение значения
        return hasPermission;

    }
}
