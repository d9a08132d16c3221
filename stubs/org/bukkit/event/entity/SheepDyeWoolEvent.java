// Bukkit stand-in
package org.bukkit.event.entity;

import lombok.*;
import org.bukkit.entity.*;

@Getter @AllArgsConstructor
public class SheepDyeWoolEvent extends EntityEvent {
	final Sheep entity;
}
