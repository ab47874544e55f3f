// Stand-in for Bukkit's API: a plugin as the server sees it.
package org.bukkit.plugin;

public interface Plugin
{
  void onEnable();
}
