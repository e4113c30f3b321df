/*
 * Static entry points that pass one player to Executor for each repair mode and return how many
 * items it reset to zero durability, skipping items the config's blocked list matches.
 */
package com.ixvonex.RepairItem;

import com.ixvonex.RepairItem.utils.HandType;
import com.ixvonex.RepairItem.utils.repair.Executor;

import org.bukkit.entity.Player;

public class RepairItem
{
    public static int repairAll(Player target)
    {
        return Executor.repairAll(target);
    }

    public static int repairArmor(Player target)
    {
        return Executor.repairArmor(target);
    }

    public static int repairHands(Player target)
    {
        return Executor.repairMainOffHand(target);
    }

    public static int repairHand(Player target, HandType handType)
    {
        // Only OFF picks the off hand; MAIN repairs the main hand, and a null handType throws
        // here.
        if(handType.equals(HandType.OFF))
            return Executor.repairOffHand(target);
        return Executor.repairMainHand(target);
    }

    public static int repairInventory(Player target)
    {
        return Executor.repairInventory(target);
    }

    public static int repairTools(Player target)
    {
        return Executor.repairTools(target);
    }
}
