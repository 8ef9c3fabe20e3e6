/*
 * Hosts a single TabMsgFragment configured from extras. The three public builders all go through
 * one private builder that stores the event ID, the type's name and the booth ID, leaving unused
 * values null. onCreate turns the stored name back into a TabMsgFragment.Type and creates the
 * fragment on a fresh start.
 */
package com.ixsaren.group.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.event.R;
import com.ixsaren.event.databinding.ActivityMsgMainBinding;
import com.ixsaren.group.fragments.TabMsgFragment;

/**
 * Stand-alone message list: all my threads, an event's speaker messages or a booth's inquiries.
 */
public class MessagesActivity extends BoostActivity {
    private static final String EVENT_ID = "event_id";
    private static final String TYPE = "type";
    private static final String BOOTH_ID = "booth_id";

    @NonNull
    public static Intent build(@NonNull Context context) {
        return build(context, null, TabMsgFragment.Type.AllMessages, null);
    }

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID, @NonNull TabMsgFragment.Type type) {
        return build(context, eventID, type, null);
    }

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull TabMsgFragment.Type type, @NonNull String boothID) {
        return build(context, null, type, boothID);
    }

    /**
     * The type is stored as its enum name, a plain string extra. onCreate reverses it with
     * valueOf, which throws IllegalArgumentException for a name that is not one of the type's
     * constants.
     */
    @NonNull
    private static Intent build(@NonNull Context context, @Nullable String eventID, @NonNull TabMsgFragment.Type type, @Nullable String boothID) {
        Intent intent = new Intent(context, MessagesActivity.class);
        intent.putExtra(EVENT_ID, eventID);
        intent.putExtra(TYPE, type.name());
        intent.putExtra(BOOTH_ID, boothID);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityMsgMainBinding binding = ActivityMsgMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvAlertMsg.setVisibility(View.GONE);
        setPageTitle(getString(R.string.generic_messages));
        // Only a fresh start adds the fragment; after recreation the restored one is kept with its
        // state.
        if (savedInstanceState == null) {
            String type = getIntent().getStringExtra(TYPE);
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.fragment_container, TabMsgFragment.newInstance(getIntent().getStringExtra(EVENT_ID),
                            TabMsgFragment.Type.valueOf(type == null ? TabMsgFragment.Type.AllMessages.name() : type),
                            getIntent().getStringExtra(BOOTH_ID)))
                    .commit();
        }
    }
}
