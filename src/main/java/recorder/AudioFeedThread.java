package recorder;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.Player.Source.TSourceFrame;

import app.log.CameraApi;
import app.playback.PlayerController;

/**
 * The audio thread of a player: while the player loops, it reads the session's audio frames
 * (16-bit mono PCM) and plays them when the sound is on. syncAudio is false while it runs.
 */
public class AudioFeedThread extends Thread {
    public PlayerController config;

    public AudioFeedThread(PlayerController config) {
        this.config = config;
    }

    @Override
    public void run() {
        config.syncAudio = false;
        AudioTrack track = null;
        try {
            int rate = config.audioSampleRate > 0 ? config.audioSampleRate : 8000;
            int min = AudioTrack.getMinBufferSize(rate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
            track = new AudioTrack(AudioManager.STREAM_MUSIC, rate, AudioFormat.CHANNEL_OUT_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(min, 4096), AudioTrack.MODE_STREAM);
            track.play();
            while (config.looping) {
                CameraApi session = config.session;
                TSourceFrame frame = session == null ? null : session.readAudioFrame();
                if (frame == null) {
                    Thread.sleep(10);
                    continue;
                }
                if (config.isSoundOn() && frame.iData != null) {
                    track.write(frame.iData, 0, frame.iLen);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (track != null) {
                track.release();
            }
            config.syncAudio = true;
        }
    }
}
