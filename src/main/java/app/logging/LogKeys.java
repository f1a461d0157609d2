package app.logging;

// A set of log keys
public class LogKeys {
	/**
	 * Not final, so readers see whatever was last assigned.
	 */
	public static String LEVEL_KEY = "level";
}
