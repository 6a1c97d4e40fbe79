// Stand-in Bukkit server: loads plugin.yml's plugin, runs typed lines such as "Ann rtp".
package org.bukkit;

import java.io.File;
import java.util.*;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server implements CommandSender {
  public static Server loading;
  public final Map<String, Command> commands = new HashMap<>();
  public File folder;
  final Economy economy;
  JavaPlugin plugin;
  public Server(File plugins, Economy economy) { folder = plugins; this.economy = economy; }
  public Server getPluginManager() { return this; }
  public Server getServicesManager() { return this; }
  /**
   * Any name gives the Economy object here, or null when there is none; Bukkit's PluginManager
   * returns the plugin of that name, or null if none is loaded.
   */
  public Object getPlugin(String name) { return economy; }
  public <T> RegisteredServiceProvider<T> getRegistration(Class<T> type) { return economy == null ? null : new RegisteredServiceProvider<>((T) economy); }
  public CommandSender getConsoleSender() { return this; }
  public void sendMessage(String m) { System.out.println(m); }
  public void disablePlugin(JavaPlugin p) { if (plugin != null) { plugin = null; p.onDisable(); } }
  public synchronized void load() throws Exception {
    Map<String, Map<String, ?>> yml = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
    folder = new File(folder, "" + yml.get("name"));
    yml.get("commands").keySet().forEach(n -> commands.put(n, new Command(n)));
    loading = this;
    plugin = (JavaPlugin) Class.forName("" + yml.get("main")).getConstructor().newInstance();
    plugin.onEnable();
  }
  public synchronized void dispatch(String line) {
    String[] w = line.split(" ");
    CommandSender s = w[0].equals("console") ? this : new Player(w[0]);
    Command c = commands.get(w[1]);
    if (plugin != null && c != null && !plugin.onCommand(s, c, w[1], Arrays.copyOfRange(w, 2, w.length))) s.sendMessage("Usage: /" + w[1]);
  }
  public static void main(String[] args) throws Exception {
    Server s = new Server(new File("plugins"), args.length > 0 ? new Economy(Double.parseDouble(args[0])) : null);
    s.load();
    for (Scanner in = new Scanner(System.in); in.hasNextLine();) s.dispatch(in.nextLine());
    s.disablePlugin(s.plugin);
  }
}
