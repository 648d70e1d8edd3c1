package listener;

import com.LanroNor.select.model.SelectModel;

/**
 * Listener of the country picker (SelectView): an entry was picked, or the pick was cancelled.
 */
public interface EventListener {
    void onCitySelect(SelectModel model);

    void onCancel();
}
