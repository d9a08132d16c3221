// Bukkit stand-in
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.*;

@Getter @AllArgsConstructor
public class CreeperPowerEvent extends EntityEvent {
	final Creeper entity;
	final Entity lightning;
}
