package com.ixvonex.RepairItem.utils.repair;

import com.ixvonex.RepairItem.Main;
import com.ixvonex.RepairItem.utils.HandType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Repair routines behind both the commands and the static API. Every method returns how many items
 * it changed. An item counts only when its durability, the damage taken with 0 meaning unworn, was
 * nonzero and is set back to 0. Null, typeless and AIR stacks are left as they are and count 0. So
 * are items matching a blocked config entry and items whose durability read throws. repairArmor
 * walks the four armor slots. repairInventory and repairTools cover slots 0–35, the hotbar and
 * main storage, which already hold the main hand item. Armor and the off hand lie outside that
 * range, so repairAll adds repairArmor and the off hand separately. Example: a damaged helmet, two
 * damaged hotbar items and a damaged off hand item make repairAll return 4.
 */
public class Executor
{
    /**
     * Only these types count as tools for repairTools. Every other material is skipped there even
     * when damaged, so swords, bows, tridents, shields and armor stay worn. A Material must be
     * added here for repairTools to reach it.
     */
    private static List<Material> tools = Arrays.asList(Material.DIAMOND_PICKAXE, Material.GOLDEN_PICKAXE, Material.IRON_PICKAXE, Material.STONE_PICKAXE,
            Material.WOODEN_PICKAXE, Material.DIAMOND_SHOVEL, Material.GOLDEN_SHOVEL, Material.IRON_SHOVEL, Material.STONE_SHOVEL, Material.WOODEN_SHOVEL,
            Material.DIAMOND_HOE, Material.GOLDEN_HOE, Material.IRON_HOE, Material.STONE_HOE, Material.WOODEN_HOE, Material.DIAMOND_AXE, Material.GOLDEN_AXE,
            Material.IRON_AXE, Material.STONE_AXE, Material.WOODEN_AXE, Material.FLINT_AND_STEEL, Material.FISHING_ROD, Material.CARROT_ON_A_STICK, Material.SHEARS);

    /**
     * Метод для починки всего, что можно починить у игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @return количество отремонтированного в единичном измерении
     */
    public static int repairAll(Player to)
    {
        //переменная для подсчета починенных ТС
        int itemsRepaired = repairArmor(to);

        //добавляю к предыдущему подсчеиу результат ремонта инвентаря
        itemsRepaired += repairInventory(to);

        //добавляю к предыдущему результат ремонта оффхенда
        itemsRepaired += repairHand(to, HandType.OFF);

        //возвращаю значение починенного
        return itemsRepaired;
    }

    /**
     * Метод для починки only armor у игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @return количество отремонтированного в единичном измерении
     */
    public static int repairArmor(Player to)
    {
        //переменная для подсчета починенных ТС
        int itemsRepaired = 0;

        //получаю массив надетой брони у игрока
        ItemStack[] armour = to.getInventory().getArmorContents();

        //бегу по каждому слоту в броне
        for(int slot = 0; slot < 4; slot++)
        {
            //получаю вещь из слота
            ItemStack item = armour[slot];

            //если вещь null, или она равна воздуху или у вещи нет типа, то перехожу до следующего слота
            if(item == null || item.getType() == null || item.getType() == Material.AIR)
                continue;

            //если вещь поподает под условие про блокируемые
            if(isBlocked(item)) continue;

            //создание переменной для прочности
            int durability;
            //пробую получить прочность
            try
            {
                //получаю прочность из предмета
                durability = item.getDurability();
            }
                //иначе
            catch (Exception ex)
            {
                //то перехожу до следующего слота
                continue;
            }

            //если вещь не полностью прочная
            if(durability != 0)
            {
                //ставлю прочность на самое максимальное значение
                item.setDurability((short) 0);

                //количество отремонтированного увеличиваю на 1
                itemsRepaired += 1;
            }

        }

        //возвращаю значение починенного
        return itemsRepaired;
    }

