// Stand-in for Bukkit's BukkitRunnable: a timer, a tick being 50 ms, under the server's lock.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
  public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
    new Timer(true).schedule(new TimerTask() {
      public void run() { synchronized (plugin.getServer()) { BukkitRunnable.this.run(); } }
    }, delay * 50, period * 50);
  }
}
