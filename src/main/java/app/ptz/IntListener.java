/*
 * Callback pair for starting and stopping an action, each passed a speed.
 */
package app.ptz;

public interface IntListener
{
    // 开始,停止

    /**
     * 在开始的时候,需要指定开始的时候的速度大小.
     */
    void onStart(int speed);

    void onStop(int speed);
}