    /**
     * Метод для починки обоих рук у игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @return количество отремонтированного в единичном измерении
     */
    public static int repairMainOffHand(Player to)
    {
        //переменная для подсчета починенных ТС
        int itemsRepaired = repairHand(to, HandType.MAIN);

        //добавляю к предыдущему результат ремонта оффхенда
        itemsRepaired += repairHand(to, HandType.OFF);

        //возвращаю значение починенного
        return itemsRepaired;
    }

    /**
     * Метод для починки основной руки у игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @return количество отремонтированного в единичном измерении
     */
    public static int repairMainHand(Player to)
    {
        //возвращаю результат ремонта основной руки
        return repairHand(to, HandType.MAIN);
    }

    /**
     * Метод для починки оффхенда у игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @return количество отремонтированного в единичном измерении
     */
    public static int repairOffHand(Player to)
    {
        //возвращаю результат ремонта оффхенда
        return repairHand(to, HandType.OFF);
    }

    /**
     * Метод для починки инвентаря игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @return количество отремонтированного в единичном измерении
     */
    public static int repairInventory(Player to)
    {
        //переменная для подсчета починенных ТС
        int itemsRepaired = 0;

        //бегу по всем слотам игрока
        for(int slot = 0; slot < 36; slot++)
            //добавляю к предыдущему подсчеиу результат ремонта текущего слота
            itemsRepaired += repairSlot(to, slot, false);

        //возвращаю значение починенного
        return itemsRepaired;

    }

    /**
     * Метод для починки всех тулзов у игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @return количество отремонтированного в единичном измерении
     */
    public static int repairTools(Player to)
    {
        //переменная для подсчета починенных ТС
        int itemsRepaired = 0;

        //бегу по всем слотам игрока
        for(int slot = 0; slot < 36; slot++)
            //добавляю к предыдущему подсчеиу результат ремонта текущего слота
            itemsRepaired += repairSlot(to, slot, true);

        //возвращаю значение починенного
        return itemsRepaired;
    }

    /**
     * Метод для починки руки игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @param handType рука, которую нужно починить
     * @return количество отремонтированного в единичном измерении
     */
    private static int repairHand(Player to, HandType handType)
    {
        //переменная для подсчета починенных ТС
        int itemsRepaired = 0;

        //создание вариабл включения для вещи
        ItemStack item;

        //если нужно отремонтировать главную руку
        if(handType == HandType.MAIN)
            //получаю из нее вещь
            item = to.getInventory().getItemInMainHand();
        else
            //получаю из левой руки вещь
            item = to.getInventory().getItemInOffHand();

        //если вещь в руке null, или она равна воздуху или у вещи нет типа, то возвращаю 0
        if(item == null || item.getType() == null || item.getType() == Material.AIR)
        {
            // Every empty hand ends here, including the off hand during repairAll and
            // repairMainOffHand, and the hand then adds 0 to the total.
            System.out.println("EXT");
            return itemsRepaired;
        }

        //если вещь поподает под условие про блокируемые
        if(isBlocked(item)) return itemsRepaired;

        //получаю прочность из предмета
        int durability;

        // Any exception from getDurability ends this hand with 0, so an unreadable item is skipped
        // rather than aborting repairAll or repairMainOffHand.
        try
        {
            //пробую узнать прочность
            durability = item.getDurability();
        }
            //иначе
        catch (Exception ex)
        {
            //возвращаю 0
            return itemsRepaired;
        }

        //если вещь не полонстью прочная
        if(durability != 0)
        {
            //ставлю прочность на 0
            item.setDurability((short) 0);

            //количество отремонтированного увеличиваю на 1
            itemsRepaired += 1;
        }

        //возвращаю значение починенного
        return itemsRepaired;
    }

