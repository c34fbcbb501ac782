package com.dorvovex.pro.components;

import java.util.ArrayList;

public class AudiencePollLifeline extends Lifeline {
    public static String typeKey = "ap";

    public AudiencePollLifeline() {
        this.type = typeKey;
    }

    public Object apply(QuestionAnswerCard currentQuestion) {
        return computeAudienceVotes(currentQuestion);
    }

    /**
     * Returns one vote count per option, in option order, summing to 100. With two options hidden,
     * the correct one starts at 85 and 15 are split.
     */
    public ArrayList computeAudienceVotes(QuestionAnswerCard question) {
        ArrayList audienceVotes = new ArrayList();

        int pending = 100-45;
        int added = 45;
        // each option hidden by 50:50 hands its 20 to the correct option before any votes are
        // drawn, and the last visible option takes what is left
        int lastVisible = 0;
        for(int i=0; i<question.getOptions().size(); i++) {
            if(question.getOptions().get(i).isVisible()) {
                lastVisible = i;
            } else {
                added += 20;
                pending -= 20;
            }
        }
        for(int i=0; i<question.getOptions().size(); i++) {
            // The floor of random times pending stays below pending, so the last visible option
            // gets a share of zero or more.
            int votes = i == lastVisible ? pending : (int)Math.floor(Math.random()*pending);

            // if we have 50:50 support then simulate that by ignoring incorrect options
            if(!question.getOptions().get(i).isVisible()) {
                votes = 0;
            }

            pending -= votes;

            if(votes < 0) {
                votes = 0;
            }

            // the correct option gets the extra share on top of its random votes
            if(i == question.getAnswerIndex()) {
               votes += added;
            }

            audienceVotes.add(votes);
        }

        return audienceVotes;
    }
}
