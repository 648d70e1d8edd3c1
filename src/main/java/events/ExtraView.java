package events;

/** Album event: share the selected files of the tab of this type. */
public class ExtraView extends MediaFileInfo {
    public ExtraView(int type) {
        super(type);
    }
}
