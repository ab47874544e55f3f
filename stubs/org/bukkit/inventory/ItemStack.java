// Stand-in for Bukkit's API: a stack of items of one type and data value, with a display name.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack
{
  private final Material type;
  private final short durability;
  private int amount;
  private String displayName;

  public ItemStack(Material type, int amount, short durability)
  {
    this.type = type;
    this.amount = amount;
    this.durability = durability;
  }

  public Material getType() {
    return this.type;
  }

  // the data value, which tells the dyes apart
  public short getDurability() {
    return this.durability;
  }

  public int getAmount() {
    return this.amount;
  }

  public void setAmount(int amount) {
    this.amount = amount;
  }

  // a copy: changes reach the stack only through setItemMeta
  public ItemMeta getItemMeta() {
    // This always gives a meta, even for AIR, where Bukkit gives null.
    Meta meta = new Meta();
    meta.displayName = this.displayName;
    return meta;
  }

  public boolean setItemMeta(ItemMeta meta) {
    this.displayName = meta.getDisplayName();
    return true;
  }

  private static class Meta
    implements ItemMeta
  {
    private String displayName;

    public String getDisplayName() {
      return this.displayName;
    }

    public void setDisplayName(String name) {
      this.displayName = name;
    }
  }
}
