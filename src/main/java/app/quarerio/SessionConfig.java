package app.quarerio;

/**
 * Settings of one device session; initialized tells whether the current one has been set up.
 */
public class SessionConfig {
    public static boolean initialized;
}
