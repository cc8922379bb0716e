package app.ads;

import android.media.MediaPlayer;

/**
 * Frees an effect's player once it has played to its end.
 */
public class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    @Override
    public void onCompletion(MediaPlayer player) {
        // A released player cannot be started again, so each effect needs a new player.
        player.release();
    }
}
