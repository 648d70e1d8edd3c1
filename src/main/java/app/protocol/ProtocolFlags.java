package app.protocol;

/**
 * Custom flags handed to the P2P protocol library at start (SLinkLibProtocol.customFlagList).
 * The app sets none.
 */
public class ProtocolFlags {
    public static String[] customFlags = new String[0];
}
