/*
 * Callback receiving a start point and a zoom velocity as int pairs.
 */
package app.callback;

public interface PositionListener
{
    void onPosition(int startX, int startY);

    void onZoom(int velocityX, int velocityY);
}
