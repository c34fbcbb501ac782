/*
 * Label names sent via name(), some with a suffix that Analytics appends.
 */
package com.dorvovex.pro;

public enum EventLabel {
    NewGame,
    CorrectAnswer,
    WrongAnswer,
    GameEnd,
    Lifeline,
    Notification
}
