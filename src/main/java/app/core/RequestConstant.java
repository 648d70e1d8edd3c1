package app.core;

/**
 * Node types of the cloud device tree.
 */
public class RequestConstant {
    public static final int NODE_TYPE_ENTITY = 1;
    public static final int NODE_TYPE_CHANNEL = 2;
}
