package events;

/** Album event: select (or clear) all files of the tab of this type. */
public class SelectAllPhotoEvent extends AlbumEvent {
    public SelectAllPhotoEvent(int type) {
        super(type);
    }
}
