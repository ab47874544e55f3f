/*
 * The server calls onEnable once after loading the plugin. It saves the default config first, then
 * registers a PlayerListener that is given this plugin.
 */
package com.dorneza.dailydose;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plugin's main class, named in plugin.yml. It writes the bundled config.yml into the data
 * folder when there is none, and registers the listener that turns items into consumables.
 */
public class DailyDose
  extends JavaPlugin
{
  public void onEnable() {
    saveDefaultConfig();
    getServer().getPluginManager().registerEvents(new PlayerListener(this), this);
  }
}
