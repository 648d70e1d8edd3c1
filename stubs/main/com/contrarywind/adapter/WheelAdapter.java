// Stand-in for the wheel adapter interface of WheelView (com.contrarywind:wheelview, not served): the items a wheel
// shows, by index.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
