// Stand-in for Bukkit's API: the item types the plugin checks, and STONE, which it does not list.
package org.bukkit;

public enum Material
{
  AIR, BONE, CACTUS, BROWN_MUSHROOM, SAPLING, INK_SACK, STONE
}
