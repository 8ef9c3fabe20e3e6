/*
 * Represents one messaging contact: profile strings such as name, email, affiliation and location,
 * several ids, and UI flags for selection, group membership, self, prior messaging, thread
 * existence and admin role. Getters pass fields through ParsingUtil.safeGet with "" or an empty
 * list as the fallback, matching their @NonNull marks, while toString prints the raw fields. As a
 * Parcelable it carries twelve strings and four flags; the sort name, summaries, group-member and
 * admin flags are not written and come back as defaults. As a Searchable it offers name,
 * affiliation and location as its search text.
 */
package com.ixsaren.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.Searchable;

import java.util.ArrayList;
import java.util.List;

public class MessageUser implements Parcelable, Searchable {

    /**
     * Setters store null as given; the fallback to "" is applied only in the getters.
     */
    @Nullable private String userId;
    @Nullable private String userLoc;
    @Nullable private String userAff;
    @Nullable private String userPic;
    @Nullable private String userName;
    @Nullable private String userEmail;
    @Nullable private String userTitle;
    @Nullable private String userPId;
    @Nullable private String userJId;
    @Nullable private String userPassword;
    @Nullable private String userThreadId;
    @Nullable private String userEventId;
    @Nullable private String userSortLName;
    /**
     * Both constructors start this as an empty list, but setAlSummary accepts null.
     */
    private List<MessageSummary> alSummary;
    private boolean isSelected;
    /**
     * Like isAdmin, the sort name and the summaries, this flag is not written to the parcel and is
     * false after unparceling.
     */
    private boolean isAlreadyGroupMember;
    private boolean isMyself;
    private boolean isAlreadyMessaged;
    private boolean doesThreadExist;
    private boolean isAdmin = false;

    public MessageUser() {
        alSummary = new ArrayList<>();
    }

    /**
     * The field order here must match writeToParcel one for one: the twelve strings, then
     * isSelected, isMyself, isAlreadyMessaged and doesThreadExist as 0/1 bytes; the summaries
     * start empty because they are not carried.
     */
    protected MessageUser(Parcel in) {
        alSummary = new ArrayList<>();
        userId = in.readString();
        userLoc = in.readString();
        userAff = in.readString();
        userPic = in.readString();
        userName = in.readString();
        userEmail = in.readString();
        userTitle = in.readString();
        userPId = in.readString();
        userJId = in.readString();
        userPassword = in.readString();
        userThreadId = in.readString();
        userEventId = in.readString();
        isSelected = in.readByte() != 0;
        isMyself = in.readByte() != 0;
        isAlreadyMessaged = in.readByte() != 0;
        this.doesThreadExist = in.readByte() != 0;
    }

