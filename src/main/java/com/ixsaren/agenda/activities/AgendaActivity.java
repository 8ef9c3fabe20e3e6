/*
 * Hosts a FragmentAgenda. build stores the event ID and, when given, the names of the display,
 * content and browsing-context options as extras. onCreate copies those extras into the fragment's
 * arguments. The fragment is added only on first creation; after a recreate the fragment manager
 * brings back the one it saved.
 */
package com.ixsaren.agenda.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.activity.BoostActivity;
import com.ixsaren.agenda.fragments.FragmentAgenda;
import com.ixsaren.event.R;

/** The event agenda (FragmentAgenda) as a screen of its own, e.g. when opened from a deep link. */
public class AgendaActivity extends BoostActivity {

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID) {
        // All three options are null, so the fragment receives only the event ID.
        return build(context, eventID, null, null, null);
    }

    @NonNull
    public static Intent build(@NonNull Context context, @NonNull String eventID,
                               @Nullable FragmentAgenda.DisplayType displayType,
                               @Nullable FragmentAgenda.ContentType contentType,
                               @Nullable FragmentAgenda.BrowsingContext browsingContext) {
        Intent intent = new Intent(context, AgendaActivity.class);
        intent.putExtra(FragmentAgenda.EVENT_ID, eventID);
        // Each option is stored as its enum name string, so the reader has to match those names
        // exactly.
        if (displayType != null) intent.putExtra(FragmentAgenda.DISPLAY_TYPE, displayType.name());
        if (contentType != null) intent.putExtra(FragmentAgenda.CONTENT_TYPE, contentType.name());
        if (browsingContext != null) intent.putExtra(FragmentAgenda.BROWSING_CONTEXT, browsingContext.name());
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A saved state means the fragment was already restored, and adding another would stack a
        // second agenda in the container.
        if (savedInstanceState != null) return;
        FragmentAgenda fragment = new FragmentAgenda();
        Bundle args = getIntent().getExtras();
        // The fragment gets a copy of the extras, or an empty Bundle when the intent has none.
        fragment.setArguments(args == null ? new Bundle() : new Bundle(args));
        getSupportFragmentManager().beginTransaction().replace(R.id.__container, fragment).commit();
    }
}
