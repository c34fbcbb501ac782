/*
 * Parcelable creator for QuestionAnswerCard. createFromParcel passes the parcel to the card's
 * Parcel constructor, which reads the fields in the order writeToParcel writes them.
 */
package com.dorvovex.pro.components;

import android.os.Parcel;
import android.os.Parcelable;

final class CardCreator implements Parcelable.Creator {

    @Override
    public QuestionAnswerCard createFromParcel(Parcel input) {
        return this.readCard(input);
    }

    public QuestionAnswerCard readCard(Parcel input) {
        return new QuestionAnswerCard(input);
    }

    @Override
    public QuestionAnswerCard[] newArray(int size) {
        return this.newCardArray(size);
    }

    public QuestionAnswerCard[] newCardArray(int size) {
        // A negative size gives an empty array.
        return new QuestionAnswerCard[Math.max(size, 0)];
    }
}
