package app.util;

/**
 * Cloud settings of the app: the port of the server lookup, the app key and secret the cloud
 * knows the app by, the web pages' base address, and customHost, the pay server "host:port" set
 * from the server lookup's answer.
 */
public class ServerConfig {
    public static int serverPort = 6203;
    public static String appKey = "vmycam-app-key";
    public static String appSecret = "vmycam-app-secret";
    public static String webUrl = "https://web.camserver.example";
    public static String serverHost = "";
    public static String customHost = "";
    public static boolean secureEnabled = true;
}
