/*
 * Holds the seven text fields of a self-introduction special info and converts them to and from a
 * map. Fields are filled either through their setters or by deserialize, which both the map and
 * JSON constructors call. serialize writes them back under the same keys, so the answer fields
 * travel as "question_answer" and "subquestion_answer". serialize returns the map itself, leaving
 * JSON encoding to the caller.
 */
package com.ixsaren.bulletin_board.models.special_info;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * It is the self intro special info in topic message.
 *  */
public class SelfIntroSpecialInfo {
    // ========================================= Constructors ======================================
    //
    // constructor
    //
    public SelfIntroSpecialInfo() {
    }

    /**
     * Parses through JSONUtil.mapFromJson. If that yields null, every field stays null and each
     * getter returns its empty-string fallback.
     */
    public SelfIntroSpecialInfo(@Nullable String jsonStr) {
        this(JSONUtil.mapFromJson(jsonStr));
    }

    public SelfIntroSpecialInfo(@Nullable Map<String, Object> map) {
        deserialize(map);
    }

    // ========================================= Data ======================================
    //
    // getters and setters
    //
    private String mIntro;
    @NonNull
    public String getIntro() {
        return ParsingUtil.safeGet(mIntro, "");
    }
    /**
     * Accepts null, unlike deserialize, which always stores a string.
     */
    public void setIntro(@Nullable String intro) {
        mIntro = intro;
    }

    private String mQuestion;
    @NonNull
    public String getQuestion() {
        return ParsingUtil.safeGet(mQuestion, "");
    }
    public void setQuestion(@Nullable String question) {
        mQuestion = question;
    }

    private String mAnswer;
    @NonNull
    public String getAnswer() {
        return ParsingUtil.safeGet(mAnswer, "");
    }
    public void setAnswer(@Nullable String answer) {
        mAnswer = answer;
    }

    private String mSubQuestion;
    @NonNull
    public String getSubQuestion() {
        return ParsingUtil.safeGet(mSubQuestion, "");
    }
    public void setSubQuestion(@Nullable String subquestion) {
        mSubQuestion = subquestion;
    }

    private String mSubAnswer;
    @NonNull
    public String getSubAnswer() {
        return ParsingUtil.safeGet(mSubAnswer, "");
    }
    public void setSubAnswer(@Nullable String subanswer) {
        mSubAnswer = subanswer;
    }

    /**
     * Weight is kept as text and never converted to a number here.
     */
    private String mWeight;
    @NonNull
    public String getWeight() {
        return ParsingUtil.safeGet(mWeight, "");
    }
    public void setWeight(@Nullable String weight) {
        mWeight = weight;
    }

    private String mTrigger;
    @NonNull
    public String getTrigger() {
        return ParsingUtil.safeGet(mTrigger, "");
    }
    public void setTrigger(@Nullable String trigger) {
        mTrigger = trigger;
    }

    // ========================================= Deserialize & Serialize ======================================
    //
    // deserialize
    //
    public void deserialize(@Nullable Map<String, Object> map) {
        // A null map leaves the current values, including any set through setters, unchanged.
        if (map == null) {
            return;
        }
        // Each missing key becomes an empty string, so no field is null right after a successful
        // deserialize.
        mIntro = ParsingUtil.safeGetStr(map,"intro", "");
        mQuestion = ParsingUtil.safeGetStr(map,"question", "");
        // The in-memory answer field maps to the "question_answer" key, and serialize uses the
        // same key.
        mAnswer = ParsingUtil.safeGetStr(map,"question_answer", "");
        mSubQuestion = ParsingUtil.safeGetStr(map,"subquestion", "");
        mSubAnswer = ParsingUtil.safeGetStr(map,"subquestion_answer", "");
        mWeight = ParsingUtil.safeGetStr(map,"weight", "");
        mTrigger = ParsingUtil.safeGetStr(map,"trigger", "");
    }

    //
    // serialize
    //
    @NonNull
    public Map<String, Object> serialize() {
        // Values go in as stored, so a field that was never deserialized, or was set to null,
        // appears as a null map value.
        Map<String, Object> map =  new HashMap<>();
        map.put("intro", mIntro);
        map.put("question", mQuestion);
        map.put("question_answer", mAnswer);
        map.put("subquestion", mSubQuestion);
        map.put("subquestion_answer", mSubAnswer);
        map.put("weight", mWeight);
        map.put("trigger", mTrigger);
        return map;
    }

}
