package events;

/** Album event: share the selected files of the tab of this type. */
public class SharePhotoEvent extends AlbumEvent {
    public SharePhotoEvent(int type) {
        super(type);
    }
}
