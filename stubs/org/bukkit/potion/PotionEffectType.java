// Stand-in for Bukkit's API: the potion effect types the plugin gives.
package org.bukkit.potion;

/**
 * This is an enum, so toString gives the bare name, as the tests expect. Bukkit's PotionEffectType
 * is not an enum, and its toString gives more than the name.
 */
public enum PotionEffectType
{
  SPEED, SLOW, FAST_DIGGING, SLOW_DIGGING, INCREASE_DAMAGE, JUMP, CONFUSION, REGENERATION,
  BLINDNESS, HUNGER, WEAKNESS, POISON, WITHER, NIGHT_VISION
}
