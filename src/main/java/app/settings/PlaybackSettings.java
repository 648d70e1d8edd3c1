package app.settings;

/**
 * Playback decode settings. PlaybackListener hears which decode mode a new decoder took and
 * whether the hardware decoder it asked for was available.
 */
public class PlaybackSettings {
    public interface PlaybackListener {
        void onChanged(int mode, boolean hardware);
    }
}
