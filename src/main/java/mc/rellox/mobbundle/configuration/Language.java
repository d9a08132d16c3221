/*
 * One shared set of player-facing message texts, read through the static language field.
 */
package mc.rellox.mobbundle.configuration;

public final class Language {
	
	public static final Language language = new Language();
	
	public String permission_tame = "You may not tame this mob.";
	public String permission_name = "You may not name this mob.";
}
