// Stand-in for Bukkit's API: when a handler runs beside others.
package org.bukkit.event;

public enum EventPriority
{
  /**
   * Bukkit also has LOWEST, LOW, HIGH and HIGHEST.
   */
  NORMAL, MONITOR
}
