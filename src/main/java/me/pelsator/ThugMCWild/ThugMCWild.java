/*
 * Bukkit plugin that charges players a Vault economy fee to teleport them to a random spot and
 * then holds them to a per-player cooldown. Enabling registers the command, binds the economy
 * provider (disabling the plugin if none is found), copies config defaults and starts a
 * once-per-tick-second task. A command checks the cooldown map, then the balance, picks a
 * location, withdraws the fee and teleports. The timer task shares the cooldown map and counts its
 * entries down.
 */
package me.pelsator.ThugMCWild;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.EconomyResponse;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ThugMCWild extends JavaPlugin {


    /**
     * Set by setupEconomy during enable; stays null if setup fails, and the plugin is then
     * disabled.
     */
    public static Economy econ = null;
    /**
     * Player UUID to remaining cooldown seconds; a player with no entry may teleport.
     */
    public HashMap<UUID, Integer> cdtime = new HashMap<>();
    /**
     * Read once when the plugin object is built, so later config changes do not affect it.
     */
    public int mastercd = getConfig().getInt("Cooldown");

    @Override
    public void onEnable() {
        this.getCommand("thugmcrandomtp").setExecutor(this);
        // Returning early here also skips starting the cooldown task.
        if (!setupEconomy()) {
            System.out.println(ChatColor.RED + "Vault missing plugin could not be loaded.");
            getServer().getPluginManager().disablePlugin(this);
            return;
        }
        loadConfig();
        runnableRunner();
        getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "\n\n\n ThugMCWild has been enabled \n\n\n");
    }
    public void loadConfig(){
        // Writes bundled default values into the config for keys it lacks, then saves them to
        // disk.
        this.getConfig().options().copyDefaults(true);
        saveConfig();
    }

    @Override
    public void onDisable() {

        getServer().getConsoleSender().sendMessage(ChatColor.RED + "\n\n\n ThugMCWild has been disabled \n\n\n");
    }

    public boolean onCommand(CommandSender s, Command cmd, String lbl, String[] args){
        if (s instanceof Player){
            Player p = (Player) s;
            // One handler serves several command names; any other name falls through to return
            // false.
            if (cmd.getName().equalsIgnoreCase("tmcrtp") || cmd.getName().equalsIgnoreCase("thugmcrandomtp") || cmd.getName().equalsIgnoreCase("rtp") || cmd.getName().equalsIgnoreCase("wild") || cmd.getName().equalsIgnoreCase("farwild")){
                if (!cdtime.containsKey(p.getUniqueId())) {
                    if (econ.getBalance(p) >= getConfig().getDouble("PricePerTP")){
                        Random r = new Random();
                        // nextInt(20000) yields 0 to 19999, so after subtracting 10000 each axis
                        // spans -10000 to 9999.
                        double x =  r.nextInt(20000) - 10000;
                        double z =  r.nextInt(20000) - 10000;
                        // The search starts at height 30 and checks only even heights: 30, 32, 34
                        // and so on.
                        double y = 30;
                        Location l = new Location(p.getWorld(), x, y, z);
                        // climb until an air block is found
                        while (l.getBlock().getType() != Material.AIR) {
                            y += 2;
                            l.setY(y);
                        }
                        // The fee is taken only after a location is found; if the withdrawal
                        // fails, the player gets no message and no cooldown.
                        EconomyResponse moneys = econ.withdrawPlayer(p, getConfig().getDouble("PricePerTP"));
                        if (moneys.transactionSuccess()) {
                            p.teleport(l);
                            // The cooldown starts only after a successful payment and teleport.
                            cdtime.put(p.getUniqueId(), mastercd);
                            p.sendMessage(ChatColor.GREEN + "You have been teleported randomly! This costs: "+getConfig().getDouble("PricePerTP"));
                            return true;
                        }
                        return true;
                    }
                    p.sendMessage(ChatColor.RED + "No money, no TP!");
                    return true;
                }
                p.sendMessage(ChatColor.RED + "You cannot do that for another " + ChatColor.DARK_RED  + cdtime.get(p.getUniqueId()) + " seconds!");
                return true;
            }
        }else{
            s.sendMessage(ChatColor.RED + "You must be a player to use this command!");
            return true;
        }
        return false;
    }
    private boolean setupEconomy() {
        if (getServer().getPluginManager().getPlugin("Vault") == null){
            return false;
        }
        RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
        if (rsp == null) {
            return false;
        }
        econ = rsp.getProvider();
        if (econ != null){
            return true;
        }else{
            return false;
        }
        
    }
    public void runnableRunner(){
        BukkitRunnable coolDowns = new BukkitRunnable() {
            @Override
            public void run() {
                //cooldowns
                if (cdtime.isEmpty()){
                    return;
                }
                // Iterates over a copy of the keys so entries can be removed inside the loop
                // without a ConcurrentModificationException.
                for (UUID uuid : new ArrayList<>(cdtime.keySet())){
                    int timeleft = cdtime.get(uuid);
                    // With a cooldown of 3, successive runs store 2, then 1, then remove the
                    // entry.
                    if (timeleft <= 1){
                        cdtime.remove(uuid);
                    }
                    else {
                        cdtime.put(uuid, timeleft - 1);
                    }
                }
            }
        };
        // Runs every 20 ticks, about once a second at normal tick rate, so cooldown values count
        // seconds; an entry is removed on the run that would bring it to 0.
        coolDowns.runTaskTimer(this, 0L, 20L);
    }
}
