// Stand-in for the vendor's sound-wave Wi-Fi provisioning player (not served): it plays the text
// as tones (one 40 ms tone per 4-bit nibble, 1000 Hz + 100 Hz per value, 16-bit PCM at 16 kHz) on
// an AudioTrack. lastPayload keeps the last text played, as a listening device would hear it.
package com.libra.jzwave;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.nio.charset.StandardCharsets;

public class JzwavePlayer {
    public static final int SAMPLE_RATE = 16000;
    public static volatile String lastPayload;

    private AudioTrack track;

    public static short[] encode(String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int perTone = SAMPLE_RATE / 25;
        short[] pcm = new short[bytes.length * 2 * perTone];
        int at = 0;
        for (byte b : bytes) {
            for (int nibble : new int[]{(b >> 4) & 0xf, b & 0xf}) {
                double freq = 1000 + 100 * nibble;
                for (int i = 0; i < perTone; i++) {
                    pcm[at++] = (short) (8000 * Math.sin(2 * Math.PI * freq * i / SAMPLE_RATE));
                }
            }
        }
        return pcm;
    }

    public synchronized void play(final String text) {
        stop();
        lastPayload = text;
        final short[] pcm = encode(text);
        track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(pcm.length * 2, 4096), AudioTrack.MODE_STATIC);
        track.write(pcm, 0, pcm.length);
        // a host without audio output leaves the track uninitialized: then nothing is heard
        if (track.getState() == AudioTrack.STATE_INITIALIZED) {
            track.setLoopPoints(0, pcm.length, -1);
            track.play();
        }
    }

    public synchronized void stop() {
        if (track != null) {
            if (track.getState() == AudioTrack.STATE_INITIALIZED) {
                track.stop();
            }
            track.release();
            track = null;
        }
    }
}
