/*
 * Picks which hand a single-hand repair takes its item from.
 */
package com.ixvonex.RepairItem.utils;

public enum HandType
{
    MAIN,
    OFF
}
