package app.util;

import android.app.Activity;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.AudioTrack;
import android.media.MediaRecorder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import app.log.Logger;

/**
 * Records the microphone as raw big-endian 16-bit mono PCM at 8 kHz into one file of the app's
 * files folder, and plays that file back.
 */
public class AudioRecorder {
    private static final int SAMPLE_RATE = 8000;

    private final File audioFile;
    private volatile boolean recording;
    private Thread recordThread;

    public AudioRecorder(Activity activity) {
        audioFile = new File(activity.getFilesDir(), "custom_audio.pcm");
    }

    public File getAudioFile() {
        return audioFile;
    }

    public void startRecording() {
        if (recording) return;
        recording = true;
        recordThread = new Thread(this::record, "AudioRecorder");
        recordThread.start();
    }

    public void stopRecording() {
        recording = false;
        Thread t = recordThread;
        recordThread = null;
        if (t != null) {
            try {
                t.join(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private void record() {
        int min = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        int size = Math.max(min, 640);
        AudioRecord record = null;
        try (FileOutputStream out = new FileOutputStream(audioFile)) {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, size);
            record.startRecording();
            short[] samples = new short[size / 2];
            byte[] bytes = new byte[samples.length * 2];
            while (recording) {
                int n = record.read(samples, 0, samples.length);
                if (n <= 0) continue;
                for (int i = 0; i < n; i++) {
                    bytes[2 * i] = (byte) (samples[i] >> 8);
                    bytes[2 * i + 1] = (byte) samples[i];
                }
                out.write(bytes, 0, n * 2);
            }
        } catch (IOException | RuntimeException e) {
            Logger.error("AudioRecorder", "record " + e.getMessage());
        } finally {
            if (record != null) {
                try {
                    record.stop();
                } catch (RuntimeException ignored) {
                }
                record.release();
            }
        }
    }

    public void playRecording() {
        new Thread(() -> {
            int min = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            AudioTrack track = null;
            try (FileInputStream in = new FileInputStream(audioFile)) {
                track = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                        AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 640), AudioTrack.MODE_STREAM);
                track.play();
                byte[] bytes = new byte[640];
                short[] samples = new short[320];
                int n;
                while ((n = in.read(bytes)) > 1) {
                    for (int i = 0; i < n / 2; i++) {
                        samples[i] = (short) ((bytes[2 * i] << 8) | (bytes[2 * i + 1] & 0xff));
                    }
                    track.write(samples, 0, n / 2);
                }
                track.stop();
            } catch (IOException | RuntimeException e) {
                Logger.error("AudioRecorder", "play " + e.getMessage());
            } finally {
                if (track != null) track.release();
            }
        }, "AudioPlayer").start();
    }
}
