// Stand-in for Bukkit's API: holds only the result a plugin gives an event.
package org.bukkit.event;

public abstract class Event
{
  public enum Result { DENY, DEFAULT, ALLOW }
}
