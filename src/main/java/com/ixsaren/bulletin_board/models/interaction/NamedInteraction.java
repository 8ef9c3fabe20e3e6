package com.ixsaren.bulletin_board.models.interaction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The interaction (e.g. comments, like, emojis, bookmarks, etc)
 * of the message to show in Quick Bar */
public class NamedInteraction implements JSONSerializable {

    // Whether the user sending the request is involved in the action
    private boolean mMyselfStatus;
    // Whether the interaction is new or already opened/read
    private boolean mIsOld = true;
    // Whether the API server is updating the overall status of the interaction.
    // When an interaction is updating, it means the quick actions are currently in progress
    // (either adding a a pid, or removing it) so new request is not allowed.
    private boolean mIsUpdating;
    // Number of people involved
    private int mCount;
    // The pids of the involved people.
    // Must be available only when getCount > 0
    private List<User> mUsersList;

    /**
     * Constructor with JSONString
     * @param json - JSONString
     */
    public NamedInteraction(@Nullable String json){
        this(JSONUtil.mapFromJson(json));
    }

    /**
     * Constructor with HashMap
     * @param map - HashMap
     */
    public NamedInteraction(@Nullable Map<String, Object> map){
        deserialize(map);
    }

    /**
     * Empty constructor
     */
    public NamedInteraction() {}

    // Getter-setters
    public boolean getMyselfStatus() {
        return mMyselfStatus;
    }
    public int getCount() {
        return mCount;
    }
    public @NonNull List<User> getUsersList() {
        // Returns a fresh empty list when none is set, so adding to that result is not kept in
        // this object.
        return ParsingUtil.safeGet(mUsersList, new ArrayList<>());
    }
    public boolean getIsOld() {
        return ParsingUtil.safeGet(mIsOld, true);
    }
    public boolean getIsUpdating() {
        return mIsUpdating;
    }
    public void setMySelfStatus(boolean mySelfStatus) {
        mMyselfStatus = mySelfStatus;
    }
    public void setUsersList(@Nullable List<User> usersList) {
        mUsersList = usersList;
    }
    public void setCount(int count) {
        mCount = count;
    }
    public void setIsOld(boolean isOld) {
        mIsOld = isOld;
    }
    public void setIsUpdating(boolean isUpdating) {
        mIsUpdating = isUpdating;
    }

    ///////////////////////////////////////////////////////////////
    //////////////////  JSONSerializable  ////////////////////////
    ///////////////////////////////////////////////////////////////

