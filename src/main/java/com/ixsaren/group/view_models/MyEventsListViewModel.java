/*
 * Holds the events list screen's state in a ViewModel, so values set through the setters survive
 * configuration changes. Because there is no no-argument constructor, instances come from
 * MyEventsListViewModelFactory. The data map is fixed at construction, while the list type and
 * both join flags can change afterwards.
 */
package com.ixsaren.group.view_models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModel;

import com.ixsaren.group.activities.MyEventsListActivity;

import java.util.Map;

/**
 * State of the events list screen kept across re-creation: the shown tab, the extra data passed
 * in by the caller and the pending auto-join flags.
 */
public class MyEventsListViewModel extends ViewModel {
    @NonNull private MyEventsListActivity.EventsListType eventsListType;
    @Nullable private final Map<String, Object> dataMap;
    private boolean shouldTryToJoinEvent;
    /**
     * Every new instance starts this flag at false, and only its setter changes it.
     */
    private boolean shouldAutoJoinOnceAPIFinishes = false;

    public MyEventsListViewModel(@NonNull MyEventsListActivity.EventsListType eventsListType,
                                 @Nullable Map<String, Object> dataMap, boolean shouldTryToJoinEvent) {
        this.eventsListType = eventsListType;
        this.dataMap = dataMap;
        this.shouldTryToJoinEvent = shouldTryToJoinEvent;
    }

    @NonNull public MyEventsListActivity.EventsListType getEventsListType() { return eventsListType; }
    public void setEventsListType(@NonNull MyEventsListActivity.EventsListType type) { eventsListType = type; }
    @Nullable public Map<String, Object> getDataMap() { return dataMap; }
    public boolean getShouldTryToJoinEvent() { return shouldTryToJoinEvent; }
    public void setShouldTryToJoinEvent(boolean value) { shouldTryToJoinEvent = value; }
    public boolean getShouldAutoJoinOnceAPIFinishes() { return shouldAutoJoinOnceAPIFinishes; }
    public void setShouldAutoJoinOnceAPIFinishes(boolean value) { shouldAutoJoinOnceAPIFinishes = value; }
}
