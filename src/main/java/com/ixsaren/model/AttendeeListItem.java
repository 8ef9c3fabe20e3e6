/*
 * Wraps either an attendee or a business card as one searchable list entry, so a single list can
 * mix both kinds. Each of the three constructors sets at most one of the two fields, and nothing
 * shown reassigns them. Most getters check the attendee first, then the bizcard, and otherwise
 * return an empty default instead of null. Some values exist only on one side: the email, card ID,
 * status and scan or sort times come only from a bizcard, while points, rank, bookmark and
 * greeting status come only from an attendee.
 */
package com.ixsaren.model;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.attendees.models.AttendeeDetails;
import com.ixsaren.attendees.models.AttendeeListing;
import com.ixsaren.bzcard.models.Bizcard;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Searchable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * POJO of an Searchable Attendee (key of the SearchableList)
 */
public class AttendeeListItem implements Searchable {

    /**
     * At most one of these is non-null; the no-argument constructor leaves both null, and then
     * every getter returns its empty default.
     */
    @Nullable private Attendee mAttendee;
    @Nullable private Bizcard mBizcard;

    /**
     * Constructors
     */
    public AttendeeListItem() {}
    public AttendeeListItem(@NonNull Attendee attendee) {
        mAttendee = attendee;
    }
    public AttendeeListItem(@NonNull Bizcard bizcard) {
        mBizcard = bizcard;
    }

    /**
     * Getter for attendee
     */
    @NonNull
    public Attendee getAttendee() {
        // When no attendee is wrapped, a new empty Attendee is built on each call and never
        // stored, so changes made to it are lost.
        return ParsingUtil.safeGet(mAttendee, new Attendee());
    }

    /**
     * Getter for bizcard
     */
    @NonNull
    public Bizcard getBizcard() {
        return ParsingUtil.safeGet(mBizcard, new Bizcard());
    }

    /**
     * Check if it is attendee
     */
    public boolean getIsAttendee() {
        // Tells callers which kind this entry is; use it before getAttendee, which never returns
        // null and so cannot show that the attendee is missing.
        return mAttendee != null;
    }

    /**
     * Check if it is bizcard
     */
    public boolean getIsBizcard() {
        return mBizcard != null;
    }

    /**
     * Getter for bizcard.
     */
    @NonNull
    public String getBizcardCardID() {
        return mBizcard != null ?
                mBizcard.getBizcardCardID() : "";
    }

    /**
     * Getter for bizcard.
     */
    @NonNull
    public String getBizcardPic() {
        return mBizcard != null ?
                mBizcard.getBizcardPic() : "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getID() {
        // For a bizcard the ID is its profile ID, not its card ID; getBizcardCardID gives the card
        // ID.
        if (mAttendee != null) {
            return mAttendee.getID();
        } else if (mBizcard != null) {
            return mBizcard.getProfileID();
        }
        return "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getName() {
        if (mAttendee != null) {
            return mAttendee.getName();
        } else if (mBizcard != null) {
            return mBizcard.getName();
        }
        return "";
    }

