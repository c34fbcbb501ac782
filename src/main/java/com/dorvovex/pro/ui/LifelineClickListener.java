package com.dorvovex.pro.ui;

import android.graphics.drawable.TransitionDrawable;
import android.view.View;
import android.widget.ImageButton;

import com.dorvovex.pro.components.GameController;

/**
 * Binds one lifeline button to the controller with its key and drawable.
 */
class LifelineClickListener implements View.OnClickListener {
    final LifelineController controller;
    final GameController lifelines;
    final String key;
    final ImageButton button;
    final TransitionDrawable drawable;

    LifelineClickListener(LifelineController lifelineController, GameController controller, String typeKey, ImageButton button, TransitionDrawable defaultDrawable) {

        this.controller = lifelineController;
        this.lifelines = controller;
        this.key = typeKey;
        this.button = button;
        this.drawable = defaultDrawable;
    }

    @Override
    public void onClick(View lifeline) {
        // Visibility and availability are checked by the controller, not here.
        controller.useLifeline(lifelines, key, button,
                drawable);
    }
}
