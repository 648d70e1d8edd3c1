package db;

/**
 * Push settings of the app: whether Firebase (true) or GeTui (false) supplies the push token, and
 * the token it supplied.
 */
public class App {
    public static boolean useFcm;
    public static String pushToken;
}
