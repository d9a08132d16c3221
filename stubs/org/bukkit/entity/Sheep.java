// Bukkit stand-in
package org.bukkit.entity;

import lombok.*;
import org.bukkit.DyeColor;

@Getter @Setter
public class Sheep extends Ageable {
	DyeColor color = DyeColor.WHITE;
}
