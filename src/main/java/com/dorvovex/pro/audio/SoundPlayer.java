/*
 * Plays sound cues with one MediaPlayer each, kept in a map shared with the listener classes.
 * Starting a cue ducks the others to 0.2 over 100 ms. A finished non-looping cue or resumeAll
 * fades them back over one second, but only when its token matches activeKey, the token of the
 * latest fade or pause.
 */
package com.dorvovex.pro.audio;

import android.animation.ValueAnimator;
import android.content.Context;
import android.media.MediaPlayer;

import com.dorvovex.pro.SoundCue;

import java.util.HashMap;
import java.util.Map;

public class SoundPlayer {
    private final Context context;

    public SoundPlayer(Context context) {
        this.context = context;
    }

    /**
     * Keyed by player so the completion listener can remove its own entry.
     */
    Map<MediaPlayer, PlayerEntry> players = new HashMap<MediaPlayer, PlayerEntry>();

    float volume = 1f;
    boolean muted;

    public void setVolume(float volume) {
        this.volume = volume;
    }



    public MediaPlayer play(SoundCue track) {
        return playTrack(track, null);
    }

    private Object pauseToken = new Object();
    
    public MediaPlayer playTrack(SoundCue track, Object playbackToken) {
        

        MediaPlayer player = MediaPlayer.create(context, track.soundResId);
        player.setLooping(track.loop);

        PlayerEntry entry = new PlayerEntry(this, track, player);
        if(!muted)
            entry.setVolume(track.volume * volume);
        else
            entry.setVolume(0);
        players.put(player, entry);

        // The cue's name becomes activeKey, the same token PlaybackCompletionListener passes to
        // resumeFade when this cue ends.
        startFade(entry, track.name(),0.2f);

        player.setOnCompletionListener(new PlaybackCompletionListener(this, track, player));

        player.start();

        return player;
    }

    private void startFade(PlayerEntry entry, Object playbackToken, float to) {
        if(fadeAnimator != null && fadeAnimator.isRunning() )
            fadeAnimator.cancel();

        activeKey = playbackToken;

        // Starts from the player volume, so with volume 1 the other sounds drop from full level to
        // 0.2 of it.
        fadeAnimator = ValueAnimator.ofFloat(volume, to);
        fadeAnimator.setDuration(100);
        fadeAnimator.addUpdateListener(new FadeUpdateListener(this, entry));
        fadeAnimator.start();

    }

    private ValueAnimator fadeAnimator;

    void resumeFade(Object playbackToken) {
        // A running fade is cancelled before the token check, whether or not a new fade starts;
        // tokens are compared by reference, not with equals.
        if(fadeAnimator != null && fadeAnimator.isRunning())
            fadeAnimator.cancel();

        // only fade back in when the finished sound is the one that started the fade
        if(playbackToken == activeKey) {
            fadeAnimator = ValueAnimator.ofFloat(0.2f, volume);
            fadeAnimator.setDuration(1000);
            fadeAnimator.addUpdateListener(new ResumeFadeListener(this));
            fadeAnimator.start();
        }

    }

    private Object activeKey;


    public void stopAll() {
        for(MediaPlayer player : players.keySet()) {
            player.stop();
            player.release();
        }

        players.clear();
    }

    public void pauseAll() {
        muted = true;
        for(PlayerEntry entry : players.values()) {
            entry.setVolume(0);
            entry.getPlayer().setLooping(false);
        }

        activeKey = pauseToken;
    }

    public void resumeAll() {
        muted = false;
        // Matches only if no cue was played since pauseAll; otherwise activeKey is that cue's name
        // and nothing fades in.
        resumeFade(pauseToken);
    }
}
