// Stand-in for Bukkit's API: the sounds the plugin plays.
package org.bukkit;

public enum Sound
{
  EAT
}
