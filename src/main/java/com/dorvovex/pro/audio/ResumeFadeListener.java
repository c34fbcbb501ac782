/*
 * Fades every tracked sound back up after a cue ends or playback resumes, restoring each cue's own
 * looping and restarting any player that is not playing.
 */
package com.dorvovex.pro.audio;

import android.animation.ValueAnimator;

class ResumeFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final SoundPlayer owner;

    ResumeFadeListener(SoundPlayer owner) {
        this.owner = owner;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float value = (Float) valueAnimator.getAnimatedValue();
        if(owner.muted) return;

        for(PlayerEntry entry : owner.players.values()) {
            entry.setVolume(value * entry.getTrack().volume * owner.volume);
            // Looping is restored here because pauseAll turned it off on every player.
            entry.getPlayer().setLooping(entry.getTrack().loop);
            if(!entry.getPlayer().isPlaying()) {
                entry.getPlayer().start();
            }
        }
    }
}
