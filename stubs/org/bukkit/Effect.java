// Stand-in for Bukkit's API: the visual effects the plugin plays.
package org.bukkit;

public enum Effect
{
  SMOKE
}
