/*
 * Runs the plugin end to end and checks the results. Each test starts it in a fresh folder,
 * optionally after writing a config.yml, and then fires single interact events through use().
 * use() replaces the hand stack and clears the player's records before each event, so the
 * assertions see only that one interaction. Health and the hand are not reset by use(), so they
 * carry over between uses within one test unless the test resets them.
 */
package com.dorneza.dailydose;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;
import standin.StandInServer;

/**
 * Each test starts the plugin from plugin.yml on the stand-in server, as a server would, and
 * hands its listener interact events from a stand-in player.
 */
public class DailyDoseTest
{
  /**
   * JUnit gives each test method its own empty folder. It also creates a new test instance per
   * method, so the server and player fields start fresh for every test.
   */
  @TempDir
  File plugins;

  private StandInServer server;
  private final StandInPlayer player = new StandInPlayer();

  // a config.yml in the data folder before the plugin starts
  private void writeConfig(String yaml) throws Exception {
    // The folder is created first because Files.write does not create parent folders.
    // saveDefaultConfig then finds the file and leaves it as written.
    new File(this.plugins, "DailyDose").mkdirs();
    Files.write(new File(this.plugins, "DailyDose/config.yml").toPath(), yaml.getBytes(StandardCharsets.UTF_8));
  }

  private void start() throws Exception {
    this.server = new StandInServer(this.plugins);
    this.server.loadPlugin();
  }

  // one interaction with a new stack in the hand, or none when type is null
  private void use(Action action, boolean sneaking, Material type, int data, int amount) throws Exception {
    this.player.sneaking = sneaking;
    // The short cast matches ItemStack's data-value parameter. A null type leaves the hand empty,
    // which covers the empty-handed case.
    this.player.hand = (type == null) ? null : new ItemStack(type, amount, (short) data);
    // Records are cleared before the event, so the assertions after it see only this interaction's
    // messages, effects and sounds.
    this.player.forget();
    this.server.callEvent(new PlayerInteractEvent(this.player, action));
  }

