/*
 * A QuestionAnswerCard subtype that declares no members of its own.
 */
package com.dorvovex.pro.components;

public class GbjjQuestionCard extends QuestionAnswerCard {
}
