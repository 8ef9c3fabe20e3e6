/*
 * Wraps an attendee with flags for normal selection, selection for deletion and a disabled state
 * with an optional label, for use in selection lists. It converts to and from a flat map: the
 * attendee is stored under "attendee" as a JSON string, and each flag and the label is stored
 * under its own key. Getters turn a missing attendee or label into an empty value, and the search
 * text joins the attendee's two name forms.
 */
package com.ixsaren.event.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.util.JSONSerializable;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Searchable;

import java.util.HashMap;
import java.util.Map;

/*
    This is a wrapper class for passing attendee, which has a boolean such as is_selected to indicate
    if it's selected. Attendees can also be marked as disabled, with an optional label.
 */

public class SelectPeopleItem implements JSONSerializable, Searchable {
    /**
     * Null until set by the one-argument constructor, setAttendee or deserialize; read it through
     * getAttendee so callers get a non-null value.
     */
    @Nullable private Attendee mAttendee;
    private boolean mIsSelected;
    private boolean mIsSelectedForDeletion; // Whether this attendee is selected for deletion.
    private boolean mIsDisabled;
    @Nullable private String mDisabledLabel;

    public SelectPeopleItem() { }

    public SelectPeopleItem(@NonNull Attendee a) { mAttendee = a; }

    @Override
    public void deserialize(@Nullable Map<String, Object> map) {
        // A fresh Attendee is always created, even when the map has no "attendee" entry; in that
        // case it is fed the "" default that safeGetStr falls back to.
        mAttendee = new Attendee();
        mAttendee.deserialize(ParsingUtil.safeGetStr(map, "attendee", ""));

        // A missing or unreadable flag key falls back to this default, so an empty map gives an
        // item that is not selected, not marked for deletion and not disabled.
        Boolean safeDefaultFalse = false;
        mIsSelected = ParsingUtil.safeGetBool(map, "is_selected", safeDefaultFalse);
        mIsSelectedForDeletion = ParsingUtil.safeGetBool(map, "is_selected_for_deletion", safeDefaultFalse);
        mIsDisabled = ParsingUtil.safeGetBool(map, "is_disabled", safeDefaultFalse);
        mDisabledLabel = ParsingUtil.safeGetStr(map, "disabled_label", "");
    }

    @NonNull
    @Override
    public Map<String, Object> serialize() {
        Map<String, Object> map = new HashMap<>();
        // serialize reads the fields directly rather than the getters, so the attendee and label
        // go into the map as they are, without the empty fallbacks.
        map.put("attendee", JSONUtil.stringFromObject(mAttendee));
        map.put("is_selected", mIsSelected);
        map.put("is_selected_for_deletion", mIsSelectedForDeletion);
        map.put("is_disabled", mIsDisabled);
        map.put("disabled_label", mDisabledLabel);
        return map;
    }

    @NonNull
    public Attendee getAttendee() {
        // The @NonNull contract relies on the fallback Attendee passed to safeGet, because the
        // field can be null after the no-argument constructor or setAttendee(null).
        return ParsingUtil.safeGet(mAttendee, new Attendee());
    }

    public void setAttendee(@Nullable Attendee a) { mAttendee = a; }

    public boolean getIsSelected() {
        return mIsSelected;
    }

    public void setIsSelected(boolean b) {
        mIsSelected = b;
    }

    public boolean getIsDisabled() {
        return mIsDisabled;
    }

    public void setIsDisabled(boolean b) {
        mIsDisabled = b;
    }

    @NonNull
    public String getDisabledLabel() {
        return ParsingUtil.safeGet(mDisabledLabel, "");
    }

    public void setDisabledLabel(@NonNull String s) {
        mDisabledLabel = s;
    }

    public boolean getIsSelectedForDeletion() {
        return mIsSelectedForDeletion;
    }

    public void setIsSelectedForDeletion(boolean b) {
        mIsSelectedForDeletion = b;
    }

    @NonNull
    @Override
    public String toSearchableString() {
        // Both name forms are joined with a space, so a search can match either the name or its
        // transliterated form.
        return getAttendee().getName() + " " + getAttendee().getTransliterateName();
    }

    @Override
    public boolean shouldNeverFilterOut() { return false; }
}