  @Test
  public void startWritesTheConfigAndRegistersTheListener() throws Exception {
    start();
    // The bundled config is read from the class path and must match the written file byte for
    // byte, which shows that saveDefaultConfig copied it unchanged.
    byte[] bundled = Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI()));
    assertArrayEquals(bundled, Files.readAllBytes(new File(this.plugins, "DailyDose/config.yml").toPath()));
    // A sneaking right click with a bone gives the default Cocain message, which proves the
    // listener was registered during start().
    use(Action.RIGHT_CLICK_AIR, true, Material.BONE, 0, 1);
    assertEquals(Arrays.asList("§aYou took Cocain."), this.player.messages);
  }

  @Test
  public void eachItemGivesItsNameMessageEffectsAndHealth() throws Exception {
    start();
    // material, data value, name, potion effect types, health after a use from 5
    Object[][] items = {
      { Material.BONE, 0, "Cocain", "[SPEED, INCREASE_DAMAGE]", 5.0D },
      { Material.CACTUS, 0, "Peyote", "[CONFUSION]", 20.0D },
      { Material.BROWN_MUSHROOM, 0, "Psylocybin", "[SPEED, REGENERATION, CONFUSION]", 5.0D },
      { Material.SAPLING, 0, "Cannabis", "[REGENERATION, HUNGER]", 5.0D },
      { Material.INK_SACK, 4, "Dimethyltryptamine", "[BLINDNESS, REGENERATION]", 5.0D },
      { Material.INK_SACK, 8, "BathSalts", "[CONFUSION, SPEED, INCREASE_DAMAGE, JUMP, POISON, NIGHT_VISION]", 5.0D },
      { Material.INK_SACK, 2, "Spice-K-2", "[HUNGER, SPEED, REGENERATION]", 5.0D },
      { Material.INK_SACK, 13, "Prozac", "[WITHER]", 15.0D },
      { Material.INK_SACK, 5, "Viagra", "[]", 5.0D },
      { Material.INK_SACK, 12, "Somas", "[SLOW, SLOW_DIGGING, WEAKNESS, REGENERATION]", 5.0D },
      { Material.INK_SACK, 9, "Extacy", "[CONFUSION, WITHER, POISON, SPEED]", 5.0D },
      { Material.INK_SACK, 3, "Heroin", "[WEAKNESS, SLOW_DIGGING, FAST_DIGGING]", 5.0D },
      { Material.INK_SACK, 14, "Hydrocodone", "[WEAKNESS, SLOW_DIGGING, FAST_DIGGING]", 5.0D },
      { Material.INK_SACK, 7, "Methamphetamine", "[SPEED, INCREASE_DAMAGE, POISON]", 5.0D },
    };
    // Each row uses a stack of 2, so one item stays in the hand after the use and its display name
    // can still be read; with 1 the hand would become null.
    for (Object[] item : items) {
      String name = (String) item[2];
      // Health is reset to 5 before every use, so the last column can tell a set value (Peyote 20,
      // Prozac 15) from an untouched 5.
      this.player.health = 5.0D;
      use(Action.RIGHT_CLICK_AIR, true, (Material) item[0], (int) item[1], 2);
      // The trailing name argument labels a failing assertion with the item it belongs to.
      assertEquals("§c" + name + " §a(Shift + RightClick)", this.player.hand.getItemMeta().getDisplayName(), name);
      assertEquals("§aYou took " + name + ".", this.player.messages.get(0), name);
      List<PotionEffectType> types = new ArrayList<PotionEffectType>();
      for (PotionEffect effect : this.player.potionEffects) {
        types.add(effect.getType());
      }
      // The types are compared as one list string, so both their order and their count must match,
      // for example Heroin's WEAKNESS, SLOW_DIGGING, FAST_DIGGING.
      assertEquals(item[3], types.toString(), name);
      assertEquals((double) item[4], this.player.health, name);
      assertEquals(Arrays.asList(Sound.EAT), this.player.sounds, name);
      // only Cannabis smokes, and only Viagra sends a second message
      assertEquals(name.equals("Cannabis") ? Arrays.asList(Effect.SMOKE) : Arrays.asList(), this.player.effects, name);
      assertEquals(name.equals("Viagra") ? 2 : 1, this.player.messages.size(), name);
    }
  }

  @Test
  public void aStackOfOneIsRemovedAndALargerStackLosesOne() throws Exception {
    start();
    // A block click counts like an air click. A stack of 1 is gone afterwards, leaving the hand
    // null, while a stack of 2 drops to 1.
    use(Action.RIGHT_CLICK_BLOCK, true, Material.CACTUS, 0, 1);
    assertNull(this.player.hand);
    use(Action.RIGHT_CLICK_BLOCK, true, Material.CACTUS, 0, 2);
    assertEquals(1, this.player.hand.getAmount());
  }

  @Test
  public void nothingHappensWithoutSneakingARightClickAndAListedItem() throws Exception {
    start();
    // INK_SACK with data 1 is not in the item table, which shows that the data value, not just the
    // material, decides whether an item counts.
    Object[][] cases = {
      { Action.RIGHT_CLICK_AIR, false, Material.BONE, 0 },
      { Action.LEFT_CLICK_AIR, true, Material.BONE, 0 },
      { Action.LEFT_CLICK_BLOCK, true, Material.BONE, 0 },
      { Action.PHYSICAL, true, Material.BONE, 0 },
      { Action.RIGHT_CLICK_AIR, true, null, 0 },
      { Action.RIGHT_CLICK_AIR, true, Material.AIR, 0 },
      { Action.RIGHT_CLICK_AIR, true, Material.STONE, 0 },
      { Action.RIGHT_CLICK_AIR, true, Material.INK_SACK, 1 },
    };
    // Every case uses a stack of 1, so an amount still at 1 afterwards shows that no item was
    // taken.
    for (Object[] c : cases) {
      use((Action) c[0], (boolean) c[1], (Material) c[2], (int) c[3], 1);
      assertTrue(this.player.messages.isEmpty() && this.player.potionEffects.isEmpty() && this.player.sounds.isEmpty(), Arrays.toString(c));
      // The case with a null type has no stack, so only the records are checked for it.
      assertTrue((c[2] == null) || (this.player.hand.getAmount() == 1), Arrays.toString(c));
    }
  }

  @Test
  public void messagesComeFromTheConfigWithLowercaseColourCodesTranslated() throws Exception {
    // Cocain's value is a plain string, while Peyote's sits under a Message key. Only lowercase
    // colour codes such as &a and &9 become §; the uppercase &A and the format code &l stay as
    // typed.
    writeConfig("Cocain: '&aHi &A &l &9'\nPeyote:\n  Message: '&bPeyote here'\n");
    start();
    use(Action.RIGHT_CLICK_AIR, true, Material.BONE, 0, 1);
    assertEquals(Arrays.asList("§aHi &A &l §9"), this.player.messages);
    use(Action.RIGHT_CLICK_AIR, true, Material.CACTUS, 0, 1);
    assertEquals(Arrays.asList("§bPeyote here"), this.player.messages);
  }

  @Test
  public void chanceToDieKillsWithinBoundedUsesWhenSwitchedOn() throws Exception {
    // ChanceToDie is switched on both at the top level and in Peyote's own section.
    writeConfig("ChanceToDie: true\nPeyote:\n  ChanceToDie: true\n");
    start();
    // 1 in 47 a use: 2000 uses all miss with a chance below 1e-18
    for (int i = 0; (i < 2000) && (this.player.health > 0); i++) {
      use(Action.RIGHT_CLICK_AIR, true, Material.BONE, 0, 1);
    }
    assertEquals(0.0D, this.player.health);
    // Peyote sets health to 20 before its roll
    for (int i = 0; (i < 2000) && ((i == 0) || (this.player.health > 0)); i++) {
      // i == 0 forces at least one use, because health is still 0 from the Cocain loop when this
      // loop begins.
      use(Action.RIGHT_CLICK_AIR, true, Material.CACTUS, 0, 2);
    }
    assertEquals(0.0D, this.player.health);
  }

  @Test
  public void chanceToDieNeverKillsWhenSwitchedOff() throws Exception {
    start();
    // With the default config, Cocain leaves health at 20 and Peyote sets it to 20, so any roll
    // that killed would show as a lower value.
    for (int i = 0; i < 500; i++) {
      use(Action.RIGHT_CLICK_AIR, true, Material.BONE, 0, 1);
      use(Action.RIGHT_CLICK_AIR, true, Material.CACTUS, 0, 2);
      assertEquals(20.0D, this.player.health);
    }
  }
}