    /**
     * Getter for bizcard.
     */
    @NonNull
    public String getSortFname() {
        // Only a bizcard has a separate sort first name, so an attendee entry always yields ""
        // here, while getSortLName covers both kinds.
        return mBizcard != null ?
                mBizcard.getSortFName() : "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getSortLName() {
        if (mAttendee != null) {
            // An attendee's sort last name is read from its listing, not from the attendee itself.
            return mAttendee.getAttendeeListing().getSortLName();
        } else if (mBizcard != null) {
            return mBizcard.getSortLName();
        }
        return "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getPic() {
        if (mAttendee != null) {
            return mAttendee.getPic();
        } else if (mBizcard != null) {
            return mBizcard.getPic();
        }
        return "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public List<String> getSummary() {
        // Returns the wrapped object's own list, so callers should not change it; with neither
        // object set, a new empty list is returned.
        if (mAttendee != null) {
            return mAttendee.getSummary();
        } else if (mBizcard != null) {
            return mBizcard.getSummary();
        }
        return new ArrayList<>();
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getSummaryTitle() {
        // Summary positions are fixed: 0 is the title, 1 the affiliation, 2 the location. For the
        // summary ["A", "B"], the title is "A", the affiliation "B" and the location "".
        List<String> summary = getSummary();
        return !summary.isEmpty() ?
                summary.get(0) : "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getSummaryAffiliation() {
        List<String> summary = getSummary();
        // The size check returns "" for summaries with fewer than two entries instead of going out
        // of bounds.
        return summary.size() > 1 ?
                summary.get(1) : "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getSummaryLocation() {
        List<String> summary = getSummary();
        // Needs at least three entries; a two-entry summary yields "".
        return summary.size() > 2 ?
                summary.get(2) : "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getJID() {
        if (mAttendee != null) {
            return mAttendee.getJID();
        } else if (mBizcard != null) {
            return mBizcard.getJID();
        }
        return "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getThread() {
        if (mAttendee != null) {
            return mAttendee.getThread();
        } else if (mBizcard != null) {
            // A bizcard stores this value as its thread ID, so the two sides use different
            // getters.
            return mBizcard.getThreadID();
        }
        return "";
    }

    /**
     * Getter for bizcard.
     */
    @NonNull
    public String getBizcardStatus() {
        return mBizcard != null ?
                mBizcard.getBizcardStatus() : "";
    }

    /**
     * Getter for bizcard.
     */
    @NonNull
    public String getBizcardSource() {
        return mBizcard != null ?
                mBizcard.getBizcardSource() : "";
    }

    /**
     * Getter for bizcard.
     */
    @NonNull
    public String getBizcardScanTime() {
        return mBizcard != null ?
                mBizcard.getBizcardScanTime() : "";
    }

    /**
     * Getter for bizcard.
     */
    @NonNull
    public String getBizcardSortTime() {
        return mBizcard != null ?
                mBizcard.getBizcardSortTime() : "";
    }

    /**
     * Getter for bizcard.
     */
    @NonNull
    public String getEmail() {
        // Only a bizcard carries an email; attendee entries always return "".
        return mBizcard != null ?
                mBizcard.getBizcardEmail() : "";
    }

    /**
     * Getter for attendee/bizcard.
     */
    @NonNull
    public String getEventID() {
        if (mAttendee != null) {
            return mAttendee.getEventID();
        } else if (mBizcard != null) {
            return mBizcard.getEventID();
        }
        return "";
    }

    /**
     * Check if it is me
     */
    public boolean getIsMyself() {
        // A bizcard entry is never treated as the current user.
        return mAttendee != null ?
                mAttendee.getIsMyself() : false;
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public String getTransliterateName() {
        return mAttendee != null ?
                mAttendee.getTransliterateName() : "";
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public String getBookmarkStatus() {
        return mAttendee != null ?
                mAttendee.getBookmarkStatus() : "";
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public String getGreetingStatus() {
        return mAttendee != null ?
                mAttendee.getGreetingStatus() : "";
    }

    /**
     * Getter for attendee.
     */
    public boolean getIsDeleted() {
        return mAttendee != null ?
                mAttendee.getIsDeleted() : false;
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public AttendeeDetails getAttendeeDetails() {
        return mAttendee != null ?
                mAttendee.getAttendeeDetails() : new AttendeeDetails();
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public AttendeeListing getAttendeeListing() {
        return mAttendee != null ?
                mAttendee.getAttendeeListing() : new AttendeeListing();
    }

    /**
     * Check if it has detail.
     */
    public boolean getHasDetailInfo() {
        return mAttendee != null ?
                mAttendee.getHasDetailInfo() : false;
    }

    /**
     * Check if it has listing.
     */
    public boolean getHasListingInfo() {
        return mAttendee != null ?
                mAttendee.getHasListingInfo() : false;
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public String getPoints() {
        return mAttendee != null ?
                mAttendee.getPoints() : "";
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public String getRank() {
        return mAttendee != null ?
                mAttendee.getRank() : "";
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public List<Map<String, Object>> getInterests() {
        return mAttendee != null ?
                mAttendee.getInterests() : new ArrayList<>();
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public List<String> getCategories() {
        return mAttendee != null ?
                mAttendee.getCategories() : new ArrayList<>();
    }

    /**
     * Getter for attendee.
     */
    public boolean getIsOld() {
        // With no attendee wrapped this is true, unlike the other boolean getters here, which
        // default to false.
        return mAttendee != null ?
                mAttendee.getIsOld() : true;
    }

    /**
     * Getter for attendee.
     */
    public boolean getIsIxsarenLoyal() {
        return mAttendee != null ?
                mAttendee.getIsIxsarenLoyal() : false;
    }

    /**
     * Getter for attendee.
     */
    @NonNull
    public String getFirstName() {
        // For a bizcard entry this falls back to the bizcard's sort first name, because no other
        // first name is read from a bizcard.
        return mAttendee != null ?
                mAttendee.getFirstName() :
                mBizcard != null ?
                        mBizcard.getSortFName() : "";
    }

    /*
     * ----------------------------------------------------
     * Functions that implement interface Searchable:
     * ----------------------------------------------------
     */
    @Override
    @NonNull
    public String toSearchableString() {
        // The search text joins name, transliterated name and summary with spaces. A bizcard has
        // no transliterated name, so the name "A" with summary ["B"] gives "A  B ", with a double
        // space and a trailing space.
        return getName() + " " + getTransliterateName() + " " + getSummaryString();
    }

    @Override
    public boolean shouldNeverFilterOut() {
        // Entries are never kept back from filtering, so each one must match the search text to
        // stay in the list.
        return false;
    }

    /**
     * Getter of summary in a string
     */
    @NonNull
    public String getSummaryString() {
        // Each entry is followed by one space, so the summary ["A", "B"] becomes "A B ", and an
        // empty summary becomes "".
        StringBuilder res = new StringBuilder();
        for (String s: getSummary()) {
            res.append(s).append(" ");
        }
        return res.toString();
    }
}
