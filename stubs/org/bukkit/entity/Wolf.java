// Bukkit stand-in
package org.bukkit.entity;

import lombok.*;

@Getter @Setter
public class Wolf extends Ageable implements Tameable {
	boolean tamed;
}
