package com.ixvonex.RepairItem.utils.repair;

import com.ixvonex.RepairItem.utils.Config;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * The constructor does the whole job: it repairs each listed player and sends the messages at
 * once, and the object keeps no state.
 */
public class Repair
{
    /**
     * messageKey is a config key suffix. The sender gets "sender.<key>", and when other is true
     * each target gets "target.<key>". Example: /rAll * with three players online and two items
     * fixed on each sends {repaired} 6 and {players} 3. Players gone offline are skipped and not
     * counted.
     */
    public Repair(CommandSender commandSender, List<Player> to, String messageKey, String target, boolean other)
    {
        //Получаю строку для замены переменной в сообщении
        String sender = getSender(commandSender);

        //создаю переменную для подсчета обрабоанных игроков
        int players = 0;

        //create itemsRepaired
        int itemsRepaired = 0;

        //тип починки, не меняется при замене сообщения на "blocked"
        String repairType = messageKey;

        //бегу по каждому игроку
        for(Player player : to)
        {
            //создаю переменную в которой буду сохранять количество отремонтированных вещей на текущего игрока
            int itemsRepairedCurrent = 0;

            //если игрок не онлайн
            if(!player.isOnline())
            {
                //перехожу к след игроку
                continue;
            }

            //выбираю тип починки
            switch (repairType)
            {
                // In these modes blocked items are skipped silently inside Executor, and only the
                // single-hand modes switch to the "blocked" message.
                case "repairedAll":
                    //получаю количество отремонтированных вещей
                    itemsRepairedCurrent = Executor.repairAll(player);
                    break;

                case "repairedArmor":
                    //получаю количество отремонтированных вещей
                    itemsRepairedCurrent = Executor.repairArmor(player);
                    break;
                case "repairedMainOffHand":
                    //получаю количество отремонтированных вещей
                    itemsRepairedCurrent = Executor.repairMainOffHand(player);
                    break;
                // Once one player's hand holds a blocked item, messageKey stays "blocked" and
                // other stays false for every later player and for the sender message. repairType
                // keeps the original mode, so later players are still repaired.
                case "repairedMainHand":
                    //если в руке вещь
                    if(player.getInventory().getItemInMainHand() != null)
                        //если в руке заблокированная вещь из конфига
                        if(Executor.isBlocked(player.getInventory().getItemInMainHand()))
                        {
                            //сообщение о заблокированной вещи
                            messageKey = "blocked";

                            //сообщение цели не отправляется
                            if(other) other = false;

                            // Leaves only the switch, so this player still counts toward {players}
                            // with 0 items repaired.
                            break;
                        }

                    //получаю количество отремонтированных вещей
                    itemsRepairedCurrent = Executor.repairMainHand(player);
                    break;
                case "repairedOffHand":
                    //если в руке вещь
                    if(player.getInventory().getItemInOffHand() != null)

                        //если в руке заблокированная вещь из конфига
                        if(Executor.isBlocked(player.getInventory().getItemInOffHand()))
                        {
                            //сообщение о заблокированной вещи
                            messageKey = "blocked";

                            //сообщение цели не отправляется
                            if(other) other = false;

                            break;
                        }

                    //получаю количество отремонтированных вещей
                    itemsRepairedCurrent = Executor.repairOffHand(player);
                    break;
                case "repairedInventory":
                    //получаю количество отремонтированных вещей
                    itemsRepairedCurrent = Executor.repairInventory(player);
                    break;
                // Any other key, "repairedTools" included, repairs tools.
                default:
                    //получаю количество отремонтированных вещей
                    itemsRepairedCurrent = Executor.repairTools(player);
                    break;
            }

            //если анотация на другого игрока
            if(other)
                //Сообщение получателю, если он не равен отправителю
                player.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.getString("target." + messageKey).replace("{sender}", sender).replace("{repaired}", itemsRepairedCurrent + "")));

            //к итогу отремонтированных вещей прибавляю текущих отремтированных итемов
            itemsRepaired += itemsRepairedCurrent;

            //увеличиваю переменную для подсчета обработанных игроков
            players += 1;
        }

        //Сообщение отправителю
        commandSender.sendMessage(ChatColor.translateAlternateColorCodes('&', Config.getString("sender." + messageKey).replace("{target}", target).replace("{repaired}", itemsRepaired + "").replace("{players}", players + "")));

    }

    /**
     * Метод получения ника из отправителя, для подстановки его вместо переменной в строке
     *
     * @param sender отправитель команды
     * @return ник игрока или значение для консоли из конфига
     */
    private static String getSender(CommandSender sender)
    {
        //если отправитель является игроком
        if(sender instanceof Player)
            //возвращаю ник
            return ((Player) sender).getDisplayName();
            //иначе
        else
            //возвращаю значение для консоли
            return Config.getString("target.consoleSender");
    }
}
