// Bukkit stand-in
package org.bukkit.entity;

import lombok.*;

@Getter @Setter
public class Slime extends Mob {
	int size = 1;
}
