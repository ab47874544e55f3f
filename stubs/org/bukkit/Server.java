// Stand-in for Bukkit's API: the server that hosts the plugin.
package org.bukkit;

import org.bukkit.plugin.PluginManager;

public interface Server
{
  PluginManager getPluginManager();
}
