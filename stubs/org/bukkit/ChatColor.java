// Stand-in for Bukkit's API: the chat colours the plugin uses.
package org.bukkit;

public enum ChatColor
{
  RED('c'), GREEN('a'), DARK_RED('4');

  private final char code;

  ChatColor(char code)
  {
    this.code = code;
  }

  // the client reads '§' and the code as a colour
  public String toString() {
    return "§" + this.code;
  }
}
