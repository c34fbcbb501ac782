package com.dorvovex.pro.audio;

import android.animation.ValueAnimator;
import android.media.MediaPlayer;

import java.util.Map;
import java.util.Set;

class ResumeFadeListener implements ValueAnimator.AnimatorUpdateListener {
    final SoundPlayer owner;

    ResumeFadeListener(SoundPlayer owner) {
        this.owner = owner;
    }

    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        Float val = (Float) valueAnimator.getAnimatedValue();
        if(owner.muted) return;

        for(Map.Entry<MediaPlayer, PlayerEntry> entry1 :(Set<Map.Entry>)
                owner.players.entrySet()) {
            PlayerEntry value1 = entry1.getValue();
            value1.setVolume(val.floatValue() * value1.getTrack().volume * owner.volume);
            value1.getPlayer().setLooping(value1.getTrack().loop);
            if(!value1.getPlayer().isPlaying()) {
                value1.getPlayer().start();
            }
        }
    }
}
