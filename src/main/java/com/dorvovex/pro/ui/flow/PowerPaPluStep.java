/*
 * Step for the PowerPaPlu lifeline. It plays its sound, asks by toast for a lifeline to restore,
 * and sets a LifelineSelectListener on the panel to handle the next lifeline tap. The constructor
 * argument is ignored.
 */
package com.dorvovex.pro.ui.flow;

import android.widget.Toast;

import com.dorvovex.pro.SoundCue;
import com.dorvovex.pro.ui.LifelineController;

public class PowerPaPluStep extends BaseStep {
    public PowerPaPluStep(Object data) {
        // Not used
    }

    @Override
    protected void enter(Object screen, BaseStep prevStep, StepContext context) {
        super.enter(screen, prevStep, context);
        context.getSoundPlayer().play(SoundCue.POWERPAPLU);
        final LifelineController lifelinePanel = context.getLifelinePanel();

        Toast.makeText(context.getActivity(), "Select lifeline which you want to restore", Toast.LENGTH_LONG).show();
        lifelinePanel.setListener(new LifelineSelectListener(this, context, lifelinePanel));
    }
}
