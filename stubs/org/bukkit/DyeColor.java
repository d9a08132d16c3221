// Bukkit stand-in
package org.bukkit;

public enum DyeColor { WHITE, RED }
