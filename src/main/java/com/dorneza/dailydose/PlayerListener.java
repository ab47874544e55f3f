/*
 * Turns a sneaking right-click with certain held items into a consumable that applies potion
 * effects to the player. The single handler first filters the event, then picks a branch by
 * material and, for ink sacks, by the stack's data value. Each branch follows the same steps:
 * rename the held stack, send a message read from the plugin config, apply effects or set health,
 * play an eating sound, use up one item, and possibly kill the player. The plugin reference is the
 * only state, and it supplies the config messages and the ChanceToDie switches. Items whose
 * material or data value has no branch pass through untouched.
 */
package com.dorneza.dailydose;

import java.util.Random;

import org.bukkit.ChatColor;
import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

/**
 * Bukkit calls the annotated handler only after an instance is registered with the plugin manager.
 * The class keeps no state besides the plugin, so one instance can serve every player.
 */
public class PlayerListener
  implements Listener
{
  /**
   * The owning plugin, set once in the constructor. Its getConfig() is read on every use for the
   * chat message and the ChanceToDie flag of the chosen item.
   */
  private final DailyDose plugin;

  /**
   * Stores the plugin for later config lookups. The constructor registers nothing itself.
   */
  public PlayerListener(DailyDose plugin)
  {
    this.plugin = plugin;
  }

  /**
   * MONITOR runs after every other priority. The handler returns early when another plugin has
   * denied the item's use, or unless the player is sneaking, right-clicks, and holds one of the
   * listed items.
   */
  @EventHandler(priority=EventPriority.MONITOR)
  public void onPlayerInteract(PlayerInteractEvent event) {
    Player player = event.getPlayer();
    // Cancelling the event denies the item. Right-clicking air arrives with only the block denied,
    // so isCancelled() would drop it.
    if (event.useItemInHand() == Event.Result.DENY) {
      return;
    }
    // Players who are not sneaking leave here. The handler never cancels the event, so the normal
    // effect of the click still happens even when a branch below runs.
    if (!player.isSneaking()) {
      return;
    }
    // Left clicks and physical actions such as stepping on a pressure plate stop here. Both
    // right-click actions go on, whether or not a block was targeted.
    if ((event.getAction() != Action.RIGHT_CLICK_AIR) && (event.getAction() != Action.RIGHT_CLICK_BLOCK)) {
      return;
    }
    ItemStack stack = player.getItemInHand();
    // An empty hand may come back as null or as an AIR stack. Both end the handler before
    // getType() or getItemMeta() is used on it.
    if ((stack == null) || (stack.getType() == Material.AIR)) {
      return;
    }
    Material type = stack.getType();
    // dat holds the stack's durability. Only the ink sack branch reads it, to choose among the
    // dye-based items. The other materials match whatever their data value is.
    short dat = stack.getDurability();
    // Bone branch. The rename, message, effects, sound, consume and death-roll steps here are
    // repeated, with different names, keys and effects, in every branch below.
    if (type == Material.BONE) {
      player.getItemInHand();
      // The display name is rewritten on every use rather than once. A stack that was never used
      // keeps its default name until its first sneaking right-click.
      ItemMeta meta = stack.getItemMeta();
      meta.setDisplayName(ChatColor.RED + "Cocain " + ChatColor.GREEN + "(Shift + RightClick)");
      stack.setItemMeta(meta);
      // translate '&' colour codes from the config into section-sign codes
      player.sendMessage(this.plugin.getConfig().getString("Cocain").replaceAll("(&([a-f0-9]))", "§$2"));
      // PotionEffect durations are in ticks and amplifiers start at zero. So 150 ticks with
      // amplifier 1 gives level II for 7.5 seconds at 20 ticks per second. The same reading
      // applies to all effects below.
      player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 150, 1));
      player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 150, 1));
      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
      // Uses up one item. A stack of exactly one is removed from the inventory. Any larger stack
      // has its amount lowered by one, for example 5 becomes 4.
      if (player.getItemInHand().getAmount() == 1) {
        player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
      } else {
        player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
      }

      // getBoolean returns false for a missing key, so the death roll is off unless the config
      // turns it on. The roll comes after the item is used up, so a player who dies still loses
      // the item.
      if (this.plugin.getConfig().getBoolean("ChanceToDie")) {
        Random r6 = new Random();
        // nextInt(47) returns 0 through 46 with equal chance. Only 0 kills, so each use with the
        // flag on has a 1 in 47 chance, about 2.1 percent. Setting health to 0 kills the player.
        int p6 = r6.nextInt(47);
        if (p6 == 0)
          player.setHealth(0.0D);
      }
    }
    else
    {
      // Cactus branch. Like the bone and sapling branches, it matches any cactus stack because dat
      // is not checked.
      if (type == Material.CACTUS) {
        player.getItemInHand();
        ItemMeta meta = stack.getItemMeta();
        meta.setDisplayName(ChatColor.RED + "Peyote " + ChatColor.GREEN + "(Shift + RightClick)");
        stack.setItemMeta(meta);
        // This branch and all the later ones read "<Name>.Message", while the bone branch reads
        // the top-level key "Cocain". The replacement turns "&aHi" into "§aHi". It matches only a
        // lowercase a-f or a digit after the ampersand, so "&A" and "&l" stay as typed.
        player.sendMessage(this.plugin.getConfig().getString("Peyote.Message").replaceAll("(&([a-f0-9]))", "§$2"));
        // Confusion for 1800 ticks, which is 90 seconds at level II.
        player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 1800, 1));
        // Health is set straight to 20.0 rather than increased, so the result is the same whatever
        // the player's health was before.
        player.setHealth(20.0D);
        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
        if (player.getItemInHand().getAmount() == 1) {
          player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
        } else {
          player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
        }
          if (this.plugin.getConfig().getBoolean("Peyote.ChanceToDie")) {
            Random r6 = new Random();
            int p6 = r6.nextInt(47);
            if (p6 == 0) {
              player.setHealth(0.0D);
            }
          }
      }
      else {
        // Brown mushroom branch. It applies three effects, each for 600 ticks, which is 30 seconds
        // at level II.
        if (type == Material.BROWN_MUSHROOM) {
          player.getItemInHand();
          ItemMeta meta = stack.getItemMeta();
          meta.setDisplayName(ChatColor.RED + "Psylocybin " + ChatColor.GREEN + "(Shift + RightClick)");
          stack.setItemMeta(meta);
          player.sendMessage(this.plugin.getConfig().getString("Psylocybin.Message").replaceAll("(&([a-f0-9]))", "§$2"));
          // Effects are added in the order written. Each is a different type, so none replaces
          // another within this branch.
          player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 1));
          player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 600, 1));
          player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 600, 1));
          player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
          if (player.getItemInHand().getAmount() == 1) {
            player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
          } else {
            player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
          }
            if (this.plugin.getConfig().getBoolean("Psylocybin.ChanceToDie")) {
              Random r6 = new Random();
              int p6 = r6.nextInt(47);
              if (p6 == 0) {
                player.setHealth(0.0D);
              }
            }
        }
        else {
          // Sapling branch. dat is not checked, so every sapling variant takes this path.
          if (type == Material.SAPLING) {
            player.getItemInHand();
            ItemMeta meta = stack.getItemMeta();
            meta.setDisplayName(ChatColor.RED + "Cannabis " + ChatColor.GREEN + "(Shift + RightClick)");
            stack.setItemMeta(meta);
            player.sendMessage(this.plugin.getConfig().getString("Cannabis.Message").replaceAll("(&([a-f0-9]))", "§$2"));
            // Amplifier 3 gives Regeneration IV and amplifier 2 gives Hunger III, both for 150
            // ticks (7.5 seconds).
            player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 150, 3));
            player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 150, 2));
            // Player.playEffect shows the smoke only to this player, at their location. Other
            // players nearby do not see it.
            event.getPlayer().playEffect(event.getPlayer().getLocation(), Effect.SMOKE, 100);
            player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
            if (player.getItemInHand().getAmount() == 1) {
              player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
            } else {
              player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
            }
              if (this.plugin.getConfig().getBoolean("Cannabis.ChanceToDie")) {
                Random r6 = new Random();
                int p6 = r6.nextInt(47);
                if (p6 == 0) {
                  player.setHealth(0.0D);
                }
              }
          }
          else {
            // Any material other than the ink sack ends the handler here. From this point, each
            // nested branch compares dat to a single data value.
            if (type != Material.INK_SACK) return;
            // the dye's data value selects the item
            if (dat == 4) {
              player.getItemInHand();
              ItemMeta meta = stack.getItemMeta();
              meta.setDisplayName(ChatColor.RED + "Dimethyltryptamine " + ChatColor.GREEN + "(Shift + RightClick)");
              stack.setItemMeta(meta);
              player.sendMessage(this.plugin.getConfig().getString("Dimethyltryptamine.Message").replaceAll("(&([a-f0-9]))", "§$2"));
              // Blindness II and Regeneration III, each for 150 ticks.
              player.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 150, 1));
              player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 150, 2));
              player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
              if (player.getItemInHand().getAmount() == 1) {
                player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
              } else {
                player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
              }
                if (this.plugin.getConfig().getBoolean("Dimethyltryptamine.ChanceToDie")) {
                  Random r6 = new Random();
                  int p6 = r6.nextInt(47);
                  if (p6 == 0) {
                    player.setHealth(0.0D);
                  }
                }
            } else {
              // Data value 8. This is the branch with the most effects: six different types, each
              // at level II for 150 ticks.
              if (dat == 8) {
                player.getItemInHand();
                ItemMeta meta = stack.getItemMeta();
                meta.setDisplayName(ChatColor.RED + "BathSalts " + ChatColor.GREEN + "(Shift + RightClick)");
                stack.setItemMeta(meta);
                player.sendMessage(this.plugin.getConfig().getString("BathSalts.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                // Poison and Regeneration do not appear together here, so the Poison runs its full
                // 7.5 seconds with no healing effect added by this branch.
                player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 150, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 150, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 150, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 150, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 150, 1));
                player.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 150, 1));
                player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                if (player.getItemInHand().getAmount() == 1) {
                  player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                } else {
                  player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                }
                  if (this.plugin.getConfig().getBoolean("BathSalts.ChanceToDie")) {
                    Random r6 = new Random();
                    int p6 = r6.nextInt(47);
                    if (p6 == 0) {
                      player.setHealth(0.0D);
                    }
                  }
              } else {
                // Data value 2. It gives Hunger III, Speed IV and Regeneration II, each for 150
                // ticks.
                if (dat == 2) {
                  player.getItemInHand();
                  ItemMeta meta = stack.getItemMeta();
                  meta.setDisplayName(ChatColor.RED + "Spice-K-2 " + ChatColor.GREEN + "(Shift + RightClick)");
                  stack.setItemMeta(meta);
                  player.sendMessage(this.plugin.getConfig().getString("Spice-K-2.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                  player.addPotionEffect(new PotionEffect(PotionEffectType.HUNGER, 150, 2));
                  player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 150, 3));
                  player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 150, 1));
                  player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                  if (player.getItemInHand().getAmount() == 1) {
                    player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                  } else {
                    player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                  }
                    if (this.plugin.getConfig().getBoolean("Spice-K-2.ChanceToDie")) {
                      Random r6 = new Random();
                      int p6 = r6.nextInt(47);
                      if (p6 == 0) {
                        player.setHealth(0.0D);
                      }
                    }
                } else {
                  // Data value 13.
                  if (dat == 13) {
                    player.getItemInHand();
                    ItemMeta meta = stack.getItemMeta();
                    meta.setDisplayName(ChatColor.RED + "Prozac " + ChatColor.GREEN + "(Shift + RightClick)");
                    stack.setItemMeta(meta);
                    player.sendMessage(this.plugin.getConfig().getString("Prozac.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                    // Wither III for 1800 ticks (90 seconds). Health is then set to 15.0,
                    // regardless of what it was before.
                    player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 1800, 2));
                    player.setHealth(15.0D);
                    player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                    if (player.getItemInHand().getAmount() == 1) {
                      player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                    } else {
                      player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                    }
                      if (this.plugin.getConfig().getBoolean("Prozac.ChanceToDie")) {
                        Random r6 = new Random();
                        int p6 = r6.nextInt(47);
                        if (p6 == 0) {
                          player.setHealth(0.0D);
                        }
                      }
                  }
                  else {
                    // Data value 5. This branch applies no potion effects or health change, only
                    // the two messages, the sound and the use of one item.
                    if (dat == 5) {
                      player.getItemInHand();
                      ItemMeta meta = stack.getItemMeta();
                      meta.setDisplayName(ChatColor.RED + "Viagra " + ChatColor.GREEN + "(Shift + RightClick)");
                      stack.setItemMeta(meta);
                      player.sendMessage(this.plugin.getConfig().getString("Viagra.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                      // A fixed dark-red line is sent after the configured message. Unlike the
                      // configured one, it cannot be changed from the config.
                      player.sendMessage(ChatColor.DARK_RED + "You Have Taken Viagra And Now Has A Huge Erection! Oh My!");
                      player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                      if (player.getItemInHand().getAmount() == 1) {
                        player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                      } else {
                        player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                      }
                        if (this.plugin.getConfig().getBoolean("Viagra.ChanceToDie")) {
                          Random r6 = new Random();
                          int p6 = r6.nextInt(47);
                          if (p6 == 0) {
                            player.setHealth(0.0D);
                          }
                        }
                    }
                    else {
                      // Data value 12. It gives Slowness III, Mining Fatigue III and Weakness III,
                      // together with Regeneration II, all for 600 ticks (30 seconds).
                      if (dat == 12) {
                        player.getItemInHand();
                        ItemMeta meta = stack.getItemMeta();
                        meta.setDisplayName(ChatColor.RED + "Somas " + ChatColor.GREEN + "(Shift + RightClick)");
                        stack.setItemMeta(meta);
                        player.sendMessage(this.plugin.getConfig().getString("Somas.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 600, 2));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 600, 2));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 600, 2));
                        player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 600, 1));
                        player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                        if (player.getItemInHand().getAmount() == 1) {
                          player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                        } else {
                          player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                        }
                          if (this.plugin.getConfig().getBoolean("Somas.ChanceToDie")) {
                            Random r6 = new Random();
                            int p6 = r6.nextInt(47);
                            if (p6 == 0) {
                              player.setHealth(0.0D);
                            }
                          }
                      }
                      else {
                        // Data value 9. It gives Confusion II, Wither III, Poison II and Speed
                        // III, each for 600 ticks.
                        if (dat == 9) {
                          player.getItemInHand();
                          ItemMeta meta = stack.getItemMeta();
                          meta.setDisplayName(ChatColor.RED + "Extacy " + ChatColor.GREEN + "(Shift + RightClick)");
                          stack.setItemMeta(meta);
                          player.sendMessage(this.plugin.getConfig().getString("Extacy.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                          player.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, 600, 1));
                          player.addPotionEffect(new PotionEffect(PotionEffectType.WITHER, 600, 2));
                          player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 600, 1));
                          player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 600, 2));
                          player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                          if (player.getItemInHand().getAmount() == 1) {
                            player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                          } else {
                            player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                          }
                            if (this.plugin.getConfig().getBoolean("Extacy.ChanceToDie")) {
                              Random r6 = new Random();
                              int p6 = r6.nextInt(47);
                              if (p6 == 0) {
                                player.setHealth(0.0D);
                              }
                            }
                        }
                        else {
                          // Data value 3. Mining Fatigue II and Haste III are both applied, as two
                          // separate effect types that are active together for 600 ticks.
                          if (dat == 3) {
                            player.getItemInHand();
                            ItemMeta meta = stack.getItemMeta();
                            meta.setDisplayName(ChatColor.RED + "Heroin " + ChatColor.GREEN + "(Shift + RightClick)");
                            stack.setItemMeta(meta);
                            player.sendMessage(this.plugin.getConfig().getString("Heroin.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                            player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 600, 2));
                            player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 600, 1));
                            player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 600, 2));
                            player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                            if (player.getItemInHand().getAmount() == 1) {
                              player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                            } else {
                              player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                            }
                              if (this.plugin.getConfig().getBoolean("Heroin.ChanceToDie")) {
                                Random r6 = new Random();
                                int p6 = r6.nextInt(47);
                                if (p6 == 0) {
                                  player.setHealth(0.0D);
                                }
                              }
                          }
                          else {
                            // Data value 14. It uses the same three effect types as data value 3,
                            // but for 1800 ticks (90 seconds) and with Haste raised to level IV.
                            if (dat == 14) {
                              player.getItemInHand();
                              ItemMeta meta = stack.getItemMeta();
                              meta.setDisplayName(ChatColor.RED + "Hydrocodone " + ChatColor.GREEN + "(Shift + RightClick)");
                              stack.setItemMeta(meta);
                              player.sendMessage(this.plugin.getConfig().getString("Hydrocodone.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                              player.addPotionEffect(new PotionEffect(PotionEffectType.WEAKNESS, 1800, 2));
                              player.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 1800, 1));
                              player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 1800, 3));
                              player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                              if (player.getItemInHand().getAmount() == 1) {
                                player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                              } else {
                                player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                              }
                                if (this.plugin.getConfig().getBoolean("Hydrocodone.ChanceToDie")) {
                                  Random r6 = new Random();
                                  int p6 = r6.nextInt(47);
                                  if (p6 == 0) {
                                    player.setHealth(0.0D);
                                  }
                                }
                            }
                            else {
                              // Data value 7, the last check in the chain. An ink sack with any
                              // other data value falls out of every branch with no rename, message
                              // or use of an item.
                              if (dat == 7) {
                                player.getItemInHand();
                                ItemMeta meta = stack.getItemMeta();
                                meta.setDisplayName(ChatColor.RED + "Methamphetamine " + ChatColor.GREEN + "(Shift + RightClick)");
                                stack.setItemMeta(meta);
                                player.sendMessage(this.plugin.getConfig().getString("Methamphetamine.Message").replaceAll("(&([a-f0-9]))", "§$2"));
                                // Speed IV, Strength II and Poison II, each for 150 ticks.
                                player.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 150, 3));
                                player.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 150, 1));
                                player.addPotionEffect(new PotionEffect(PotionEffectType.POISON, 150, 1));
                                player.getPlayer().playSound(player.getPlayer().getLocation(), Sound.EAT, 2.0F, 2.0F);
                                if (player.getItemInHand().getAmount() == 1) {
                                  player.getInventory().removeItem(new ItemStack[] { player.getInventory().getItemInHand() });
                                } else {
                                  player.getInventory().getItemInHand().setAmount(player.getInventory().getItemInHand().getAmount() - 1);
                                }
                                  // Same death roll as the other branches: with
                                  // "Methamphetamine.ChanceToDie" true, a 1 in 47 draw from
                                  // nextInt(47) sets health to 0.
                                  if (this.plugin.getConfig().getBoolean("Methamphetamine.ChanceToDie")) {
                                    Random r6 = new Random();
                                    int p6 = r6.nextInt(47);
                                    if (p6 == 0) {
                                      player.setHealth(0.0D);
                                    }
                                  }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }
}
