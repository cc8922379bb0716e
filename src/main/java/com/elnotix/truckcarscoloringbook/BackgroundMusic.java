/*
 * An Application subclass that keeps the app context and two media players in static fields, so
 * any screen can control audio without holding its own reference. onCreate stores the context
 * before loadBackgroundMusic runs, because MediaPlayer.create needs it. resumeBackgroundMusic
 * starts the looping track only when the "Music" preference allows it. If the player is in a bad
 * state, it rebuilds the player and starts it again. playSoundEffect creates a fresh player for
 * each effect and replaces the shared sfxPlayer reference.
 */
package com.elnotix.truckcarscoloringbook;

import app.ads.SoundCompletionListener;
import app.ads.Volume;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;

public class BackgroundMusic extends Application {

    @SuppressLint("StaticFieldLeak")
    public static Context appContext;

    public static MediaPlayer bgMusicPlayer;
    public static MediaPlayer sfxPlayer;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // Gives loadBackgroundMusic a non-null player, which it releases before creating the real
        // one.
        bgMusicPlayer = new MediaPlayer();
        loadBackgroundMusic();
    }

    public static void loadBackgroundMusic() {
        try {
            // The player being replaced is let go first.
            if (bgMusicPlayer != null) {
                bgMusicPlayer.release();
            }
            bgMusicPlayer = MediaPlayer.create(appContext, R.raw.music_bg);
            bgMusicPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            bgMusicPlayer.setLooping(true);
            bgMusicPlayer.setVolume(Volume.left, Volume.right);
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    public static void resumeBackgroundMusic() {
        try {
            SharedPreferences getprefs = PreferenceManager.getDefaultSharedPreferences(appContext);
            // The preference defaults to true, so music plays when the user never saved a choice.
            if (getprefs.getBoolean("Music", true)) {
                if (!bgMusicPlayer.isPlaying()) {
                    bgMusicPlayer.start();
                }
            }
        } catch (IllegalStateException e) {
            // The recovery path reloads the player and starts it without checking the preference
            // again.
            e.printStackTrace();
            loadBackgroundMusic();
            bgMusicPlayer.start();
        }
    }

    public static void playSoundEffect(int rawSound) {
        sfxPlayer = MediaPlayer.create(appContext, rawSound);
        sfxPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        sfxPlayer.setVolume(Volume.left, Volume.right);

        try {
            // Any exception from prepare is only printed, and playback still starts below.
            sfxPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
        }

        sfxPlayer.setOnCompletionListener(new SoundCompletionListener());
        sfxPlayer.start();
    }
}
