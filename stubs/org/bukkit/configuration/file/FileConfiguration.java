// Stand-in for Bukkit's API: the values read from a config.yml, over defaults.
package org.bukkit.configuration.file;

import java.util.Map;

public class FileConfiguration
{
  private final Map<?, ?> values;
  private final FileConfiguration defaults;

  public FileConfiguration(Map<?, ?> values, FileConfiguration defaults)
  {
    this.values = values;
    this.defaults = defaults;
  }

  public String getString(String path) {
    Object value = get(path);
    return (value == null) ? null : value.toString();
  }

  // false for a missing value, or one that is not true or false
  public boolean getBoolean(String path) {
    return Boolean.TRUE.equals(get(path));
  }

  // '.' separates sections, as in Bukkit; a missing key is looked up in the defaults
  private Object get(String path) {
    Object value = this.values;
    for (String key : path.split("\\.")) {
      value = (value instanceof Map) ? ((Map<?, ?>) value).get(key) : null;
    }
    if ((value == null) && (this.defaults != null)) {
      return this.defaults.get(path);
    }
    return value;
  }
}
