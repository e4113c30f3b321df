/*
 * Holds one static list of item materials that every caller shares. The list starts empty and is
 * filled by initialize, and getRepairables hands out that same list, so reads should happen only
 * after initialize has run.
 */
package com.ixvonex.RepairItem.utils;

import java.util.ArrayList;

import org.bukkit.Material;

public class Repairable {

	/**
	 * Static, so the whole plugin shares it. It stays empty until initialize runs, so any
	 * membership check made before then finds nothing.
	 */
	private static ArrayList<Material> repairable = new ArrayList<Material>();
	
	/**
	 * Returns the live list, not a copy, so a change one caller makes is seen by every other
	 * caller.
	 */
	public static ArrayList<Material> getRepairables() { return repairable; }
	
	/**
	 * Appends without clearing first, so a second call adds each material again as a duplicate.
	 */
	public static void initialize() {
		// Insertion order is the order getRepairables returns: material tiers first, then single
		// items ending with the anvil.
		repairable.add(Material.DIAMOND_PICKAXE);
		repairable.add(Material.DIAMOND_SWORD);
		repairable.add(Material.DIAMOND_SPADE);
		repairable.add(Material.DIAMOND_AXE);
		repairable.add(Material.DIAMOND_HOE);
		repairable.add(Material.DIAMOND_HELMET);
		repairable.add(Material.DIAMOND_CHESTPLATE);
		repairable.add(Material.DIAMOND_LEGGINGS);
		repairable.add(Material.DIAMOND_BOOTS);
		repairable.add(Material.IRON_PICKAXE);
		repairable.add(Material.IRON_SWORD);
		repairable.add(Material.IRON_SPADE);
		repairable.add(Material.IRON_AXE);
		repairable.add(Material.IRON_HOE);
		repairable.add(Material.IRON_HELMET);
		repairable.add(Material.IRON_CHESTPLATE);
		repairable.add(Material.IRON_LEGGINGS);
		repairable.add(Material.IRON_BOOTS);
		repairable.add(Material.GOLD_PICKAXE);
		repairable.add(Material.GOLD_SWORD);
		repairable.add(Material.GOLD_SPADE);
		repairable.add(Material.GOLD_AXE);
		repairable.add(Material.GOLD_HOE);
		repairable.add(Material.GOLD_HELMET);
		repairable.add(Material.GOLD_CHESTPLATE);
		repairable.add(Material.GOLD_LEGGINGS);
		repairable.add(Material.GOLD_BOOTS);
		repairable.add(Material.STONE_PICKAXE);
		repairable.add(Material.STONE_SWORD);
		repairable.add(Material.STONE_SPADE);
		repairable.add(Material.STONE_AXE);
		repairable.add(Material.STONE_HOE);
		repairable.add(Material.CHAINMAIL_HELMET);
		repairable.add(Material.CHAINMAIL_CHESTPLATE);
		repairable.add(Material.CHAINMAIL_LEGGINGS);
		repairable.add(Material.CHAINMAIL_BOOTS);
		repairable.add(Material.WOOD_PICKAXE);
		repairable.add(Material.WOOD_SWORD);
		repairable.add(Material.WOOD_SPADE);
		repairable.add(Material.WOOD_AXE);
		repairable.add(Material.WOOD_HOE);
		repairable.add(Material.LEATHER_HELMET);
		repairable.add(Material.LEATHER_CHESTPLATE);
		repairable.add(Material.LEATHER_LEGGINGS);
		repairable.add(Material.LEATHER_BOOTS);
		repairable.add(Material.FLINT_AND_STEEL);
		repairable.add(Material.SHEARS);
		repairable.add(Material.BOW);
		repairable.add(Material.FISHING_ROD);
		repairable.add(Material.ANVIL);
	}
	
}
