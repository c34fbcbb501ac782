/*
 * Handles a tap on one answer button and accepts only the first answer on each question screen.
 */
package com.dorvovex.pro.ui;

import android.view.View;
import android.widget.Button;

import com.dorvovex.pro.components.AnswerOption;

// listener class for the options clicked
class OptionClickListener implements View.OnClickListener {
    final QuestionDetailFragment fragment;
    final Button button;
    final AnswerOption option;

    OptionClickListener(QuestionDetailFragment fragment, Button button, AnswerOption option) {
        this.fragment = fragment;

        this.button = button;
        this.option = option;
    }

    @Override
    public void onClick(View view) {
        // All option buttons share the fragment's flag, so clearing it after reporting makes later
        // taps do nothing. The fragment's listener must be set before any tap.
        if (fragment.answerable) {
            button.setSelected(true);
            fragment.listener.onAnswerSelected(fragment.card, option);
            fragment.answerable = false;
        }
    }
}
