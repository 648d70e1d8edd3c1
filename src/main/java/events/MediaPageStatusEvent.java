package events;

/** Album event: the media tabs switch between browsing (0) and edit mode (any other value). */
public class MediaPageStatusEvent {
    private final int state;

    public MediaPageStatusEvent(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
