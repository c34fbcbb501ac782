/*
 * Overlay view that shows a friend's suggested answer after a delay. The constructor inflates the
 * layout and hides the hint text. showSuggestion then fills in the text from the chosen option and
 * posts a HintRevealTask, so the text appears only after cueTimeout milliseconds.
 */
package com.dorvovex.pro.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorvovex.phasebeam.PhaseBeamRS;
import com.dorvovex.pro.components.AnswerOption;
import com.dorvovex.pro.components.QuestionAnswerCard;
import com.dorvovex.pro.crypto.AesCipher;

import in.co.kbcgame.kodeeswaran.R;

public class PhoneFriendView extends LinearLayout {
    TextView hintText;

    public PhoneFriendView(Context context) {
        super(context);
        inflateView(context);
    }

    private void inflateView(Context context) {
        ViewGroup holder = (ViewGroup) inflate(context, R.layout.view_phone_friend, this);
        hintText = (TextView) holder.findViewById(R.id.pafTextView);
        hintText.setVisibility(GONE);
    }

    public void showSuggestion(Integer index, QuestionAnswerCard questionAnswerCard, long cueTimeout) {
        AnswerOption answerOption = questionAnswerCard.getOptions().get(index);
        // Option text is stored encrypted and is decrypted with the key text from PhaseBeamRS
        // before it is shown.
        String suggestion = AesCipher.decrypt(PhaseBeamRS.getText(), answerOption.getText());
        hintText.setText("I think the answer is '" + suggestion + "'.");
        // Hide text for specified time, then allow it to show
        postDelayed(new HintRevealTask(this), cueTimeout);
    }
}
