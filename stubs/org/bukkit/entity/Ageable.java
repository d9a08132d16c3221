// Bukkit stand-in
package org.bukkit.entity;

import lombok.*;

@Getter
public class Ageable extends Mob {
	boolean adult = true;
	public void setAdult() { adult = true; }
	public void setBaby() { adult = false; }
}