    public static final Creator<MessageUser> CREATOR = new Creator<MessageUser>() {
        @Override
        public MessageUser createFromParcel(Parcel in) {
            return new MessageUser(in);
        }

        @Override
        public MessageUser[] newArray(int size) {
            return new MessageUser[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userId);
        dest.writeString(userLoc);
        dest.writeString(userAff);
        dest.writeString(userPic);
        dest.writeString(userName);
        dest.writeString(userEmail);
        dest.writeString(userTitle);
        dest.writeString(userPId);
        dest.writeString(userJId);
        dest.writeString(userPassword);
        dest.writeString(userThreadId);
        dest.writeString(userEventId);
        dest.writeByte((byte) (isSelected ? 1 : 0));
        dest.writeByte((byte) (isMyself ? 1 : 0));
        dest.writeByte((byte) (isAlreadyMessaged ? 1 : 0));
        dest.writeByte((byte) (doesThreadExist ? 1 : 0));
    }

    @NonNull
    public String getUserId() {
        return ParsingUtil.safeGet(userId, "");
    }

    public void setUserId(@Nullable String userId) {
        this.userId = userId;
    }

    @NonNull
    public String getUserLoc() {
        return ParsingUtil.safeGet(userLoc, "");
    }

    public void setUserLoc(@Nullable String userLoc) {
        this.userLoc = userLoc;
    }

    @NonNull
    public String getUserAff() {
        return ParsingUtil.safeGet(userAff, "");
    }

    public void setUserAff(@Nullable String userAff) {
        this.userAff = userAff;
    }

    @NonNull
    public String getUserPic() {
        return ParsingUtil.safeGet(userPic, "");
    }

    public void setUserPic(@Nullable String userPic) {
        this.userPic = userPic;
    }

    @NonNull
    public String getUserName() {
        return ParsingUtil.safeGet(userName, "");
    }

    public void setUserName(@Nullable String userName) {
        this.userName = userName;
    }

    @NonNull
    public String getUserTitle() {
        return ParsingUtil.safeGet(userTitle, "");
    }

    public void setUserTitle(@Nullable String userTitle) {
        this.userTitle = userTitle;
    }

    @NonNull
    public String getUserPId() {
        return ParsingUtil.safeGet(userPId, "");
    }

    public void setUserPId(@Nullable String userPId) {
        this.userPId = userPId;
    }

    @NonNull
    public String getUserJId() {
        return ParsingUtil.safeGet(userJId, "");
    }

    public void setUserJId(@Nullable String userJId) {
        this.userJId = userJId;
    }

    @NonNull
    public String getUserPassword() {
        return ParsingUtil.safeGet(userPassword, "");
    }

    public void setUserPassword(@Nullable String userPassword) {
        this.userPassword = userPassword;
    }

    /**
     * Java evaluates arguments first, so the fallback ArrayList is allocated on every call, even
     * when alSummary is set.
     */
    @NonNull
    public List<MessageSummary> getAlSummary() {
        return ParsingUtil.safeGet(alSummary, new ArrayList<MessageSummary>());
    }

    public void setAlSummary(@Nullable List<MessageSummary> alSummary) {
        this.alSummary = alSummary;
    }

    @NonNull
    public String getUserEmail() {
        return ParsingUtil.safeGet(userEmail, "");
    }

    public void setUserEmail(@Nullable String userEmail) {
        this.userEmail = userEmail;
    }

    @NonNull
    public String getUserThreadId() {
        return ParsingUtil.safeGet(userThreadId, "");
    }

    public void setUserThreadId(@Nullable String userThreadId) {
        this.userThreadId = userThreadId;
    }

    @NonNull
    public String getUserEventId() {
        return ParsingUtil.safeGet(userEventId, "");
    }

    public void setUserEventId(@Nullable String userEventId) {
        this.userEventId = userEventId;
    }

    @NonNull
    public String getUserSortLName() {
        return ParsingUtil.safeGet(userSortLName, "");
    }

    public void setUserSortLName(@Nullable String userSortLName) {
        this.userSortLName = userSortLName;
    }

    public boolean isSelected() { return isSelected; }

    public void setSelected(boolean selected) { isSelected = selected; }

    public boolean isAlreadyGroupMember() {
        return isAlreadyGroupMember;
    }

    public void setAlreadyGroupMember(boolean alreadyGroupMember) {
        isAlreadyGroupMember = alreadyGroupMember;
    }

    public boolean getIsMyself() { return isMyself; }

    public void setIsMyself(boolean myself) { isMyself = myself; }

    public boolean getIsAlreadyMessaged() { return isAlreadyMessaged; }

    public void setIsAlreadyMessaged(boolean alreadyMessaged) { isAlreadyMessaged = alreadyMessaged; }

    public boolean getDoesThreadExist() { return doesThreadExist; }

    public void setDoesThreadExist(boolean doesThreadExists) { doesThreadExist = doesThreadExists; }

    public boolean getIsAdmin() { return isAdmin; }

    public void setIsAdmin(boolean admin) { isAdmin = admin; }

    /**
     * Appends the fields directly rather than through the getters, so a missing value prints as
     * "null"; the labels up to passwd use "-" and the last two use ": ".
     */
    @NonNull
    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("id-").append(userId);
        buffer.append(", loc-").append(userLoc);
        buffer.append(", aff-").append(userAff);
        buffer.append(", pic-").append(userPic);
        buffer.append(", name-").append(userName);
        buffer.append(", email-").append(userEmail);
        buffer.append(", title-").append(userTitle);
        buffer.append(", pid-").append(userPId);
        buffer.append(", jid-").append(userJId);
        buffer.append(", passwd-").append(userPassword);
        buffer.append(", threadid: ").append(userThreadId);
        buffer.append(", eventid: ").append(userEventId);
        return buffer.toString();
    }

    /**
     * Joins name, affiliation and location with single spaces through the getters; with name "X",
     * an empty affiliation and location "Y" the text is "X  Y", with two spaces.
     */
    @NonNull
    @Override
    public String toSearchableString() {
        return getUserName() + " " + getUserAff() + " " + getUserLoc();
    }

    /**
     * A constant false, so this user always goes through the normal search filter.
     */
    @Override
    public boolean shouldNeverFilterOut() {
        return false;
    }
}
