// Stand-in for Vault's Economy: balances in memory, all starting the same.
package net.milkbowl.vault.economy;

import java.util.*;
import org.bukkit.entity.Player;

public class Economy {
  final double start;
  final Map<Player, Double> balances = new HashMap<>();
  public Economy(double start) { this.start = start; }
  public double getBalance(Player p) { return balances.getOrDefault(p, start); }
  public EconomyResponse withdrawPlayer(Player p, double amount) {
    boolean ok = amount <= getBalance(p);
    if (ok) balances.put(p, getBalance(p) - amount);
    return new EconomyResponse(ok);
  }
}
