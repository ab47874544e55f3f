// Stand-in for Bukkit's API: the members of a player that the plugin calls.
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public interface Player
{
  Player getPlayer();

  boolean isSneaking();

  ItemStack getItemInHand();

  PlayerInventory getInventory();

  Location getLocation();

  void sendMessage(String message);

  boolean addPotionEffect(PotionEffect effect);

  void playSound(Location location, Sound sound, float volume, float pitch);

  void playEffect(Location location, Effect effect, int data);

  void setHealth(double health);
}
