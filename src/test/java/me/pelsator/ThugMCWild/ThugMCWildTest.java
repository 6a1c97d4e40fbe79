/*
 * Drives the plugin through the stub server with console output captured, and checks paid
 * teleports, the cooldown, refusals, the missing-Vault case and the config written on first start.
 * Each test gets a fresh nanoTime folder.
 */
package me.pelsator.ThugMCWild;

import static org.junit.Assert.*;
import java.io.*;
import java.nio.file.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.*;
import org.bukkit.entity.Player;
import org.junit.Test;

public class ThugMCWildTest {
  Path config = Path.of("target/" + System.nanoTime() + "/ThugMCWild/config.yml");
  Economy econ = new Economy(100);

  // An empty line waits 1.2 seconds.
  String run(String... lines) throws Exception {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    System.setOut(new PrintStream(out, true));
    Server s = new Server(config.getParent().getParent().toFile(), econ);
    s.load();
    // Each call builds and loads a new server, so the plugin re-reads config.yml. A 1.2 s pause
    // outlasts the 1-second cooldown set below.
    for (String l : lines) if (l.isEmpty()) Thread.sleep(1200); else s.dispatch(l);
    return out.toString();
  }

  @Test public void paidTeleportThenCooldown() throws Exception {
    run();
    Files.writeString(config, "Cooldown: 1\nPricePerTP: 40");
    String o = run("", "Ann rtp", "Ann wild", "", "Ann tmcrtp");
    String[] c = o.split("Ann is at ")[1].split("\\s");
    assertEquals(Material.AIR, new Location(null, Double.valueOf(c[0]), Double.valueOf(c[1]), Double.valueOf(c[2])).getType());
    // Starting from 100, rtp is charged 40. The wild that follows at once gets the seconds
    // message, and tmcrtp, after the pause, pays 40 again.
    assertTrue(o.matches("(?s).*at (-10000|-?\\d{1,4})\\.0 \\S+ (-10000|-?\\d{1,4})\\.0\n.*costs: 40.0\n.*1 seconds!\n.*costs: 40.0\n"));
  }

  @Test public void refusals() throws Exception {
    econ.withdrawPlayer(new Player("Bob"), 1);
    assertTrue(run("console rtp", "Bob rtp", "Ann farwild").matches("(?s).*be a player.*No money.*"));
    // Bob's 99 is below the default price of 100, so nothing is taken; Ann's farwild cost her the
    // full 100.
    assertEquals(99, econ.getBalance(new Player("Bob")), 0);
    assertEquals(0, econ.getBalance(new Player("Ann")), 0);
  }

  @Test public void noVault() throws Exception {
    econ = null;
    assertTrue(run("Ann rtp").matches("(?s).*Vault missing.*disabled\\s*"));
  }

  @Test public void firstStartWritesDefaults() throws Exception {
    run();
    assertEquals("Cooldown: 60\nPricePerTP: 100.0\n", Files.readString(config));
  }
}
