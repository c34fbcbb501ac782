/*
 * Step for the phone-a-friend lifeline. It fades in the shared overlay over 500 ms, plays the
 * lifeline sound, and adds a PhoneFriendView that suggests the option at the stored index of the
 * current card. The suggestion text stays hidden for the sound's duration. A tap on the overlay at
 * any time calls hideOverlay through PhoneFriendClickListener.
 */
package com.dorvovex.pro.ui.flow;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import in.co.kbcgame.kodeeswaran.R;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.ui.PhoneFriendView;
import com.dorvovex.pro.ui.PlayFragment;

public class PhoneAFriendStep extends BaseStep {

    Integer correctIndex;

    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    public PhoneAFriendStep(Object index) {

        this.correctIndex = (Integer) index;
    }

    protected void runStep(PlayFragment screen, BaseStep prevStep, final StepContext context) {
        super.enter(screen, prevStep, context);
        final ViewGroup overlay = (ViewGroup) screen.getView().findViewById(R.id.overlayContainer);
        overlay.setAlpha(0.0f);
        overlay.setVisibility(View.VISIBLE);
        ObjectAnimator heroAnimator = ObjectAnimator.ofFloat(overlay, "alpha", 0.0f, 1.0f);
        heroAnimator.setDuration(500);
        heroAnimator.start();

        final GameController gameState = context.getGameState();
        final SoundCue cue = SoundCue.PHONEAFRIEND;

        context.getSoundPlayer().play(cue);
        // Takes the activity from the stored context, which is the same object passed in as
        // context.
        final PhoneFriendView pafView = new PhoneFriendView(getContext().getActivity());

        overlay.addView(pafView);
        pafView.showSuggestion(this.correctIndex, gameState.getQuestionDeck().getCurrent(), cue.durationMillis);

        overlay.setOnClickListener(new PhoneFriendClickListener(this, overlay));
    }

    void hideOverlay(ViewGroup pafHolder) {
        // Removing the child views first means the next lifeline starts with an empty overlay
        // container.
        pafHolder.removeAllViews();
        pafHolder.setVisibility(View.GONE);
    }
}
