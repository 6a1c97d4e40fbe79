// Stand-in for Bukkit's Command: it runs in the plugin declaring it.
package org.bukkit.command;

public record Command(String getName) { public void setExecutor(Object executor) {} }
