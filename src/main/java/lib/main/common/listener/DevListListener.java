package lib.main.common.listener;

/**
 * A listener that the old device-list screen (VMyCam1214FgDevListManager) keeps and hands out
 * (setListener/getListener); nothing calls a member of it.
 */
public interface DevListListener {
}
