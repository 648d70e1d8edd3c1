package recorder;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.Player.Source.TSourceFrame;
import com.video.h264.SLinkLibVideoDecode;

import java.nio.ByteBuffer;

import app.playback.PlayerController;
import media.PictureInfo;

/**
 * Decodes the video frames of one player into pictures (the decoder gives RGB565) and shows them on
 * the preview view (and the overlay view, when there is one). The bitmap is the last picture; the
 * buffer holds its decoded pixels.
 */
public class FrameRenderer {
    public static final int MAX_PICTURE_BYTES = 3840 * 2160 * 2;

    public PlayerController config;
    public ImageView previewView;
    public ImageView overlayView;
    public VideoSizeListener listener;
    public SLinkLibVideoDecode decoder;
    public Bitmap bitmap;
    public ByteBuffer buffer;
    public int[] pixels;
    public int width;
    public int height;
    public int pictureCount;
    public Handler handler = new Handler(Looper.getMainLooper());

    public FrameRenderer(PlayerController config, ImageView previewView, ImageView overlayView) {
        this.config = config;
        this.previewView = previewView;
        this.overlayView = overlayView;
    }

    public void setListener(VideoSizeListener listener) {
        this.listener = listener;
    }

    /**
     * Decodes one frame; returns true when it gave a picture, which is then posted to the views.
     */
    public boolean draw(TSourceFrame frame) {
        if (frame == null || frame.iData == null || frame.iLen <= 0) {
            return false;
        }
        if (decoder == null) {
            decoder = SLinkLibVideoDecode.createDecoder(config, 1, handler);
        }
        int size = frame.iVideoWidth > 0 && frame.iVideoHeight > 0 ? frame.iVideoWidth * frame.iVideoHeight * 2
                : 1920 * 1080 * 2;
        size = Math.min(size, MAX_PICTURE_BYTES);
        ByteBuffer out = this.buffer;
        if (out == null || out.capacity() < size) {
            out = ByteBuffer.allocate(size);
            this.buffer = out;
        }
        PictureInfo picture;
        synchronized (out) {
            picture = decoder.decodeFrame(ByteBuffer.wrap(frame.iData), frame.iLen, out, out.capacity());
            if (picture.size <= 0 || picture.width <= 0 || picture.height <= 0) {
                return false;
            }
            if (bitmap == null || width != picture.width || height != picture.height) {
                width = picture.width;
                height = picture.height;
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                pixels = new int[width * height];
                if (listener != null) {
                    listener.onVideoSize(width, height);
                }
            }
            // RGB565, two bytes per pixel, low byte first
            byte[] rgb = out.array();
            for (int i = 0; i < pixels.length; i++) {
                int v = (rgb[2 * i] & 0xff) | ((rgb[2 * i + 1] & 0xff) << 8);
                int r = (v >> 11) & 0x1f;
                int g = (v >> 5) & 0x3f;
                int b = v & 0x1f;
                pixels[i] = 0xff000000 | (r << 19) | ((r >> 2) << 16) | (g << 10) | ((g >> 4) << 8) | (b << 3) | (b >> 2);
            }
            synchronized (bitmap) {
                bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            }
        }
        pictureCount++;
        show();
        return true;
    }

    /** Puts the current picture on the views, on the main thread. */
    public void show() {
        final Bitmap picture = bitmap;
        if (picture == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (previewView != null) {
                    previewView.setImageBitmap(picture);
                }
                if (overlayView != null) {
                    overlayView.setImageBitmap(picture);
                }
            }
        });
    }

    public void release() {
        if (decoder != null) {
            decoder.release();
            decoder = null;
        }
    }
}
