// Bukkit stand-in
package org.bukkit.event;

import lombok.*;

@Getter @Setter
public class Event {
	/**
	 * Every event can be cancelled here; in Bukkit only Cancellable events can.
	 */
	boolean cancelled;
}
