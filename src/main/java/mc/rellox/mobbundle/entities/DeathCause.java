/*
 * Death causes that Settings.causes can list; get returns the constant with the same name, or
 * null, and its cause must not be null.
 */
package mc.rellox.mobbundle.entities;

import org.bukkit.event.entity.EntityDamageEvent.DamageCause;

public enum DeathCause {
	
	FALL, FIRE, LAVA, DROWNING;
	
	public static DeathCause get(DamageCause cause) {
		
		for(DeathCause c : values()) {
			
			if(c.name().equals(cause.name())) {
				
				return c;
			}
		}
		return null;
	}
}
