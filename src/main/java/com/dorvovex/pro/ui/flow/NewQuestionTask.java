/*
 * Announcement stage of a flip. It plays the new-question cue, shows a toast, and after 1000 ms
 * runs NewQuestionStartTask, which returns the flip step to a question card.
 */
package com.dorvovex.pro.ui.flow;

import android.widget.Toast;

class NewQuestionTask implements Runnable {
    final FlipAnswerListener previous;

    NewQuestionTask(FlipAnswerListener previous) {
        this.previous = previous;
    }

    @Override
    public void run() {
        this.previous.soundPlayer.play(this.previous.newCue);
        // Change to different question
        Toast.makeText(this.previous.context.getActivity(), "Here's your new question", Toast.LENGTH_LONG).show();
        this.previous.context.getHandler().postDelayed(new NewQuestionStartTask(this), 1000);
    }
}
