package events;

/** Event posted by the media viewer after it deleted the file at this list position. */
public class MediaDeleteEvent {
    private final int position;

    public MediaDeleteEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
