package events;

/** Album event: select (or clear) all files of the tab of this type. */
public class SelectAllPhotoEvent extends MediaFileInfo {
    public SelectAllPhotoEvent(int type) {
        super(type);
    }
}
