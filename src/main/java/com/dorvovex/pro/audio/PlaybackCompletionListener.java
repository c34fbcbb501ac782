/*
 * When a non-looping cue finishes, drops its player from the owner's map, releases it, and asks
 * the owner to fade the other sounds back in, passing the cue's name as the token.
 */
package com.dorvovex.pro.audio;

import android.media.MediaPlayer;

import com.dorvovex.pro.SoundCue;

class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
    final SoundPlayer owner;
    final SoundCue track;
    final MediaPlayer player;

    PlaybackCompletionListener(SoundPlayer owner, SoundCue track, MediaPlayer player) {
        this.owner = owner;
        this.track = track;
        this.player = player;
    }

    public void onCompletion(MediaPlayer mediaPlayer) {
        if(!track.loop) {
            owner.players.remove(player);
            player.release();

            owner.resumeFade(track.name());
        }

    }
}
