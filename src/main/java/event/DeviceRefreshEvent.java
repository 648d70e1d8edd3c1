package event;

/**
 * EventBus event without data: the device list changed (a device was added, deleted or its
 * configuration changed), so the list screens load it again.
 */
public class DeviceRefreshEvent {
}
