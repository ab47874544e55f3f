// Stand-in for Bukkit's API: the base of a plugin's main class, with its server and its config.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin
  implements Plugin
{
  private Server server;
  private File configFile;
  private FileConfiguration config;

  // The server calls this before onEnable, as Bukkit's plugin loader does.
  public final void init(Server server, File dataFolder) {
    this.server = server;
    this.configFile = new File(dataFolder, "config.yml");
  }

  public Server getServer() {
    return this.server;
  }

  public void onEnable() {
  }

  // Read once, on the first call. A key missing from the data folder's config.yml falls back to
  // the bundled one, and a missing file leaves the bundled values.
  public FileConfiguration getConfig() {
    if (this.config == null) {
      Yaml yaml = new Yaml();
      FileConfiguration bundled = new FileConfiguration(yaml.load(bundledConfig()), null);
      try (InputStream in = new FileInputStream(this.configFile)) {
        // A file that is not valid YAML throws from here, whereas Bukkit logs the error and keeps
        // the bundled values.
        this.config = new FileConfiguration(yaml.load(in), bundled);
      } catch (IOException e) {
        this.config = bundled;
      }
    }
    return this.config;
  }

  // copies the bundled config.yml only when the data folder has none
  public void saveDefaultConfig() {
    if (!this.configFile.exists()) {
      this.configFile.getParentFile().mkdirs();
      try (InputStream in = bundledConfig()) {
        Files.copy(in, this.configFile.toPath());
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
    }
  }

  private InputStream bundledConfig() {
    return getClass().getClassLoader().getResourceAsStream("config.yml");
  }
}
