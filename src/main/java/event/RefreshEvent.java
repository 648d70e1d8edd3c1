package event;

/**
 * EventBus event without data: the share list changed (a share was added, edited, deleted or a
 * device transferred), so the share screens load it again.
 */
public class RefreshEvent {
}
