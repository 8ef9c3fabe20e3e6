/*
 * Wraps at most one of several person models (attendees, chat group members, session participants,
 * likers), or a header value, behind one set of getters, so a single list can show rows of mixed
 * origin. Each constructor stores its one source object, or the header text or like count, and
 * fixes the Type tag, which never changes afterwards. Every profile getter checks the nullable
 * source fields in turn and delegates to the first one set, falling back to an empty string, false
 * or, for getIsOld, true. The "old" and bookmark setters act on the wrapped object itself rather
 * than on a copy held by this item.
 */
package com.ixsaren.agenda.lists.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.agenda.models.misc.Attendee;
import com.ixsaren.agenda.models.misc.RoundTableParticipant;
import com.ixsaren.agenda.models.misc.SpeedNetworkingParticipant;
import com.ixsaren.agora.models.AgoraMeetupParticipant;
import com.ixsaren.event.artifacts_center.models.IxsarenLivestreamParticipant;
import com.ixsaren.event.sponsor.models.SponsorLiker;
import com.ixsaren.message.model.MessageUser;

public class SimpleAttendeeListAdapterItem {
    /**
     * Set only by the constructors and never reassigned later, because there is no setter; a
     * caller can switch on it to know which accessors carry real data.
     */
    @NonNull
    private Type mType;

    /**
     * Each constant carries an explicit integer code, 0 to 10 here, so getValue and fromValue
     * round-trip a code even if the constants are reordered.
     */
    public enum Type {
        ATTENDEE(0),
        GROUP_MEMBER(1),
        EXPO_LIKERS(2),
        NETWORK_TABLE_PARTICIPANT(3),
        GENERIC_TEXT_HEADER(4),
        ROUND_TABLE_PARTICIPANT(5),
        IXSAREN_LIVESTREAM_PARTICIPANT(6),
        AGORA_MEETUP_PARTICIPANT(7),
        SPONSOR_LIKER(8),
        EVENT_ATTENDEE(9),
        LIKE_COUNT_HEADER(10),
        ;

        private final int mVal;

        Type(int val) { mVal = val; }
        public int getValue() { return mVal; }

        @NonNull
        public static Type fromValue(int val) {
            // Unknown codes such as -1 or 11 fall back to ATTENDEE instead of throwing. A new
            // constant therefore needs its own case here, or its code would come back as ATTENDEE.
            switch (val) {
                case 0:  return ATTENDEE;
                case 1:  return GROUP_MEMBER;
                case 2:  return EXPO_LIKERS;
                case 3:  return NETWORK_TABLE_PARTICIPANT;
                case 4:  return GENERIC_TEXT_HEADER;
                case 5:  return ROUND_TABLE_PARTICIPANT;
                case 6:  return IXSAREN_LIVESTREAM_PARTICIPANT;
                case 7:  return AGORA_MEETUP_PARTICIPANT;
                case 8:  return SPONSOR_LIKER;
                case 9:  return EVENT_ATTENDEE;
                case 10:  return LIKE_COUNT_HEADER;
                default: return ATTENDEE;
            }
        }
    }

    /**
     * Three different classes are named Attendee. The imported one is used here, while
     * mEventAttendee and mExpoAttendee use fully qualified names to tell the other two apart.
     */
    @Nullable private Attendee mAttendee;
    @Nullable private RoundTableParticipant mRoundtableParticipant;
    @Nullable private SpeedNetworkingParticipant mSpeedNetworkingParticipant;
    @Nullable private AgoraMeetupParticipant mAgoraMeetupParticipant;
    @Nullable private com.ixsaren.attendees.models.Attendee mEventAttendee;
    @Nullable private IxsarenLivestreamParticipant mIxsarenLivestreamParticipant;
    @Nullable private com.ixsaren.event.expo.models.Attendee mExpoAttendee;
    @Nullable private SponsorLiker mSponsorLiker;
    @Nullable private MessageUser mMessageUser;
    /**
     * Only the MessageUser constructor sets this, so every other item reports false.
     */
    private boolean mCanRemoveUsersFromGroupChat = false;
    /**
     * Held only in this item and never passed to the wrapped model; setIsBookmarking is the only
     * way to change it.
     */
    private boolean mIsBookmarking = false;

    /**
     * Stays empty unless the String constructor was used, which keeps getHeaderStr non-null for
     * every item.
     */
    @NonNull private String mHeaderString = "";

    /**
     * Non-zero only when the like-count constructor was used.
     */
    private int mNumLikes = 0;

    /**
     * With no source object, every string getter returns "", getIsMySelf and getIsBookmarked
     * return false, and getIsOld returns true.
     */
    public SimpleAttendeeListAdapterItem() {
        mType = Type.ATTENDEE;
    }

