// Bukkit stand-in
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import lombok.*;
import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	public final List<Listener> listeners = new ArrayList<>();
	public void registerEvents(Listener l, JavaPlugin p) { listeners.add(l); }
	@SneakyThrows
	public void callEvent(Event e) {
		// Handlers run without Bukkit's priority ordering.
		for(Listener l : List.copyOf(listeners)) for(Method m : l.getClass().getDeclaredMethods()) {
			if(m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0] == e.getClass()) { m.setAccessible(true); m.invoke(l, e); }
		}
	}
}
