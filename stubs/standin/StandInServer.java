// Stand-in for the server that hosts the plugin (not a Minecraft server). It loads the plugin
// named in plugin.yml as a server does and hands interact events to its listeners. Its main reads
// one interaction a line and prints what the player got.
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.potion.PotionEffect;
import org.yaml.snakeyaml.Yaml;

public class StandInServer
  implements Server, PluginManager
{
  private final File pluginsFolder;
  private final List<Listener> listeners = new ArrayList<Listener>();

  public StandInServer(File pluginsFolder)
  {
    this.pluginsFolder = pluginsFolder;
  }

  public PluginManager getPluginManager() {
    return this;
  }

  /**
   * The plugin argument is ignored here. Bukkit ties the listener to the plugin and refuses a
   * plugin that is not enabled.
   */
  public void registerEvents(Listener listener, Plugin plugin) {
    this.listeners.add(listener);
  }

  // Creates the main class that plugin.yml names, gives it the data folder
  // <plugins folder>/<name> and enables it.
  public JavaPlugin loadPlugin() throws ReflectiveOperationException {
    Map<String, Object> description = new Yaml().load(getClass().getClassLoader().getResourceAsStream("plugin.yml"));
    JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
    plugin.init(this, new File(this.pluginsFolder, (String) description.get("name")));
    plugin.onEnable();
    return plugin;
  }

  // Each @EventHandler method of a listener whose parameter takes the event gets it.
  public void callEvent(PlayerInteractEvent event) throws ReflectiveOperationException {
    for (Listener listener : this.listeners) {
      // Only public methods are found here, and priority is ignored. Bukkit also calls non-public
      // handlers and orders them by priority, with MONITOR last.
      for (Method method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && (method.getParameterTypes().length == 1) && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
  }

  public static void main(String[] args) throws Exception {
    StandInServer server = new StandInServer(new File("plugins"));
    server.loadPlugin();
    StandInPlayer player = new StandInPlayer();
    System.out.println("One interaction a line: ACTION SNEAKING [MATERIAL [DATA [AMOUNT]]]");
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
    String line;
    while ((line = in.readLine()) != null) {
      String[] words = line.trim().split("\\s+");
      try {
        Action action = Action.valueOf(words[0]);
        boolean sneaking = Boolean.parseBoolean(words[1]);
        // without a material the stack already in the hand is used again
        if (words.length > 2) {
          player.hand = new ItemStack(Material.valueOf(words[2]), (words.length > 4) ? Integer.parseInt(words[4]) : 1, (words.length > 3) ? Short.parseShort(words[3]) : 0);
        }
        player.sneaking = sneaking;
        player.forget();
        server.callEvent(new PlayerInteractEvent(player, action));
      } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
        System.out.println("Cannot read '" + line + "': " + e);
        continue;
      }
      for (String message : player.messages) {
        System.out.println("message: " + message);
      }
      for (PotionEffect effect : player.potionEffects) {
        System.out.println("potion effect: " + effect.getType() + ", " + effect.getDuration() + " ticks, amplifier " + effect.getAmplifier());
      }
      for (Sound sound : player.sounds) {
        System.out.println("sound: " + sound);
      }
      for (Effect effect : player.effects) {
        System.out.println("effect: " + effect);
      }
      System.out.println("health: " + player.health);
      if ((player.hand == null) || (player.hand.getType() == Material.AIR)) {
        System.out.println("hand: empty");
      } else {
        String name = player.hand.getItemMeta().getDisplayName();
        System.out.println("hand: " + player.hand.getAmount() + " " + player.hand.getType() + ":" + player.hand.getDurability() + ((name == null) ? ", no display name" : ", named " + name));
      }
    }
  }
}
