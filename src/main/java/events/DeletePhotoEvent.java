package events;

/** Album event: delete the selected files of the tab of this type. */
public class DeletePhotoEvent extends MediaFileInfo {
    public DeletePhotoEvent(int type) {
        super(type);
    }
}
