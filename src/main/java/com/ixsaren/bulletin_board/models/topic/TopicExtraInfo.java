package com.ixsaren.bulletin_board.models.topic;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * This is the topic extra info.
 *    *  eg:
 *       "ebb_extra_info": {
 *         "next_update_ts": "1550575261",
 *         "questions": {                          // questions settings
 *             "type": "ranking",
 *             "subtitle": "* Note: You can only post one question at a time",     // header
 *
 *             "list": [{    // ranking questions
 *                 "q_id": "-L_7Ri-3JSSIXF2NQOTZ",
 *                 "text": "Would someone please share their 15 minute lightning talk?",
 *                 "submitter": { ... },
 *                 "vote_score": "0",
 *                 "vote_post_ts": "1550523110"
 *             }, {
 *                 "q_id": "-L_7PYPUP_MlPxxw3LCv",
 *                 "text": "test3",
 *                 "submitter": { ... },
 *                 "vote_score": "0",
 *                 "vote_post_ts": "1550522987"
 *             }]
 *         }
 *       }
 *  */

public class TopicExtraInfo {
    // ========================================= Constructors ======================================
    //
    // constructor
    //
    public TopicExtraInfo(@Nullable Map<String, Object> map) {
        deserialize(map);
    }

    /**
     * Unparseable JSON leaves every field at its default, with no questions info.
     */
    public TopicExtraInfo(@Nullable String jsonStr) {
        this(JSONUtil.mapFromJson(jsonStr));
    }

    // ========================================= Data ======================================
    //
    // questions settings
    //
    // True once a "questions" map has been deserialized.
    private boolean mHasQuestionsInfo = false;

    //
    // getters
    //
    @Nullable
    private String mQuestionsType;
    @NonNull
    public String getQuestionsType() {
        return ParsingUtil.safeGet(mQuestionsType, "");
    }

    @Nullable
    private String mQuestionsSubtitle;
    @NonNull
    public String getQuestionsSubtitle() {
        return ParsingUtil.safeGet(mQuestionsSubtitle, "");
    }

    @Nullable
    private List<Map<String, Object>> mQuestionsList;
    @NonNull
    public List<Map<String, Object>> getQuestionsList() {
        // A missing list yields a new empty list each call, so adding to it is not kept.
        return ParsingUtil.safeGet(mQuestionsList, new ArrayList<>());
    }

    //
    // normal info
    //
    // next update ts
    private long mNextUpdateTs;
    /**
     * Seconds-based timestamp as in "1550575261"; 0 when absent or never deserialized.
     */
    public long getNextUpdateTs() {
        return mNextUpdateTs;
    }

    //
    // getHasQuestionsInfo
    //
    public boolean getHasQuestionsInfo() {
        return mHasQuestionsInfo;
    }

    //
    // deserialize
    //
    public void deserialize(@Nullable Map<String, Object> map) {
        if (map == null) {
            return;
        }

        // The timestamp arrives as a string and is converted to a long.
        mNextUpdateTs = ParsingUtil.stringToLong(ParsingUtil.safeGetStr(map, "next_update_ts", ""));

        // A "questions" value that is not a map throws ClassCastException here.
        deserializeQuestions((Map) map.get("questions"));
    }

    //
    // deserializeQuestions
    //
    private void deserializeQuestions(@Nullable Map<String, Object> map) {
        // Without a "questions" map, getHasQuestionsInfo stays false.
        if (map == null) {
            return;
        }

        mHasQuestionsInfo = true;
        mQuestionsType = ParsingUtil.safeGetStr(map, "type", "");
        // List entries stay raw maps; fields such as "q_id" and "vote_score" are read elsewhere.
        mQuestionsList = ParsingUtil.safeGetArrayMap(map, "list", new ArrayList<>());
        mQuestionsSubtitle = ParsingUtil.safeGetStr(map, "subtitle", "");
    }

}
