package com.dorvovex.pro.audio;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;

import java.util.Map;
import java.util.Set;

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
        for(Map.Entry<MediaPlayer, PlayerEntry> entry
                :
            (Set<Map.Entry>)owner.players.entrySet()) {
            PlayerEntry value2 = entry.getValue();
            MediaPlayer key = entry.getKey();

            if(entry.getValue() != this.entry)
                value2.setVolume(value * value2.getTrack().volume * owner.volume);
        }
    }
}
