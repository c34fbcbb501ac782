/*
 * Builds the fixed prize ladder of sixteen QuestionEntry values, from zero up to 1,00,00,000, with
 * labels in Indian digit grouping.
 */
package com.dorvovex.pro;

import com.dorvovex.pro.components.QuestionEntry;

import java.util.Arrays;
import java.util.List;

public class PrizeLevels {

    // Index is level number, value is prize value
    public static List<QuestionEntry> getLevels() {
        // Each call returns a new fixed-size list, so callers cannot add or remove entries. The
        // second argument equals the list index, and the third is the label's amount without
        // separators, e.g. "1,60,000" gives 160000. The fourth argument is true only at indices 0,
        // 6, 10, 13 and 15.
        return Arrays.asList(
                new QuestionEntry("0", 0, 0, true),
                new QuestionEntry("1,000", 1, 1000, false),
                new QuestionEntry("2,000", 2, 2000, false),
                new QuestionEntry("3,000", 3, 3000, false),
                new QuestionEntry("5,000", 4, 5000, false),
                new QuestionEntry("10,000", 5, 10000, false),
                new QuestionEntry("20,000", 6, 20000, true),
                new QuestionEntry("40,000", 7, 40000, false),
                new QuestionEntry("80,000", 8, 80000, false),
                new QuestionEntry("1,60,000", 9, 160000, false),
                new QuestionEntry("3,20,000", 10, 320000, true),
                new QuestionEntry("6,40,000", 11, 640000, false),
                new QuestionEntry("12,50,000", 12, 1250000, false),
                new QuestionEntry("25,00,000", 13, 2500000, true),
                new QuestionEntry("50,00,000", 14, 5000000, false),
                new QuestionEntry("1,00,00,000", 15, 10000000, true)
        );
    }

}
