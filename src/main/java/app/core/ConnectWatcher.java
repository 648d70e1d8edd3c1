/*
 * Runs a background polling thread that, every two seconds, starts a connection attempt once
 * ClientCore.serverHost is non-empty and no attempt is outstanding. The loop only decides and
 * posts a message. The handler runs on the looper of the thread that built the watcher and calls
 * ClientApi: LAN mode when NetworkUtil reports no network, a user connection otherwise. The
 * pending flag links the two sides: run sets it before posting and each completion callback clears
 * it, so attempts do not overlap.
 */
package app.core;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

public class ConnectWatcher extends Thread {

    public boolean running = true;
    /**
     * Set by run before a message is posted and cleared by whichever ClientApi callback answers;
     * while it is true the loop skips its turn.
     */
    public boolean pending = false;
    public Context context;
    /**
     * Built with the no-argument Handler constructor while the object is constructed, so
     * ConnectWatcher must be created on a thread that has a Looper; messages are handled there,
     * not on this thread.
     */
    public final Handler handler = new Handler(){
        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {
            // what 0 is posted when NetworkUtil reports no connection; any other value leads to
            // connectWithUser.
            if (msg.what == 0) {
                ClientApi.getInstance().startLanMode(new Handler() {

                    @Override
                    public void handleMessage(@NonNull Message msg) {
                        super.handleMessage(msg);
                        // Any reply message, whatever its contents, lets the loop start the next
                        // attempt.
                        pending = false;
                    }
                });
            } else {
                if (TextUtils.isEmpty(ClientApi.ustIp)) {
                    ClientApi.getInstance().connectWithUser(new Handler() {

                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            pending = false;
                        }
                    });
                } else {
                    ClientApi.getInstance().connectWithUser(new Handler(){

                        @Override
                        public void handleMessage(@NonNull Message msg) {
                            super.handleMessage(msg);
                            pending = false;
                        }
                    });
                }
            }
        }
    };

    public boolean isRunning() {
        return running;
    }

    public void setRunning(boolean running) {
        this.running = running;
        // interrupt wakes the two-second sleep at once; the resulting InterruptedException leaves
        // the loop instead of waiting for the next check of running.
        if (!running) {
            interrupt();
        }
    }

    public ConnectWatcher(Context context){
        this.context = context;
    }

    @Override
    public void run() {
        try {
            while(running){
                Thread.sleep(2000);
                if (!pending) {
                    if (!TextUtils.isEmpty(ClientCore.serverHost)) {
                        pending = true;
                        if (NetworkUtil.isNetworkConnected(context)) {
                            handler.sendEmptyMessage(1);
                        } else {
                            handler.sendEmptyMessage(0);
                        }
                    }
                }

            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }
}
