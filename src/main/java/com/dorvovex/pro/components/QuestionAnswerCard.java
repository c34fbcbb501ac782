/*
 * A question row of the ORMLite table "all_questions" that can also travel through a Parcel. Its
 * four option strings become AnswerOption objects on the first getOptions call and are then
 * cached, so visibility changes made by lifelines last as long as the card does. Only id,
 * question, the four options and the answer cross a Parcel.
 */
package com.dorvovex.pro.components;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.util.Arrays;
import java.util.List;

@DatabaseTable(tableName = "all_questions")
public class QuestionAnswerCard implements Parcelable {

    @DatabaseField(id = true, columnName = "id")
    private Integer id;

    @DatabaseField(columnName = "question")
    private String question;

    @DatabaseField(columnName = "answered")
    private Integer answered;

    @DatabaseField(columnName = "difficulty")
    private int difficulty;

    @DatabaseField(columnName = "option0")
    private String option0;

    @DatabaseField(columnName = "option1")
    private String option1;

    @DatabaseField(columnName = "option2")
    private String option2;

    @DatabaseField(columnName = "option3")
    private String option3;

    @DatabaseField(columnName = "answer")
    private Integer answerIndex;
    /**
     * Not a database field, so ORMLite neither reads nor writes it.
     */
    private String airedOn;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOption0(String option) {
        this.option0 = option;
    }

    public void setOption1(String option) {
        this.option1 = option;
    }

    public void setOption2(String option) {
        this.option2 = option;
    }

    public void setOption3(String option) {
        this.option3 = option;
    }

    private List<AnswerOption> options;

    public Integer isAnswered() {
        return this.answered;
    }

    public void setAnswered(Integer answered) {
        this.answered = answered;
    }

    public List<AnswerOption> getOptions() {
        if(options == null) {
            // Built once from the option strings, so setOptionN calls made after this do not
            // change the options' text.
            options = Arrays.asList(new AnswerOption(this, option0, 0), new AnswerOption(this, option1, 1),
                    new AnswerOption(this, option2, 2), new AnswerOption(this, option3, 3));
        }

        return options;
    }

    public Integer getId() {
        return id;
    }

    public String getQuestion() {
        // Strips every backslash, so It\'s becomes It's; a null question throws here.
        return question.replace("\\", "");
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    // the stored answer is 1-based; this returns the 0-based option index
    public Integer getAnswerIndex() {
        // A card with no stored answer reports option 0; a stored 3 gives index 2.
        if(this.answerIndex == null) {
            return 0;
        }

        return this.answerIndex - 1;
    }

    /**
     * Stores the value unchanged, so pass the 1-based answer: setAnswerIndex(2) makes
     * getAnswerIndex() return 1.
     */
    public void setAnswerIndex(int index) {
        this.answerIndex = index;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator CREATOR = new CardCreator();

    /**
     * No-argument constructor that ORMLite uses when creating rows.
     */
    public QuestionAnswerCard() {
    }

    /**
     * Reads in the same order writeToParcel writes. answered, difficulty, airedOn and option
     * visibility are not restored.
     */
    public QuestionAnswerCard(Parcel in) {
        this.id = in.readInt();
        this.question = in.readString();
        this.option0 = in.readString();
        this.option1 = in.readString();
        this.option2 = in.readString();
        this.option3 = in.readString();
        this.answerIndex = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeInt unboxes id and answerIndex, so both must be non-null, unlike getAnswerIndex,
        // which tolerates null.
        dest.writeInt(this.id);
        dest.writeString(this.question);
        dest.writeString(this.option0);
        dest.writeString(this.option1);
        dest.writeString(this.option2);
        dest.writeString(this.option3);
        dest.writeInt(this.answerIndex);
    }

    public String getAiredOn() {
        return airedOn;
    }

    public void setAiredOn(String airedOn) {
        this.airedOn = airedOn;
    }
}
