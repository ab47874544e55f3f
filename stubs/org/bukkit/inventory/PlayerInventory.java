// Stand-in for Bukkit's API: the members of a player's inventory that the plugin calls.
package org.bukkit.inventory;

import java.util.HashMap;

public interface PlayerInventory
{
  ItemStack getItemInHand();

  // gives back, by argument index, what could not be removed
  HashMap<Integer, ItemStack> removeItem(ItemStack... items);
}
