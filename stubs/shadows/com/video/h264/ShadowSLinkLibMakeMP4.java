// Stand-in (Robolectric shadow) for the native ffmpeg wrapper libSLinkLibMakeMP4 (not served): a
// recording made by the app is already a playable file, so "conversion" copies it to the target.
package com.video.h264;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

@Implements(SLinkLibMakeMP4.class)
public class ShadowSLinkLibMakeMP4 {

    /** Copies in (a file, or an http address as ffmpeg reads one) to out; 0 on success, -1 when in cannot be read or out written. */
    static int copy(String in, String out) {
        boolean remote = in != null && in.startsWith("http");
        if (in == null || out == null || (!remote && !new File(in).isFile())) {
            return -1;
        }
        File target = new File(out);
        if (target.getParentFile() != null) {
            target.getParentFile().mkdirs();
        }
        try (InputStream is = remote ? new java.net.URL(in).openStream() : new FileInputStream(in);
             OutputStream os = new FileOutputStream(target)) {
            byte[] buf = new byte[65536];
            int n;
            while ((n = is.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return 0;
        } catch (IOException e) {
            return -1;
        }
    }

    @Implementation
    protected static int writemp4(String src, String mp4, String preset, int sample) {
        return copy(src, mp4);
    }

    @Implementation
    protected static int writemp4Ex(String in, String out1, String out2, String out3, String out4, int flag) {
        return copy(in, out1);
    }

    @Implementation
    protected static int writemp4ExEx(String in, String out1, String out2, String out3, String out4, int flag) {
        return copy(in, out1);
    }

    /**
     * Runs an ffmpeg command line on a worker thread: the file after "-i" goes to the last argument;
     * the result comes back through SLinkLibMakeMP4.ffmpeg_callback as the native call does.
     */
    @Implementation
    protected static int ffmpegExecute(int caller, final String[] command) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String in = null;
                for (int i = 0; i + 1 < command.length; i++) {
                    if ("-i".equals(command[i])) {
                        in = command[i + 1];
                    }
                }
                int result = copy(in, command[command.length - 1]);
                SLinkLibMakeMP4.ffmpeg_progress(1f);
                SLinkLibMakeMP4.ffmpeg_callback(result);
            }
        }).start();
        return 0;
    }

    @Implementation
    protected static void ffmpegExecuteLog(int log) {
    }
}
