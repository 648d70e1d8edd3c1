package com.galnozo.android.tools;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import app.log.Logger;

/**
 * Plays the alarm bell. getInstance() is the one manager holding the current player: stop() stops
 * and releases it, start() starts it. builder() gives a builder: setSound() sets the sound,
 * useNotificationStream() plays it on the notification stream, prepare() prepares the player and
 * hands it to the manager.
 */
public class VMyCam1214AudioPlayManager {
    private static final VMyCam1214AudioPlayManager INSTANCE = new VMyCam1214AudioPlayManager();

    private MediaPlayer player;

    public static VMyCam1214AudioPlayManager getInstance() {
        return INSTANCE;
    }

    public static MediaPlayerBuilder builder() {
        return new MediaPlayerBuilder();
    }

    /** Starts the current player, if one was built. */
    public synchronized void start() {
        if (player != null) {
            player.start();
        }
    }

    /** Stops and releases the current player, if any. */
    public synchronized void stop() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }

    private synchronized void set(MediaPlayer mediaPlayer) {
        stop();
        player = mediaPlayer;
        player.setOnCompletionListener(mp -> {
            synchronized (VMyCam1214AudioPlayManager.this) {
                if (player == mp) {
                    player.release();
                    player = null;
                }
            }
        });
    }

    public static class MediaPlayerBuilder {
        public enum TYPE {URI, PATH}

        private Context context;
        private Uri uri;
        private TYPE type;
        private boolean notificationStream;

        /** The sound to play: a content/resource/file uri, or a file path given as a uri. */
        public MediaPlayerBuilder setSound(Context context, Uri uri, TYPE type) {
            this.context = context;
            this.uri = uri;
            this.type = type;
            return this;
        }

        /** Plays on the notification stream. */
        public MediaPlayerBuilder useNotificationStream() {
            notificationStream = true;
            return this;
        }

        /** Prepares the player and makes it the manager's current one. */
        public VMyCam1214AudioPlayManager prepare() {
            MediaPlayer mediaPlayer = new MediaPlayer();
            try {
                if (notificationStream) {
                    mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION_EVENT)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                }
                if (type == TYPE.PATH) {
                    mediaPlayer.setDataSource(uri.getPath());
                } else {
                    mediaPlayer.setDataSource(context, uri);
                }
                mediaPlayer.prepare();
                INSTANCE.set(mediaPlayer);
            } catch (Exception e) {
                Logger.print("alarm sound failed: " + e);
                mediaPlayer.release();
            }
            return INSTANCE;
        }
    }
}
