/*
 * Presents the consecutive integers from start to end inclusive as wheel items, mapping an index
 * to start plus index and a value back to its index.
 */
package app.adapter;

/**
 * 数字类型使用
 */


public class RangeWheelAdapter implements com.contrarywind.adapter.WheelAdapter  {
    /** The min value */
    public int start;
    /** The max value */
    public int end;

    public RangeWheelAdapter(int start, int end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public int getItemsCount() {
        // Both ends count, so start 3 and end 7 gives 5 items.
        return end - start + 1;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return start + index;
        }
        return 0;
    }

    @Override
    public int indexOf(Object o) {
        try {
            // Unboxes an Integer; null or any other type throws and yields -1.
            return (int) o - start;
        } catch (Exception e) {
            return -1;
        }
    }
}