    /**
     * Like-count header row. The int argument reaches only getNumLikes, and no profile field is
     * set.
     */
    public SimpleAttendeeListAdapterItem(int likeCount) {
        mNumLikes = likeCount;
        mType = Type.LIKE_COUNT_HEADER;
    }

    public SimpleAttendeeListAdapterItem(@NonNull Attendee attendee) {
        mType = Type.ATTENDEE;
        mAttendee = attendee;
    }

    public SimpleAttendeeListAdapterItem(final RoundTableParticipant rtp) {
        mType = Type.ATTENDEE;
        mRoundtableParticipant = rtp;
        mType = Type.ROUND_TABLE_PARTICIPANT;
    }

    public SimpleAttendeeListAdapterItem(@NonNull SpeedNetworkingParticipant snp) {
        mType = Type.ATTENDEE;
        mSpeedNetworkingParticipant = snp;
        mType = Type.NETWORK_TABLE_PARTICIPANT;
    }

    public SimpleAttendeeListAdapterItem(@NonNull AgoraMeetupParticipant amp) {
        mType = Type.ATTENDEE;
        mAgoraMeetupParticipant = amp;
        mType = Type.AGORA_MEETUP_PARTICIPANT;
    }

    public SimpleAttendeeListAdapterItem(@NonNull com.ixsaren.attendees.models.Attendee eventAttendee) {
        mType = Type.ATTENDEE;
        mEventAttendee = eventAttendee;
        mType = Type.EVENT_ATTENDEE;
    }

    public SimpleAttendeeListAdapterItem(@NonNull IxsarenLivestreamParticipant wlp) {
        mType = Type.ATTENDEE;
        mIxsarenLivestreamParticipant = wlp;
        mType = Type.IXSAREN_LIVESTREAM_PARTICIPANT;
    }

    public SimpleAttendeeListAdapterItem(@NonNull com.ixsaren.event.expo.models.Attendee expoAttendee) {
        mType = Type.ATTENDEE;
        mExpoAttendee = expoAttendee;
        mType = Type.EXPO_LIKERS;
    }

    public SimpleAttendeeListAdapterItem(@NonNull SponsorLiker sponsorLiker) {
        mType = Type.ATTENDEE;
        mSponsorLiker = sponsorLiker;
        mType = Type.SPONSOR_LIKER;
    }

    /**
     * Group-chat member. The flag passed in is stored alongside the user so the row can tell
     * whether members may be removed.
     */
    public SimpleAttendeeListAdapterItem(@NonNull MessageUser messageUser, boolean canRemoveUsersFromGroupChat) {
        mType = Type.ATTENDEE;
        mMessageUser = messageUser;
        mCanRemoveUsersFromGroupChat = canRemoveUsersFromGroupChat;
        mType = Type.GROUP_MEMBER;
    }

    /**
     * Text header row. A String argument selects this overload, so the header text never reaches
     * any Attendee field.
     */
    public SimpleAttendeeListAdapterItem(@NonNull String headerStr) {
        mType = Type.ATTENDEE;
        mHeaderString = headerStr;
        mType = Type.GENERIC_TEXT_HEADER;
    }

    public @NonNull Type getType() {
        return mType;
    }

    /**
     * Only one source field is ever non-null, so the order of checks does not change the result.
     * Event attendees supply their id through getID, and header items get "".
     */
    @NonNull
    public String getPid() {
        if (mAttendee != null) {
            return mAttendee.getPID();
        } else if (mMessageUser != null) {
            return mMessageUser.getUserPId();
        } else if (mExpoAttendee != null) {
            return mExpoAttendee.getPid();
        } else if (mSpeedNetworkingParticipant != null) {
            return mSpeedNetworkingParticipant.getPid();
        }else if (mRoundtableParticipant != null) {
            return mRoundtableParticipant.getPid();
        }else if (mIxsarenLivestreamParticipant != null) {
            return mIxsarenLivestreamParticipant.getPid();
        }else if (mAgoraMeetupParticipant != null) {
            return mAgoraMeetupParticipant.getPid();
        }else if (mSponsorLiker != null) {
            return mSponsorLiker.getPid();
        }else if (mEventAttendee != null) {
            return mEventAttendee.getID();
        }
        return "";
    }

    /**
     * Expo, livestream and sponsor-liker sources are not checked here. Those items return "" even
     * though getPid returns a value for them.
     */
    @NonNull
    public String getJid() {
        if (mAttendee != null) {
            return mAttendee.getJID();
        } else if (mMessageUser != null) {
            return mMessageUser.getUserJId();
        } else if (mSpeedNetworkingParticipant != null) {
            return mSpeedNetworkingParticipant.getJid();
        } else if (mRoundtableParticipant != null) {
            return mRoundtableParticipant.getJid();
        } else if (mAgoraMeetupParticipant != null) {
            return mAgoraMeetupParticipant.getJid();
        } else if (mEventAttendee != null) {
            return mEventAttendee.getJID();
        }
        return "";
    }

