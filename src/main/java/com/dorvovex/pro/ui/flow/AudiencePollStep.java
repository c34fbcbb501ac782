/*
 * Step for the audience poll lifeline. On entry it plays the poll sound, fades the shared overlay
 * in over 500 ms, and adds an AudiencePollView that shows the answers over the sound's duration.
 * Taps are swallowed until the view reports it has loaded; OverlayDismissCallback then installs a
 * handler that closes the overlay.
 */
package com.dorvovex.pro.ui.flow;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

import in.co.kbcgame.kodeeswaran.R;

import java.util.List;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.ui.AudiencePollView;
import com.dorvovex.pro.ui.PlayFragment;

public class AudiencePollStep extends BaseStep {
    List answers;

    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        runStep((PlayFragment) screen, prevStep, context);
    }

    public AudiencePollStep(Object answers) {

        this.answers = (List) answers;
    }

    protected void runStep(PlayFragment screen, BaseStep prevStep, final StepContext context) {
        super.enter(screen, prevStep, context);

        AudiencePollView pollView = new AudiencePollView(context.getActivity());

        SoundCue cue = SoundCue.AUDIENCEPOLL;
        long delay = cue.durationMillis;
        context.getSoundPlayer().play(cue);

        final ViewGroup overlay = (ViewGroup) screen.getView().findViewById(R.id.overlayContainer);
        // Alpha is zeroed before the overlay becomes visible, so it does not flash at full opacity
        // before the fade starts.
        overlay.setAlpha(0.0f);
        overlay.setVisibility(View.VISIBLE);
        ObjectAnimator heroAnimator = ObjectAnimator.ofFloat(overlay, "alpha", 0.0f, 1.0f);
        heroAnimator.setDuration(500);
        heroAnimator.start();

        overlay.setOnClickListener(new AudiencePollClickListener(this));
        overlay.addView(pollView);

        pollView.showResults(this.answers, delay, new OverlayDismissCallback(this, overlay));
    }
}