    /**
     * Метод для починки слота в инвентаре игрока
     *
     * @param to игрок, которому нужно починить и над которым будет произодиться операция
     * @param slot слот, который нужно починить
     * @param toolsOnly надо ли чинить только инструменты
     * @return количество отремонтированного в единичном измерении
     */
    private static int repairSlot(Player to, int slot, boolean toolsOnly)
    {
        //переменная для подсчета починенных ТС
        int itemsRepaired = 0;

        //получаю вещь из слота
        ItemStack item = to.getInventory().getItem(slot);

        //если вещь null, или она равна воздуху или у вещи нет типа, то возвращаю 0
        if(item == null || item.getType() == null || item.getType() == Material.AIR)
            return itemsRepaired;

        //если вещь поподает под условие про блокируемые
        if(isBlocked(item)) return itemsRepaired;

        // The tool filter comes after the blocked check and the durability read. With toolsOnly
        // set, a non-tool is still tested against the blocked entries but never changed.
        // repairInventory passes false and repairs any damaged item in the slot.
        int durability;
        //пробую получить прочность
        try
        {
            //получаю прочность из предмета
            durability = item.getDurability();
        }
            //иначе
        catch (Exception ex)
        {
            //возвращаю 0
            return itemsRepaired;
        }

        //если вещь не считается инструментом
        if(!tools.contains(item.getType()) && toolsOnly)
        {
            //возвращаю значение починенного
            return itemsRepaired;
        }

        //если вещь в слоте не полнсотью прочная
        if(durability != 0)
        {
            //ставлю прочность на 0
            item.setDurability((short) 0);

            //количество отремонтированного увеличиваю на 1
            itemsRepaired += 1;
        }

        //возвращаю значение починенного
        return itemsRepaired;
    }

