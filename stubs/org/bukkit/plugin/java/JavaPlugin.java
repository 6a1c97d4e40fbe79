// Stand-in for Bukkit's JavaPlugin: made by the server, config.yml in its data folder.
package org.bukkit.plugin.java;

import java.io.*;
import org.bukkit.Server;
import org.bukkit.command.*;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
  final Server server = Server.loading;
  final File file = new File(server.folder, "config.yml");
  final FileConfiguration config = new FileConfiguration();
  { try { config.putAll(new Yaml().load(new FileReader(file))); } catch (IOException e) {} }
  public Server getServer() { return server; }
  public Command getCommand(String name) { return server.commands.get(name); }
  public FileConfiguration getConfig() { return config; }
  public void saveConfig() {
    file.getParentFile().mkdirs();
    // Writes each entry as a plain "key: value" line, where Bukkit serialises the config through
    // YAML dumping.
    try (PrintWriter w = new PrintWriter(file)) { config.forEach((k, v) -> w.println(k + ": " + v)); } catch (IOException e) { throw new UncheckedIOException(e); }
  }
  public void onEnable() {}
  public void onDisable() {}
  public boolean onCommand(CommandSender s, Command c, String l, String[] a) { return false; }
}
