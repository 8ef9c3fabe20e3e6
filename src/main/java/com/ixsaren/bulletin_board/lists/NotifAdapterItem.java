/*
 * Immutable row model whose constructor overload fixes the row type: a title string gives Title, a
 * Notification gives Setting, and a section title with a placeholder text gives Empty. Fields a
 * type does not use hold an empty string or null, so only Setting rows return a Notification.
 */
package com.ixsaren.bulletin_board.lists;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.bulletin_board.models.topic.Notification;

/**
 * One row of the notification settings list: a section title, a notification setting, or the
 * placeholder of an empty section.
 */
public class NotifAdapterItem {
    public enum Type { Title, Setting, Empty }

    @NonNull private final Type mType;
    @NonNull private final String mTitle;
    @NonNull private final String mEmptyText;
    /**
     * Non-null only for Setting rows; the other two constructors store null.
     */
    @Nullable private final Notification mNotification;

    public NotifAdapterItem(@NonNull String title) {
        mType = Type.Title;
        mTitle = title;
        mEmptyText = "";
        mNotification = null;
    }

    public NotifAdapterItem(@NonNull Notification notification) {
        mType = Type.Setting;
        // The title is copied once at construction, so replacing the notification's title later
        // does not change this row.
        mTitle = notification.geTitle();
        mEmptyText = "";
        mNotification = notification;
    }

    public NotifAdapterItem(@NonNull String sectionTitle, @NonNull String emptyText) {
        mType = Type.Empty;
        mTitle = sectionTitle;
        mEmptyText = emptyText;
        mNotification = null;
    }

    @NonNull public Type getType() { return mType; }
    @NonNull public String getTitle() { return mTitle; }
    @NonNull public String getEmptyText() { return mEmptyText; }
    @Nullable public Notification getNotification() { return mNotification; }
}