    public static boolean isBlocked(ItemStack itemStack)
    {
        //в конфиге нет массива с заблокированными вещами, то выхожу из метода
        if(!Main.config.contains("blocked")) return false;

        //для каждого ключа в конфиге с блокированными вещами
        blockedItems: for(String key : Main.config.getConfigurationSection("blocked").getKeys(false))
        {
            //счетчик проверенных условий
            int checked = 0;

            //в конфиге содержится поле с количеством в стаке
            if(Main.config.contains("blocked." + key + ".amount"))
            {
                //увеличиваю кол-во проверенных условий на 1
                checked += 1;

                //если количество в стаке не равняется количеству в стаке вещи в конфиге
                if(Main.config.getInt("blocked." + key + ".amount") != itemStack.getAmount())
                    //перехожу к следующей заблокиованной вещи
                    continue blockedItems;
            }

            //в конфиге содержится поле с типом вещи
            if(Main.config.contains("blocked." + key + ".type"))
            {
                //увеличиваю кол-во проверенных условий на 1
                checked++;

                //если тип вещи получаемый из конфика не равняется типу вещи, то перехожу к следующей заблокиованной вещи
                if(Material.matchMaterial(Main.config.getString("blocked." + key + ".type")) != itemStack.getType())
                    continue blockedItems;
            }

            //в конфиге содержится поле с зачарованиями
            if(Main.config.contains("blocked." + key + ".enchantments"))
            {
                //увеличиваю кол-во проверенных условий на 1
                checked++;

                //для каждого зачарования в конфике
                for(String enchLine : Main.config.getStringList("blocked." + key + ".enchantments"))
                {
                    //Разделяю найденную строку по пробелу, получаю конфигурированное название зачарования
                    String enchant = enchLine.split(" ")[0];

                    //Разделяю найденную строку по пробелу, получаю конфигурированный уровень зачарования
                    int lvl = Integer.valueOf(enchLine.split(" ")[1]);

                    //есть ли у вещи такое зачарование с таким уровнем
                    boolean found = false;

                    //для каждого зачарования в вещи
                    for(Enchantment enchantment : itemStack.getEnchantments().keySet())
                    {
                        //получаю уровень зачарования
                        int level = itemStack.getEnchantmentLevel(enchantment);

                        //если название и уровень совпадают с конфигурированными, то зачарование найдено
                        if(enchantment.getName().equals(enchant) && lvl == level)
                        {
                            found = true;
                            // This leaves only the search over the item's enchantments. The next
                            // configured line is still checked, and every line must be found.
                            break;
                        }
                    }

                    //если зачарование не найдено, то перехожу к следующей заблокиованной вещи
                    if(!found) continue blockedItems;
                }
            }

            //в конфиге содержится поле с прочностью
            if(Main.config.contains("blocked." + key + ".durability"))
            {
                //увеличиваю кол-во проверенных условий на 1
                checked++;

                //если прочность заданная в конфике не равна прочности вещи, то перехожу к следующей заблокиованной вещи
                if((short) Main.config.getInt("blocked." + key + ".durability") != itemStack.getDurability())
                    continue blockedItems;
            }

            //если ItemStack не имеет ItemMeta
            if(!itemStack.hasItemMeta())
            {
                //проверка на наличие в ключе полей про ItemMeta. Если поля присутствуют, то перехожу к следующей заблокиованной вещи
                if(Main.config.contains("blocked." + key + ".lore")||Main.config.contains("blocked." + key + ".name") || Main.config.contains("blocked." + key + ".unbreakable") || Main.config.contains("blocked." + key + ".flags")) continue;
                    //иначе вещь подходит под ключ, возвращаем true
                else return true;
            }

            //создаю переменную с ItemMeta-й предмета
            ItemMeta itemMeta = itemStack.getItemMeta();

            //если в ключе поле про лор
            if(Main.config.contains("blocked." + key + ".lore"))
            {
                //увеличиваю кол-во проверенных условий на 1
                checked++;

                //создание String-го List-а для хранения лора с цветовыми кодами
                List<String> lore = new ArrayList<>();

                //для каждой строки лора в конфиге
                for(String line : Main.config.getStringList("blocked." + key + ".lore"))
                {
                    //добавляю строку в коллекцию
                    lore.add(ChatColor.translateAlternateColorCodes('&', line));
                }

                //если у ItemMeta предмета нет лора или он не совпадает с лором из конфига, то перехожу к следующей заблокиованной вещи
                if(!itemMeta.hasLore() || !lore.equals(itemMeta.getLore())) continue;
            }
            //если в ключе поле про имя
            if(Main.config.contains("blocked." + key + ".name"))
            {
                //увеличиваю кол-во проверенных условий на 1
                checked++;

                //если имени у ItemMeta нет или оно не равно названию блокируемой вещи
                if(!itemMeta.hasDisplayName() || !ChatColor.translateAlternateColorCodes('&', Main.config.getString("blocked." + key + ".name")).equals(itemMeta.getDisplayName()))
                    //перехожу к следующей заблокиованной вещи
                    continue;
            }

            //если в ключе поле про неломаемость
            if(Main.config.contains("blocked." + key + ".unbreakable"))
            {
                //увеличиваю кол-во проверенных условий на 1
                checked++;

                //если неломаемость заданная в конфике не равна неломаемости вещи
                if(Main.config.getBoolean("blocked." + key + ".unbreakable") != itemMeta.isUnbreakable())
                    //перехожу к следующей заблокиованной вещи
                    continue;
            }

            //в конфиге содержится поле с флагами
            if(Main.config.contains("blocked." + key + ".flags"))
            {
                //увеличиваю кол-во проверенных условий на 1
                checked++;

                //для каждой строки в коллекции с флагами из конфига
                for(String flagLine : Main.config.getStringList("blocked." + key + ".flags"))
                {
                    //преобразую строку флага к ItemFlag
                    ItemFlag itemFlag = ItemFlag.valueOf(flagLine);

                    //если у вещи нет нужного флага
                    if(!itemMeta.hasItemFlag(itemFlag))
                        //перехожу к следующей заблокиованной вещи
                        continue blockedItems;
                }
            }

            //если проверено хоть одно условие
            if(checked > 0)
                //возьвращаю тру
                return true;
        }
        //вернуть false, если вещь не подошла ни под одну заблокированную
        return false;
    }
}
