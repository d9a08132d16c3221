// Bukkit stand-in
package org.bukkit.event;

import org.bukkit.Bukkit;

public class HandlerList {
	public static void unregisterAll(Listener l) { Bukkit.getPluginManager().listeners.remove(l); }
}
