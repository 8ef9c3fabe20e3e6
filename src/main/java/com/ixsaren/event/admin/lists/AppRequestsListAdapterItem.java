/*
 * Holds one row of the app-requests list, which is either a header with a label or a request
 * backed by a string-keyed data map. The Type enum turns into an int view type and back for the
 * adapter. Getters give "" or an empty map when data is missing. The approving and ignoring flags
 * track in-flight button actions for the spinners.
 */
package com.ixsaren.event.admin.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.HashMap;
import java.util.Map;

public class AppRequestsListAdapterItem {
    @SuppressWarnings("WeakerAccess")
    public enum Type {
        Header (0),
        Request(1);

        private int mVal;
        Type(int val){
            mVal = val;
        }
        public int getValue(){
            return mVal;
        }
        @NonNull
        public static Type fromValue(int v){
            // The default label falls through to case 0, so any value other than 1 gives Header.
            // For example, fromValue(5) is Header.
            switch (v){
                default:
                case 0: return Header;
                case 1: return Request;
            }
        }
    }
    /**
     * The type is fixed by the constructor and has no setter.
     */
    @NonNull private Type mType;
    // Data
    @Nullable private String              mLabel;
    @Nullable private Map<String, Object> mRequest;
    /**
     * Both flags start false and change only through their setters. The adapter shows them as
     * button spinners.
     */
    private           boolean             mIsApproving = false;
    private           boolean             mIsIgnoring  = false;

    /**
     * This constructor builds a header with no label, which is the blank item the adapter returns
     * for out-of-range positions.
     */
    public AppRequestsListAdapterItem() {
        mType = Type.Header;
    }

    public AppRequestsListAdapterItem(@NonNull String label) {
        mLabel = label;
        mType = Type.Header;
    }

    public AppRequestsListAdapterItem(@NonNull Map<String, Object> request) {
        mRequest = request;
        mType    = Type.Request;
    }

    @NonNull public Type getType() {
        return mType;
    }

    @NonNull public String getLabel() {
        // A null label comes back as "".
        return ParsingUtil.safeGet(mLabel, "");
    }

    @NonNull public Map<String, Object> getRequest() {
        // A header item has no request map, so it returns an empty map.
        return ParsingUtil.safeGet(mRequest, new HashMap<String, Object>());
    }

    public boolean getIsApproving() {
        return mIsApproving;
    }

    public void setIsApproving(boolean val) {
        mIsApproving = val;
    }

    public boolean getIsIgnoring() {
        return mIsIgnoring;
    }

    public void setIsIgnoring(boolean val) {
        mIsIgnoring = val;
    }
}
