/*
 * Handler subclass; the no-argument form binds to the calling thread's Looper, the other to the
 * given one.
 */
package app.ui;

import android.os.Handler;
import android.os.Looper;

public final class MainHandler extends Handler
{
    public MainHandler()
    {
    }

    public MainHandler(Looper looper)
    {
        super(looper);
    }
}
