// Stand-in for android-wheel 1.x (kankan.wheel.widget, not served): WheelAdapter, the items a wheel view shows, as
// text, by index.
package kankan.wheel.widget;

public interface WheelAdapter {

    int getItemsCount();

    String getItem(int index);

    /** Length of the longest item, or -1 when unknown; the wheel sizes itself by it. */
    int getMaximumLength();
}
