/*
 * Holds one survey question: its text, a type string, the answer given and a list of option
 * strings. It converts to and from a map under the keys question, type, answer and options. The
 * map constructor hands off to deserialize. The getters return "" or a new empty list when a field
 * is unset.
 */
package com.ixsaren.agenda.models.misc;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SurveyQuestion implements JSONSerializable {

    @Nullable private String mQuestion;
    @Nullable private String mType;
    @Nullable private String mAnswer;
    @Nullable private List<String> mOptions;

    public SurveyQuestion() {
        super();
    }

    public SurveyQuestion(@Nullable Map<String, Object> map) {
        deserialize(map);
    }

    @NonNull
    public String getQuestion() {
        return ParsingUtil.safeGet(mQuestion, "");
    }

    public void setQuestion(@Nullable String question) {
        mQuestion = question;
    }

    @NonNull
    public String getType() {
        return ParsingUtil.safeGet(mType, "");
    }

    public void setType(@Nullable String type) {
        mType = type;
    }

    @NonNull
    public String getAnswer() {
        return ParsingUtil.safeGet(mAnswer, "");
    }

    public void setAnswer(@Nullable String answer) {
        mAnswer = answer;
    }

    @NonNull
    public List<String> getOptions() {
        // The fallback list is new on each call and is not stored, so adding to it does not change
        // the question; call setOptions instead.
        return ParsingUtil.safeGet(mOptions, new ArrayList());
    }

    public void setOptions(@Nullable List<String> options) {
        mOptions = options;
    }


    @NonNull
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        map.put("question", mQuestion);
        map.put("type", mType);
        map.put("answer", mAnswer);
        // Unset fields go into the map as null values rather than being left out.
        map.put("options", mOptions);
        return map;
    }

    @Override
    public void deserialize(Map<String, Object> map) {
        // A null map leaves all four fields as they were.
        if (map == null)
            return;

        mQuestion = ParsingUtil.safeGetStr(map, "question", "");
        mType = ParsingUtil.safeGetStr(map, "type", "");
        mAnswer = ParsingUtil.safeGetStr(map, "answer", "");
        // safeGetArray is given a new empty list as the default for a missing options key.
        mOptions = ParsingUtil.safeGetArray(map, "options", new ArrayList());

    }
}
