// Bukkit stand-in
package org.bukkit;

public enum Particle { VILLAGER_HAPPY, SMOKE_NORMAL }