    /**
     * Deserialize the HashMap to object.
     * @param map - HashMap<String, Object>
     */
    @Override
    public void deserialize(@Nullable Map<String, Object> map) {
        if (map == null){
            return;
        }

        // Flags are read as strings with "no" as the fallback, so a missing "myself" key means the
        // user is not involved.
        mMyselfStatus = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map, "myself", "no"));
        // A missing "old" key counts as already read, matching the field's default of true.
        mIsOld = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(map, "old", "yes"));
        mIsUpdating = ParsingUtil.safeGetBool(map, "updating", false);
        // The count may arrive as a number or a string; it is read as a string and parsed, so a
        // non-numeric value throws NumberFormatException.
        mCount = Integer.valueOf(ParsingUtil.safeGetPreventingTypeInconsistencies(map, "count", "0"));

        // The list is always rebuilt, so a missing "list" key leaves an empty list rather than the
        // previous users.
        mUsersList = new ArrayList<>();
        List<Map<String, Object>> usersRawMaps = ParsingUtil.safeGetArrayMap(map, "list", new ArrayList<>());
        if (usersRawMaps != null){
            for (Map<String, Object> user: usersRawMaps) {
                mUsersList.add(new User(user));
            }
        }
    }

    /**
     * Like deserialize, but each scalar falls back to its current value when its key is absent, so
     * a partial update keeps the old count and flags.
     */
    public void deserializeKeepingCurrentValue(@Nullable Map<String, Object> map) {
        if (map == null){
            return;
        }

        // The current flag is turned back into a string so that it can serve as the fallback and
        // be parsed again.
        mMyselfStatus = ParsingUtil.stringToBool(ParsingUtil.safeGetStr(map,
                                                                        "myself",
                                                                        ParsingUtil.boolToString(mMyselfStatus)));
        mIsOld = ParsingUtil.stringToBoolTrueByDefault(ParsingUtil.safeGetStr(map,
                                                                        "old",
                                                                        ParsingUtil.boolToString(mIsOld)));
        mIsUpdating = ParsingUtil.safeGetBool(map, "updating", mIsUpdating);
        mCount = Integer.valueOf(ParsingUtil.safeGetPreventingTypeInconsistencies(map,
                                                                        "count",
                                                                        String.valueOf(mCount)));

        // The user list is still replaced in full; a missing "list" key empties it instead of
        // keeping the old users.
        mUsersList = new ArrayList<>();
        List<Map<String, Object>> usersRawMaps = ParsingUtil.safeGetArrayMap(map, "list", new ArrayList<>());
        if (usersRawMaps != null){
            mUsersList.clear();
            for (Map<String, Object> user: usersRawMaps) {
                mUsersList.add(new User(user));
            }
        }
    }

    /**
     * Serialize the object to a HashMap
     * @return HashMap
     */
    @Override
    public @NonNull Map<String, Object> serialize() {
        // Flags and count are written as strings, the same form deserialize reads back, while
        // "updating" stays a boolean to match safeGetBool.
        Map<String, Object> map = new HashMap<>();

        List<Map<String, Object>> usersList = new ArrayList<>();
        if (mUsersList != null){
            for (User user : mUsersList) {
                usersList.add(user.serialize());
            }
        }

        map.put("myself", ParsingUtil.boolToString(mMyselfStatus));
        map.put("list", usersList);
        map.put("count", String.valueOf(mCount));
        map.put("old", ParsingUtil.boolToString(mIsOld));
        map.put("updating", mIsUpdating);

        return map;
    }



    ///////////////////////////////////////////////////////////////
    /////////////////////    Inner classes  ///////////////////////
    ///////////////////////////////////////////////////////////////
    public static class User{

        // name of the people
        private String mName;
        // pic of the people
        private String mPic;
        // pid of the people
        private String mPID;

        /**
         * Constructor with HashMap
         * @param map - HashMap
         */
        public User(@Nullable Map<String, Object> map){
            deserialize(map);
        }

        // Getters/Setters
        public @NonNull String getName() {
            return ParsingUtil.safeGet(mName, "");
        }

        public @NonNull String getPic() {
            return ParsingUtil.safeGet(mPic, "");
        }

        public @NonNull String getPID() {
            return ParsingUtil.safeGet(mPID, "");
        }

        public void setName(@Nullable String name) {
            mName = name;
        }

        public void setPic(@Nullable String pic) {
            mPic = pic;
        }

        public void setPID(@Nullable String pid) {
            mPID = pid;
        }

        public User(){}

        /**
         * Deserialize the HashMap to object.
         * @param map - HashMap<String, Object>
         */
        public void deserialize(@Nullable Map<String, Object> map) {
            // A null map leaves every field unset; the getters then return empty strings.
            if (map == null) {
                return;
            }
            mName = ParsingUtil.safeGetStr(map, "name", "");
            mPic = ParsingUtil.safeGetStr(map, "pic", "");
            mPID = ParsingUtil.safeGetStr(map, "pid", "");
        }

        /**
         * Serialize the object to a HashMap
         * @return HashMap
         */
        public @NonNull Map<String, Object> serialize() {
            Map<String, Object> map = new HashMap<>();
            map.put("name",mName);
            map.put("pic",mPic);
            map.put("pid",mPID);
            return map;
        }
    }
}
