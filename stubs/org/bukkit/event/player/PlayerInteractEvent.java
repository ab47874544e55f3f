// Stand-in for Bukkit's API: a player clicked, or stepped on something.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;

public class PlayerInteractEvent
  extends Event
{
  private final Player player;
  private final Action action;

  public PlayerInteractEvent(Player player, Action action)
  {
    this.player = player;
    this.action = action;
  }

  public Player getPlayer() {
    return this.player;
  }

  public Action getAction() {
    return this.action;
  }

  // no other plugin runs on the stand-in server to deny the item
  public Event.Result useItemInHand() {
    return Event.Result.DEFAULT;
  }
}
