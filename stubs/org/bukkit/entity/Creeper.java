// Bukkit stand-in
package org.bukkit.entity;

import lombok.*;

@Getter @Setter
public class Creeper extends Mob {
	boolean powered;
}
