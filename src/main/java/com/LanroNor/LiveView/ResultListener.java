/*
 * Callback that delivers a result either as a boxed Integer or as text.
 */
package com.LanroNor.LiveView;

public interface ResultListener {
    void onValue(Integer num);

    void onText(String text);

}
