/*
 * Holds an event's descriptive strings (id, name, logo, date, description, location, URL, city,
 * venue, category, track id and question) and carries them between Android components as a
 * Parcelable. Values are filled in through setters. Only the id, name and logo can be read back
 * directly; the other nine fields leave the object only through writeToParcel.
 */
package com.ixsaren.message.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.ixsaren.util.ParsingUtil;

public class MessageEvent implements Parcelable {

    private String eventId;
    private String eventName;
    private String logo;
    private String eventDate;
    private String eventDesc;
    private String eventLoc;
    private String eventUrl;
    private String eventCity;
    private String eventVenue;
    private String eventCateogry;
    private String eventTrackID;
    private String eventQuestion;

    public MessageEvent() {}

    /**
     * Reads the twelve strings in the order writeToParcel writes them; a new field must go in at
     * the same position on both sides, or every later field shifts.
     */
    protected MessageEvent(Parcel in) {
        eventId = in.readString();
        eventName = in.readString();
        logo = in.readString();
        eventDate = in.readString();
        eventDesc = in.readString();
        eventLoc = in.readString();
        eventUrl = in.readString();
        eventCity = in.readString();
        eventVenue = in.readString();
        eventCateogry = in.readString();
        eventTrackID = in.readString();
        eventQuestion = in.readString();
    }

    public static final Creator<MessageEvent> CREATOR = new Creator<MessageEvent>() {
        @Override
        public MessageEvent createFromParcel(Parcel in) {
            return new MessageEvent(in);
        }

        @Override
        public MessageEvent[] newArray(int size) {
            return new MessageEvent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(eventId);
        dest.writeString(eventName);
        dest.writeString(logo);
        dest.writeString(eventDate);
        dest.writeString(eventDesc);
        dest.writeString(eventLoc);
        dest.writeString(eventUrl);
        dest.writeString(eventCity);
        dest.writeString(eventVenue);
        dest.writeString(eventCateogry);
        dest.writeString(eventTrackID);
        dest.writeString(eventQuestion);
    }

    @NonNull
    public String getEventId() {
        return ParsingUtil.safeGet(eventId, "");
    }

    public void setEventId(String eventId) {
        this.eventId = eventId;
    }

    public String getEventName() {
        return eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setEventDate(String eventDate) {
        this.eventDate = eventDate;
    }

    public void setEventDesc(String eventDesc) {
        this.eventDesc = eventDesc;
    }

    public void setEventLoc(String eventLoc) {
        this.eventLoc = eventLoc;
    }

    public void setEventUrl(String eventUrl) {
        this.eventUrl = eventUrl;
    }

    public void setEventCity(String eventCity) {
        this.eventCity = eventCity;
    }

    public void setEventVenue(String eventVenue) {
        this.eventVenue = eventVenue;
    }

    public void setEventCateogry(String eventCateogry) {
        this.eventCateogry = eventCateogry;
    }

    /**
     * A null argument is ignored, so the earlier track id stays and this setter cannot clear it; a
     * new event still starts with null.
     */
    public void setEventTrackID(String eventTrackID) {
        if(eventTrackID != null)
            this.eventTrackID = eventTrackID;
    }

    /**
     * Same null rule as setEventTrackID: null keeps whatever question was set before.
     */
    public void setEventQuestion(String eventQuestion) {
        if(eventQuestion != null)
            this.eventQuestion = eventQuestion;
    }
}
