package events;

/**
 * Base of the album events (delete, select all, share) posted by the album screen to its media
 * tabs; type names the tab the event is meant for, which each tab checks in checkType.
 */
public class AlbumEvent {
    public int type;

    public AlbumEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
