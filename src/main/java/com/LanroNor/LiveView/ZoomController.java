package com.LanroNor.LiveView;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Pinch zoom and drag of one video image: two fingers scale the picture around their middle, one
 * finger moves a zoomed picture. Scale 1 is the picture as the window shows it.
 */
public class ZoomController {
    public static final float MAX_SCALE = 4.0F;

    public final View view;
    public float scale = 1.0F;
    public Matrix matrix = new Matrix();
    public float lastX;
    public float lastY;
    public float startSpacing;
    public float startScale = 1.0F;
    public boolean pinching = false;

    public ZoomController(View view) {
        this.view = view;
    }

    public static ZoomController create(View view) {
        return new ZoomController(view);
    }

    public boolean isZoomed() {
        return scale > 1.0F;
    }

    /**
     * Drops the zoom and shows the whole picture again, kept in its ratio or stretched.
     */
    public void setEnabled(boolean keepRatio) {
        scale = 1.0F;
        matrix.reset();
        if (view instanceof ImageView) {
            ((ImageView) view).setScaleType(keepRatio ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.FIT_XY);
        }
    }

    /**
     * Follows one touch event on the image; returns true when the picture came back to scale 1
     * (the caller then restores the window's own scale type).
     */
    public boolean handleTouch(ImageView image, MotionEvent event, View parent) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                if (event.getPointerCount() > 1) {
                    startSpacing = spacing(event);
                    startScale = scale;
                    pinching = startSpacing > 10.0F;
                    if (pinching && image.getScaleType() != ImageView.ScaleType.MATRIX) {
                        matrix.set(image.getImageMatrix());
                        image.setScaleType(ImageView.ScaleType.MATRIX);
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (pinching && event.getPointerCount() > 1) {
                    float newScale = startScale * spacing(event) / startSpacing;
                    newScale = Math.max(1.0F, Math.min(MAX_SCALE, newScale));
                    float factor = newScale / scale;
                    scale = newScale;
                    float midX = (event.getX(0) + event.getX(1)) / 2;
                    float midY = (event.getY(0) + event.getY(1)) / 2;
                    matrix.postScale(factor, factor, midX, midY);
                    image.setImageMatrix(matrix);
                } else if (!pinching && isZoomed() && image.getScaleType() == ImageView.ScaleType.MATRIX) {
                    matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
                    image.setImageMatrix(matrix);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                break;
            case MotionEvent.ACTION_POINTER_UP:
                lastX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                lastY = event.getY(event.getActionIndex() == 0 ? 1 : 0);
                // fall through
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pinching = false;
                return image.getScaleType() == ImageView.ScaleType.MATRIX && !isZoomed();
        }
        return false;
    }

    public static float spacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