    /**
     * Sponsor likers supply getDisplayName rather than a plain name.
     */
    @NonNull
    public String getProfileName() {
        if (mAttendee != null) {
            return mAttendee.getName();
        } else if (mMessageUser != null) {
            return mMessageUser.getUserName();
        } else if (mExpoAttendee != null) {
            return mExpoAttendee.getName();
        } else if (mSpeedNetworkingParticipant != null) {
            return mSpeedNetworkingParticipant.getName();
        } else if (mRoundtableParticipant != null) {
            return mRoundtableParticipant.getName();
        } else if (mIxsarenLivestreamParticipant != null) {
            return mIxsarenLivestreamParticipant.getName();
        } else if (mAgoraMeetupParticipant != null) {
            return mAgoraMeetupParticipant.getName();
        } else if (mSponsorLiker != null) {
            return mSponsorLiker.getDisplayName();
        } else if (mEventAttendee != null) {
            return mEventAttendee.getName();
        }
        return "";
    }

    @NonNull
    public String getProfilePic() {
        if (mAttendee != null) {
            return mAttendee.getPic();
        } else if (mMessageUser != null) {
            return mMessageUser.getUserPic();
        } else if (mExpoAttendee != null) {
            return mExpoAttendee.getPic();
        } else if (mSpeedNetworkingParticipant != null) {
            return mSpeedNetworkingParticipant.getPic();
        } else if (mRoundtableParticipant != null) {
            return mRoundtableParticipant.getPic();
        } else if (mIxsarenLivestreamParticipant != null) {
            return mIxsarenLivestreamParticipant.getPic();
        } else if (mAgoraMeetupParticipant != null) {
            return mAgoraMeetupParticipant.getPic();
        } else if (mSponsorLiker != null) {
            return mSponsorLiker.getPic();
        } else if (mEventAttendee != null) {
            return mEventAttendee.getPic();
        }
        return "";
    }

    /**
     * Event attendees supply a summary title in place of a plain title.
     */
    @NonNull
    public String getProfileTitle() {
        if (mAttendee != null) {
            return mAttendee.getTitle();
        } else if (mMessageUser != null) {
            return mMessageUser.getUserTitle();
        } else if (mExpoAttendee != null) {
            return mExpoAttendee.getTitle();
        } else if (mSpeedNetworkingParticipant != null) {
            return mSpeedNetworkingParticipant.getTitle();
        } else if (mRoundtableParticipant != null) {
            return mRoundtableParticipant.getTitle();
        } else if (mIxsarenLivestreamParticipant != null) {
            return mIxsarenLivestreamParticipant.getTitle();
        } else if (mAgoraMeetupParticipant != null) {
            return mAgoraMeetupParticipant.getTitle();
        } else if (mSponsorLiker != null) {
            return mSponsorLiker.getTitle();
        } else if (mEventAttendee != null) {
            return mEventAttendee.getSummaryTitle();
        }
        return "";
    }

    /**
     * Event attendees answer with their summary affiliation.
     */
    @NonNull
    public String getProfileAff() {
        if (mAttendee != null) {
            return mAttendee.getAff();
        } else if (mMessageUser != null) {
            return mMessageUser.getUserAff();
        } else if (mExpoAttendee != null) {
            return mExpoAttendee.getAff();
        } else if (mSpeedNetworkingParticipant != null) {
            return mSpeedNetworkingParticipant.getAff();
        } else if (mRoundtableParticipant != null) {
            return mRoundtableParticipant.getAff();
        } else if (mIxsarenLivestreamParticipant != null) {
            return mIxsarenLivestreamParticipant.getAff();
        } else if (mAgoraMeetupParticipant != null) {
            return mAgoraMeetupParticipant.getAff();
        } else if (mSponsorLiker != null) {
            return mSponsorLiker.getAff();
        } else if (mEventAttendee != null) {
            return mEventAttendee.getSummaryAffiliation();
        }
        return "";
    }

    /**
     * Only five sources are checked. Speed-networking, round-table, livestream and Agora
     * participants fall through to "".
     */
    @NonNull
    public String getProfileLoc() {
        if (mAttendee != null) {
            return mAttendee.getLoc();
        } else if (mMessageUser != null) {
            return mMessageUser.getUserLoc();
        } else if (mExpoAttendee != null) {
            return mExpoAttendee.getLoc();
        } else if (mSponsorLiker != null) {
            return mSponsorLiker.getLoc();
        } else if (mEventAttendee != null) {
            return mEventAttendee.getSummaryLocation();
        }
        return "";
    }

