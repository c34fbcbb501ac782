/*
 * One-shot lifeline listener for the PowerPaPlu step. It passes the tapped button's tag to the
 * game controller to restore that lifeline, then removes itself so later taps restore nothing.
 */
package com.dorvovex.pro.ui.flow;

import com.dorvovex.pro.ui.LifelineController;
import com.dorvovex.pro.ui.OnLifelineUsedListener;

class LifelineSelectListener implements OnLifelineUsedListener {
    final PowerPaPluStep step;
    final StepContext context;
    final LifelineController lifelinePanel;

    LifelineSelectListener(PowerPaPluStep step, StepContext context, LifelineController lifelinePanel) {
        this.step = step;
        this.context = context;
        this.lifelinePanel = lifelinePanel;
    }

    @Override
    public void onLifelineUsed(String buttonTag) {
        this.context.getGameState().restoreLifeline(buttonTag);
        this.lifelinePanel.setListener(null);
    }
}
