/*
 * One row of a card list: either a TITLE row or a CARD row wrapping a Bizcard, plus a mutable
 * deleting flag that starts false.
 */
package com.ixsaren.bzcard.lists;

import androidx.annotation.NonNull;

import com.ixsaren.bzcard.models.Bizcard;

public class BizcardNeedRetakeAdapterItem {
    public enum Type { TITLE, CARD }

    @NonNull private final Type mType;
    @NonNull private final Bizcard mBizcard;
    private boolean mIsDeleting = false;

    public BizcardNeedRetakeAdapterItem(@NonNull Type type) {
        mType = type;
        // A title row has no card of its own, so an empty Bizcard keeps getBizcard non-null.
        mBizcard = new Bizcard();
    }

    public BizcardNeedRetakeAdapterItem(@NonNull Bizcard bizcard) {
        mType = Type.CARD;
        mBizcard = bizcard;
    }

    @NonNull public Type getType() { return mType; }
    @NonNull public Bizcard getBizcard() { return mBizcard; }
    public boolean getIsDeleting() { return mIsDeleting; }
    public void setIsDeleting(boolean isDeleting) { mIsDeleting = isDeleting; }
}
