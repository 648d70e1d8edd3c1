package event;

/**
 * Posted on the EventBus when a WeChat login returns; the login screen subscribes to it.
 */
public class WeiXinLoginEvent {
}
