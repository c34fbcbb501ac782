/*
 * Pairs a sound cue with the MediaPlayer playing it and applies volume changes to that player.
 */
package com.dorvovex.pro.audio;

import android.media.MediaPlayer;

import com.dorvovex.pro.SoundCue;

class PlayerEntry {
    private SoundCue track;
    private MediaPlayer player;

    public SoundCue getTrack() {
        return track;
    }

    public MediaPlayer getPlayer() {
        return player;
    }

    public PlayerEntry(SoundPlayer owner, SoundCue track, MediaPlayer player) {
        this.owner = owner;
        this.track = track;
        this.player = player;
    }

    final SoundPlayer owner;

    private float volume;

    public void setVolume(float volume) {
        this.volume = volume;
        // Both stereo channels get the same gain, scaled by the owner's volume; 0 silences the
        // player without stopping it.
        player.setVolume(owner.volume * volume, owner.volume * volume);
    }
}
