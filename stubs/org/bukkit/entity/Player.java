// Stand-in for Bukkit's Player, known by its name.
package org.bukkit.entity;

import java.util.UUID;
import org.bukkit.*;
import org.bukkit.command.CommandSender;

public record Player(String name) implements CommandSender {
  public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
  public World getWorld() { return new World(); }
  /**
   * Prints the target instead of moving; Bukkit's teleport returns a boolean.
   */
  public void teleport(Location l) { System.out.println(name + " is at " + l); }
  public void sendMessage(String m) { System.out.println(name + ": " + m); }
}
