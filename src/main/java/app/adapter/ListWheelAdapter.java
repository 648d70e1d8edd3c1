package app.adapter;

import java.util.List;

/**
 * The simplest adapter for wheel
 * Uses a list of items.
 */
public class ListWheelAdapter<T> implements com.contrarywind.adapter.WheelAdapter {
    /** The list of items */
    public List<T> items;

    public ListWheelAdapter(List<T> items) {
        this.items = items;
    }

    /**
     * Gets items count
     * @return the count of wheel items
     */
    @Override
    public int getItemsCount() {
        return items.size();
    }

    /**
     * Gets a wheel item by index.
     * @param index the item index
     * @return the wheel item or an empty string
     */
    @Override
    public Object getItem(int index) {
        // An out-of-range index yields an empty string rather than throwing.
        if (index >= 0 && index < items.size())
            return items.get(index);
        return "";
    }

    @Override
    public int indexOf(Object o) {
        // Returns -1 when absent; matching uses equals.
        return items.indexOf(o);
    }
}
