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

    public ArrayList computeAudienceVotes(QuestionAnswerCard question) {
        ArrayList audienceVotes = new ArrayList();

        int pending = 100-45;
        int added = 45;
        for(int i=0; i<question.getOptions().size(); i++) {
            int votes = i == question.getOptions().size()-1 ? pending : (int)Math.floor(Math.random()*pending);

            // if we have 50:50 support then simulate that by ignoring incorrect options
            if(!((AnswerOption)question.getOptions().get(i)).isVisible()) {
                votes = 0;

                added += 20;
                pending -=  added;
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
