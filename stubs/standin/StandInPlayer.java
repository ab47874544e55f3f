// Stand-in for a player on the stand-in server, and for its inventory: one slot, the hand. It
// records what the plugin gives it.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;

public class StandInPlayer
  implements Player, PlayerInventory
{
  public boolean sneaking;
  public ItemStack hand;
  public double health = 20.0D;
  public final List<String> messages = new ArrayList<String>();
  public final List<PotionEffect> potionEffects = new ArrayList<PotionEffect>();
  public final List<Sound> sounds = new ArrayList<Sound>();
  public final List<Effect> effects = new ArrayList<Effect>();

  // clears the records before the next interaction
  public void forget() {
    this.messages.clear();
    this.potionEffects.clear();
    this.sounds.clear();
    this.effects.clear();
  }

  public Player getPlayer() {
    return this;
  }

  public boolean isSneaking() {
    return this.sneaking;
  }

  public ItemStack getItemInHand() {
    return this.hand;
  }

  public PlayerInventory getInventory() {
    return this;
  }

  public Location getLocation() {
    return new Location();
  }

  public void sendMessage(String message) {
    this.messages.add(message);
  }

  public boolean addPotionEffect(PotionEffect effect) {
    return this.potionEffects.add(effect);
  }

  public void playSound(Location location, Sound sound, float volume, float pitch) {
    this.sounds.add(sound);
  }

  public void playEffect(Location location, Effect effect, int data) {
    this.effects.add(effect);
  }

  /**
   * This takes any value, whereas Bukkit rejects health below 0 or above the maximum.
   */
  public void setHealth(double health) {
    this.health = health;
  }

  // A stack of the same type and data as the hand's takes its amount from the hand, and an
  // emptied hand holds nothing. Anything else is given back.
  public HashMap<Integer, ItemStack> removeItem(ItemStack... items) {
    HashMap<Integer, ItemStack> left = new HashMap<Integer, ItemStack>();
    for (int i = 0; i < items.length; i++) {
      ItemStack item = items[i];
      if ((this.hand != null) && (this.hand.getType() == item.getType()) && (this.hand.getDurability() == item.getDurability()) && (this.hand.getAmount() >= item.getAmount())) {
        this.hand.setAmount(this.hand.getAmount() - item.getAmount());
        if (this.hand.getAmount() == 0) {
          this.hand = null;
        }
      } else {
        left.put(i, item);
      }
    }
    return left;
  }
}
