/*
 * Answer handler for a question opened from the list: whatever option was picked, it highlights
 * the correct one on the detail fragment.
 */
package com.dorvovex.pro.ui;

import com.dorvovex.pro.components.AnswerOption;
import com.dorvovex.pro.components.QuestionAnswerCard;

class ShowAnswerCallback implements OnAnswerListener {
    final GbjjListFragment outer;
    final QuestionDetailFragment fragment;

    ShowAnswerCallback(GbjjListFragment gbjjListFragment,
                       QuestionDetailFragment questionDetailFragment) {

        outer = gbjjListFragment;
        fragment = questionDetailFragment;
    }

    @Override
    public void onAnswerSelected(QuestionAnswerCard card, AnswerOption option) {
        fragment.showCorrectAnswer();
    }
}
