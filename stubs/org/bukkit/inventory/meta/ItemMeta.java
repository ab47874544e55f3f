// Stand-in for Bukkit's API: the extra data of an item stack, here its display name.
package org.bukkit.inventory.meta;

public interface ItemMeta
{
  String getDisplayName();

  void setDisplayName(String name);
}
