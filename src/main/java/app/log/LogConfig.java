package app.log;

/**
 * Settings of the SDK's device log: enabled turns it on, limit is the most lines kept.
 */
public class LogConfig {
    public static boolean enabled = true;
    public static int limit = 5000;
}
