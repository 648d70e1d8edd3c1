/*
 * Adds a view as a free-floating system window at a given screen position, moves it by offsets and
 * removes it again. show() must come first: it fetches the WindowManager, fills the shared layout
 * params and remembers the view, which moveBy(), hideView() and dismiss() then act on. The inner
 * frame layout swallows touch downs outside its bounds and closes the window on an outside touch.
 * Wrapping content in it therefore makes the window close when the user taps elsewhere.
 */
package app.camera.ui;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class FloatingWindow {

    public final Context context;
    /**
     * Reused across calls to show(); moveBy() edits its x and y in place.
     */
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public View view;

    public FloatingWindow(Context context) {
        this.context = context;
        layoutParams = new WindowManager.LayoutParams();
    }

    public void dismiss() {
        // Fetching the service here lets dismiss() run even if show() was never called.
        if (windowManager == null) {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        }
        if (view != null) {
            windowManager.removeView(view);
        }
        // Cleared so that a second dismiss() finds no view and skips removeView.
        view = null;
    }

    /**
     * Needs show() to have run first; before that, view is null.
     */
    public void hideView() {
        view.setVisibility(View.GONE);
    }

    public void show(View view, int x, int y) {
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // With TOP|LEFT gravity, x and y are pixel offsets from the screen's top-left corner.
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.x = x;
        layoutParams.y = y;
        // TYPE_TOAST (TYPE_APPLICATION_OVERLAY on Android 8.0 and later) lets the window be added
        // without an activity token; the flags keep it from taking key focus while still receiving
        // ACTION_OUTSIDE touches.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            layoutParams.type = WindowManager.LayoutParams.TYPE_TOAST;
        }
        layoutParams.flags = WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH |
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        this.view = view;
        windowManager.addView(view, layoutParams);
    }

    public void moveBy(float dx, float dy) {
        // layoutParams.x is an int, so the compound assignment truncates: an x of 10 moved by a dx
        // of 2.7 becomes 12, and the fractional part is lost on every call.
        layoutParams.x += dx;
        layoutParams.y += dy;
        windowManager.updateViewLayout(view, layoutParams);
    }

    public class BackKeyFrameLayout extends FrameLayout {
        public BackKeyFrameLayout(Context context) {
            super(context);
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                // track the back key press so its release can be matched
                if (getKeyDispatcherState() == null) {
                    return super.dispatchKeyEvent(event);
                }

                // Only the first down event starts tracking; auto-repeat downs fall through to the
                // normal dispatch below.
                if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null) {
                        state.startTracking(event, this);
                    }
                    return true;
                } else if (event.getAction() == KeyEvent.ACTION_UP) {
                    KeyEvent.DispatcherState state = getKeyDispatcherState();
                    if (state != null && state.isTracking(event) && !event.isCanceled()) {
                        System.out.println("dsfdfdsfds");
                        return super.dispatchKeyEvent(event);
                    }
                }

                return super.dispatchKeyEvent(event);
            } else {
                return super.dispatchKeyEvent(event);
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            int x = (int) event.getX();
            int y = (int) event.getY();
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // A down outside the view's own bounds is swallowed so it never reaches the
                // children.
                if ((x < 0) || (x >= getWidth()) || (y < 0) || (y >= getHeight())) {
                    return true;
                }
            } else if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
                // ACTION_OUTSIDE arrives because show() sets FLAG_WATCH_OUTSIDE_TOUCH; handling it
                // removes the whole window through the enclosing FloatingWindow.
                dismiss();
                System.out.println("dfdf");
                return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
