// Stand-in for Bukkit's API: a place in a world; the plugin only hands it on.
package org.bukkit;

public class Location
{
}
