// Stand-in for Bukkit's Location, its own block: solid below a height set by x and z.
package org.bukkit;

public class Location {
  final double x, z;
  double y;
  public Location(World world, double x, double y, double z) { this.x = x; this.y = y; this.z = z; }
  public Location getBlock() { return this; }
  public Material getType() { return y < 60 + Math.abs(x + z) % 40 ? Material.STONE : Material.AIR; }
  public void setY(double y) { this.y = y; }
  public String toString() { return x + " " + y + " " + z; }
}
