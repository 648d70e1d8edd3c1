package tasks;

/**
 * A piece of work to run on the main thread (see threading.ThreadUtils.runOnMain).
 */
public abstract class UiTask implements Runnable {

    public abstract void call();

    @Override
    public void run() {
        call();
    }
}
