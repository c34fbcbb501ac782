/*
 * Lifeline "paf", which returns an option index as a friend's guess.
 */
package com.dorvovex.pro.components;

public class PhoneAFriendLifeline extends Lifeline {
    public static String typeKey = "paf";

    public PhoneAFriendLifeline() {
        this.type = typeKey;
    }

    public Object apply(QuestionAnswerCard currentQuestion) {
        return pickFriendAnswer(currentQuestion);
    }

    public Integer pickFriendAnswer(QuestionAnswerCard question) {
        // we pick a reasonable chance between right/wrong answer
        int random = (int)Math.floor(Math.random()*5);
        // random is 0 to 4, so four times in five the right index comes back. Otherwise any option
        // is picked, the right one included, which gives 17 in 20 overall with four options.
        boolean pickCorrect = random != 4;

        if(pickCorrect) {
            return question.getAnswerIndex();
        } else {
            return (int)Math.floor(Math.random()*question.getOptions().size());
        }
    }
}
