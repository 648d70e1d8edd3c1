package events;

/** Album event: delete the selected files of the tab of this type. */
public class DeletePhotoEvent extends AlbumEvent {
    public DeletePhotoEvent(int type) {
        super(type);
    }
}
