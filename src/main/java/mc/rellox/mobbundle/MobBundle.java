/*
 * Plugin entry point: onEnable stores the static instance, then sets up Events, refreshes its item
 * multiplier and starts SpawningManager, in that order; instance() returns null until then.
 */
package mc.rellox.mobbundle;

import mc.rellox.mobbundle.entities.Events;
import mc.rellox.mobbundle.entities.SpawningManager;

import org.bukkit.plugin.java.JavaPlugin;

public final class MobBundle extends JavaPlugin {
	
	private static MobBundle instance;
	
	public static MobBundle instance() {
		
		return instance;
	}
	
	@Override
	public void onEnable() {
		
		instance = this;
		Events.initialize();
		Events.ITEM_MULTIPLIER.update();
		SpawningManager.initialize();
	}
}