    /**
     * Only group-member items can report admin status; every other type returns false.
     */
    public boolean getIsAdmin() {
        if (mMessageUser != null) {
            return mMessageUser.getIsAdmin();
        }
        return false;
    }

    public boolean getCanRemoveUsersFromGroupChat() {
        return mCanRemoveUsersFromGroupChat;
    }

    /**
     * Only these three source types store an "old" flag. For any other item the call changes
     * nothing, and getIsOld still returns true.
     */
    public void setIsOld(boolean isOld) {
        if (mAttendee != null) {
            mAttendee.setIsOld(isOld);
        }
        if (mExpoAttendee != null) {
            mExpoAttendee.setOld(isOld);
        }
        if (mEventAttendee != null) {
            mEventAttendee.setIsOld(isOld);
        }
    }
    /**
     * Defaults to true when none of the three sources is present. For example, a
     * ROUND_TABLE_PARTICIPANT item or a header reports true whatever was passed to setIsOld.
     */
    public boolean getIsOld() {
        if (mAttendee != null) {
            return mAttendee.getIsOld();
        }
        if (mExpoAttendee != null) {
            return mExpoAttendee.getOld();
        }
        if (mEventAttendee != null) {
            return mEventAttendee.getIsOld();
        }
        return true;
    }
    /**
     * Livestream, Agora and sponsor-liker sources are not checked, so those items always report
     * false.
     */
    public boolean getIsMySelf() {
        if (mAttendee != null) {
            return mAttendee.getIsMyself();
        } else if (mMessageUser != null) {
            return mMessageUser.getIsMyself();
        } else if (mExpoAttendee != null) {
            return mExpoAttendee.getMyself();
        }else if (mRoundtableParticipant != null) {
            return mRoundtableParticipant.getMyself();
        }else if (mSpeedNetworkingParticipant != null) {
            return mSpeedNetworkingParticipant.getMyself();
        }else if (mEventAttendee != null) {
            return mEventAttendee.getIsMyself();
        }
        return false;
    }
    /**
     * Event attendees store the bookmark as text, compared without regard to case: "YES" gives
     * true, while "no" or any other value gives false. Expo, message-user and sponsor-liker items
     * always report false.
     */
    public boolean getIsBookmarked() {
        if (mAttendee != null) {
            return mAttendee.getIsBookmarked();
        }else if (mRoundtableParticipant != null) {
            return mRoundtableParticipant.isBookmarked();
        } else if (mIxsarenLivestreamParticipant != null) {
            return mIxsarenLivestreamParticipant.isBookmarked();
        }else if (mSpeedNetworkingParticipant != null) {
            return mSpeedNetworkingParticipant.isBookmarked();
        }else if (mAgoraMeetupParticipant != null) {
            return mAgoraMeetupParticipant.isBookmarked();
        }else if (mEventAttendee != null) {
            return mEventAttendee.getBookmarkStatus().equalsIgnoreCase("yes");
        }
        return false;
    }
    /**
     * Writes "yes" or "no" for event attendees, so a following getIsBookmarked returns the value
     * just set. Message-user, expo and sponsor-liker items ignore the call.
     */
    public void setIsBookmarkedForAttendee(boolean isBookmarked) {
        if (mAttendee != null) {
            mAttendee.setIsBookmarked(isBookmarked);
        }
        if (mRoundtableParticipant != null) {
            mRoundtableParticipant.setBookmarked(isBookmarked);
        }
        if (mIxsarenLivestreamParticipant != null) {
            mIxsarenLivestreamParticipant.setBookmarked(isBookmarked);
        }
        if (mSpeedNetworkingParticipant != null) {
            mSpeedNetworkingParticipant.setBookmarked(isBookmarked);
        }
        if (mAgoraMeetupParticipant != null) {
            mAgoraMeetupParticipant.setBookmarked(isBookmarked);
        }
        if (mEventAttendee != null) {
            mEventAttendee.setBookmarkStatus(isBookmarked ? "yes" : "no");
        }
    }

    /**
     * The getter and setter only touch the local mIsBookmarking flag, which is separate from the
     * bookmark state of the wrapped model.
     */
    public boolean getIsBookmarking() { return mIsBookmarking; }
    public void setIsBookmarking(boolean isBookmarking) { mIsBookmarking = isBookmarking; }

    // For like count header
    public int getNumLikes() {
        // Returns 0 for every item not built with the like-count constructor.
        return mNumLikes;
    }

    // Header view
    @NonNull
    public String getHeaderStr() {
        // Returns "" for every item not built with the String constructor.
        return mHeaderString;
    }
}
