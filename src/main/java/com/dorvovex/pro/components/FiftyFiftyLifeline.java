package com.dorvovex.pro.components;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FiftyFiftyLifeline extends Lifeline {
    public static String typeKey = "ff";

    public FiftyFiftyLifeline() {
        this.type = typeKey;
    }

    public Object apply(QuestionAnswerCard currentQuestion) {
        return pickWrongOptions(currentQuestion);
    }

    /**
     * Hides two random wrong options and returns their indexes. Returns null for a null card or an
     * answer index above 3, and an empty list when any option is already hidden.
     */
    public List pickWrongOptions(QuestionAnswerCard question) {
        List pickedIndexes = new ArrayList();

        // check that the question has an answer index within the 4 options
        if(question == null || question.getAnswerIndex() == null || question.getAnswerIndex() > 3) {
            return null;
        }

        // if all 4 options are not visible then we do nto have to apply the lifeline
        boolean allVisible = true;
        for(int i=0; i<4; i++) {
            if(!question.getOptions().get(i).isVisible()) {
                allVisible = false;
                break;
            }
        }
        if(!allVisible) {
            Log.d("50:50", "all 4 options are not visible, hence 50:50 will nto be applied");

            return pickedIndexes;
        }

        // we pick 2 wrong answers and hide them
        Integer howMany = 2;
        while(pickedIndexes.size() < howMany) {
            // Draws again until it has two distinct non-answer indexes. This ends because three
            // wrong options exist.
            int i = (int)(Math.random()*4);

            if(i != question.getAnswerIndex() && pickedIndexes.indexOf(i)==-1) {
                pickedIndexes.add(i);

                question.getOptions().get(i).setVisible(false);
            }
        }

        return pickedIndexes;
    }
}
