// Stand-in for Bukkit's config: its values over the jar's config.yml.
package org.bukkit.configuration.file;

import java.util.*;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends LinkedHashMap<String, Object> {
  final Map<String, Object> defaults = new Yaml().load(getClass().getResourceAsStream("/config.yml"));
  /**
   * A key with neither a value nor a default throws NullPointerException here, where Bukkit
   * returns 0.
   */
  public int getInt(String key) { return ((Number) getOrDefault(key, defaults.get(key))).intValue(); }
  public double getDouble(String key) { return ((Number) getOrDefault(key, defaults.get(key))).doubleValue(); }
  public FileConfiguration options() { return this; }
  public void copyDefaults(boolean copy) { if (copy) defaults.forEach(this::putIfAbsent); }
}
