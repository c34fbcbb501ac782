/*
 * Holds what every flow step needs: the game controller, activity, sound player, handler and
 * lifeline panel. It also tracks the current step. setStep detaches the old step, records the new
 * one, and enters it with the stored data object as the screen and the old step as its
 * predecessor.
 */
package com.dorvovex.pro.ui.flow;

import android.app.Activity;
import android.os.Handler;

import com.dorvovex.pro.audio.SoundPlayer;
import com.dorvovex.pro.components.GameController;
import com.dorvovex.pro.ui.LifelineController;

public class StepContext {
    private GameController gameState;
    private Activity activity;
    private SoundPlayer soundPlayer;
    private final Handler handler;
    /**
     * Handed to every step as the screen, and most steps cast it to PlayFragment.
     */
    private Object data;
    private BaseStep currentStep;
    private final LifelineController lifelinePanel;

    public LifelineController getLifelinePanel() {
        return lifelinePanel;
    }

    public StepContext(GameController gameState, SoundPlayer soundPlayer, LifelineController lifelinePanel, Activity activity, Object data, Handler handler) {
        this.gameState = gameState;
        this.activity = activity;
        this.soundPlayer = soundPlayer;
        this.handler = handler;
        this.data = data;
        this.lifelinePanel = lifelinePanel;
    }

    public void setStep(BaseStep nextStep) {
        BaseStep oldStep = this.currentStep;
        if (this.currentStep != null) {
            this.currentStep.detach(this);
        }
        // The new step is stored before enter runs, so a goNext call made during enter replaces it
        // properly.
        this.currentStep = nextStep;
        nextStep.enter(data, oldStep, this);
    }

    public GameController getGameState() {
        return this.gameState;
    }

    public Activity getActivity() {
        return activity;
    }

    public SoundPlayer getSoundPlayer() {
        return soundPlayer;
    }

    public Handler getHandler() {
        return handler;
    }
}
