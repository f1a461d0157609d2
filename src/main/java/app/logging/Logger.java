package app.logging;

// A logger interface
public interface Logger {
	/**
	 * Each message carries one tag string and an int level.
	 */
	void log (String msg, String tags, int level);
}
