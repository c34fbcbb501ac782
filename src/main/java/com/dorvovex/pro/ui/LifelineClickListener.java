/*
 * Binds one lifeline button to its type key and cross-fade drawable. A click hands all of them,
 * with the game, to LifelineController.useLifeline.
 */
package com.dorvovex.pro.ui;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageButton;

import com.dorvovex.pro.components.GameController;

class LifelineClickListener implements View.OnClickListener {
    final LifelineController lifelinePanel;
    final GameController game;
    final String key;
    final ImageButton button;
    final TransitionDrawable crossFade;

    LifelineClickListener(LifelineController lifelinePanel, GameController game, String typeKey, ImageButton button, TransitionDrawable crossFade) {

        this.lifelinePanel = lifelinePanel;
        this.game = game;
        this.key = typeKey;
        this.button = button;
        this.crossFade = crossFade;
    }

    @Override
    public void onClick(View lifeline) {
        // The clicked view is ignored in favour of the button and drawable captured at setup.
        lifelinePanel.useLifeline(game, key, button,
                crossFade);
    }
}
