/*
 * On each fade frame, lowers every tracked sound except the newly started one to the animated
 * fraction of its normal level; frames change nothing while muted.
 */
package com.dorvovex.pro.audio;

import android.animation.ValueAnimator;

class FadeUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final SoundPlayer owner;
    final PlayerEntry entry;

    FadeUpdateListener(SoundPlayer owner, PlayerEntry entry) {
        this.owner = owner;
        this.entry = entry;
    }

    public void onAnimationUpdate (ValueAnimator valueAnimator) {
        if(owner.muted) return;

        Float value = (Float)valueAnimator.getAnimatedValue();
        for(PlayerEntry other : owner.players.values()) {
            // PlayerEntry.setVolume multiplies by owner.volume again, so with value 0.2, cue
            // volume 0.5 and owner volume 1 the player gain is 0.1.
            if(other != this.entry)
                other.setVolume(value * other.getTrack().volume * owner.volume);
        }
    }
}
