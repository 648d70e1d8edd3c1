package app.core;

/**
 * node_type values of DevItemInfo.
 */
public class NodeKind {
    public static final int DEVICE = 1;
    public static final int CHANNEL = 2;
}
