/*
 * One row of the requests list: a header, a separator or a request. It carries a label for
 * headers, a BizcardRequest for request rows, and accepting and declining flags that the adapter
 * shows as button progress.
 */
package com.ixsaren.bzcard.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bzcard.BizcardRequest;

public class BizcardRequestsListAdapterItem {
    public enum Type { HEADER_MAJOR_RECEIVED, HEADER_MAJOR, HEADER_MINOR, SEPARATOR, REQUEST }

    @NonNull private final Type mType;
    /**
     * Stays non-null: setLabel stores an empty string for a null label, and the constructors that
     * take no label leave it empty.
     */
    @NonNull private String mLabel = "";
    @NonNull private final BizcardRequest mBizcardRequest;
    private boolean mIsAccepting = false;
    private boolean mIsDeclining = false;

    public BizcardRequestsListAdapterItem(@NonNull Type type) {
        mType = type;
        // Non-request rows get an empty BizcardRequest, so getBizcardRequest stays non-null for
        // every type.
        mBizcardRequest = new BizcardRequest();
    }

    public BizcardRequestsListAdapterItem(@NonNull Type type, @Nullable String label) {
        // Chains to the type-only constructor so the placeholder request is set before the label.
        this(type);
        setLabel(label);
    }

    public BizcardRequestsListAdapterItem(@NonNull BizcardRequest request) {
        mType = Type.REQUEST;
        mBizcardRequest = request;
    }

    @NonNull public Type getType() { return mType; }
    @NonNull public String getLabel() { return mLabel; }
    public void setLabel(@Nullable String label) { mLabel = label == null ? "" : label; }
    @NonNull public BizcardRequest getBizcardRequest() { return mBizcardRequest; }
    public boolean getIsAccepting() { return mIsAccepting; }
    public void setIsAccepting(boolean isAccepting) { mIsAccepting = isAccepting; }
    public boolean getIsDeclining() { return mIsDeclining; }
    public void setIsDeclining(boolean isDeclining) { mIsDeclining = isDeclining; }
}
