/*
 * Holds one row of a question list, which is either a question row with question text,
 * sub-question text and a selection flag, or a header row with only header text. The Type enum
 * maps each kind to a fixed int and back, so the kind can be passed around as an int and recovered
 * later. Every string field starts as an empty string rather than null.
 */
package com.ixsaren.bulletin_board.lists;

import androidx.annotation.NonNull;

public class QuestionListAdapterItem {
    // Enum for the type of each item in the list
    public enum Type {
        QUESTION(0), HEADER(1);

        private final int mVal;
        Type (int val) {
            mVal = val;
        }
        public int getValue() {
            return mVal;
        }
        @NonNull
        public static Type fromValue(int val) {
            // Any value other than 0 or 1 falls back to QUESTION, so fromValue(7) returns QUESTION
            // instead of failing. For both kinds, fromValue(getValue()) gives back the same
            // constant.
            switch (val) {
                case 0:
                    return Type.QUESTION;
                case 1:
                    return Type.HEADER;
                default:
                    return Type.QUESTION;
            }
        }
    };

    // Basic info
    @NonNull private Type mType;
    @NonNull private String mQuestion = "";
    @NonNull private String mSubQuestion = "";
    private boolean mIsSelected = false;
    @NonNull private String mHeader = "";

    /* Constructors */
    public QuestionListAdapterItem () {
        // A no-argument item is an unselected question row whose question, sub-question and header
        // are all empty.
        mType = Type.QUESTION;
    };
    public QuestionListAdapterItem (@NonNull String question, @NonNull String subQuestion, boolean isSelected) {
        Type type = Type.QUESTION;
        mQuestion = question;
        mSubQuestion = subQuestion;
        mIsSelected = isSelected;
        mType = type;
    }
    public QuestionListAdapterItem (@NonNull String header) {
        mType = Type.QUESTION;
        mHeader = header;
        mType = Type.HEADER;
    }

    /* Getters and setters */
    @NonNull
    public Type getType () {
        return mType;
    }

    @NonNull
    public String getQuestion() {
        return mQuestion;
    }

    public void setQuestion(@NonNull String question) {
        mQuestion = question;
    }

    @NonNull
    public String getSubQuestion() {
        return mSubQuestion;
    }

    public void setSubQuestion(@NonNull String subQuestion) {
        mSubQuestion = subQuestion;
    }

    public boolean getIsSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean isSelected) {
        mIsSelected = isSelected;
    }

    @NonNull
    public String getHeader() {
        return mHeader;
    }

    public void setHeader (@NonNull String header) {
        mHeader = header;
    }
}
