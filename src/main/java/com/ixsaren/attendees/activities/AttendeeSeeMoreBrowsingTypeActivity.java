/*
 * Shows each attendee browsing type as an outlined button in a flexbox and returns the type the
 * user taps as the activity result. build passes the current type by enum name along with the
 * event ID; initData turns the name back into the enum, and initUI inflates one button per type,
 * painting the current one filled and leaving it without a click handler. The Category type is
 * skipped when the event's category breakdown has fewer than two entries. Tapping any other button
 * finishes with RESULT_OK and that type under ATTENDEE_BROWSING_TYPE.
 */
package com.ixsaren.attendees.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.activity.BoostActivity;
import com.ixsaren.attendees.fragments.AttendeeNavigationFragment;
import com.ixsaren.attendees.models.AttendeeCategoriesDAO;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.utils.UIUtil;

/**
 * A full page with a list of all attendees browsing types
 * available in Attendees Tab
 */
public class AttendeeSeeMoreBrowsingTypeActivity extends BoostActivity {

    // ===============================================================================
    // Data.
    // ===============================================================================
    @NonNull public static final String EVENT_ID = "event_id";
    @NonNull public static final String DEFAULT_SELECTION = "default_selection";
    @NonNull public static final String ATTENDEE_BROWSING_TYPE = "attendee_browsing_type";

    @NonNull private String mEventID = "";
    @Nullable private FlexboxLayout mBrowsingTypesList;
    @Nullable private AttendeeNavigationFragment.BrowsingType mDefaultSelection;

    // ===============================================================================
    // Initializations.
    // ===============================================================================

    @NonNull
    public static Intent build(@NonNull Context context,
                               @NonNull String eventID,
                               @NonNull AttendeeNavigationFragment.BrowsingType defaultType) {
        Intent intent = new Intent(context, AttendeeSeeMoreBrowsingTypeActivity.class);
        // Passed as the constant's name; initData converts it back with valueOf, which throws
        // IllegalArgumentException for a name that matches no constant.
        intent.putExtra(DEFAULT_SELECTION, defaultType.name());
        intent.putExtra(EVENT_ID, eventID);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendee_see_more_browsing_types);
        setPageTitle(getString(R.string.browsing_options));

        initData();
        initUI();
    }

    private void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra(EVENT_ID)) {
            // Without the extra, mEventID stays "" and the category breakdown lookup in initUI
            // uses that empty ID.
            mEventID = intent.getStringExtra(EVENT_ID);
        }

        if (intent.hasExtra(DEFAULT_SELECTION)) {
            String defaultSelection = intent.getStringExtra(DEFAULT_SELECTION);
            mDefaultSelection = AttendeeNavigationFragment.BrowsingType.valueOf(defaultSelection);
        }
    }

    private void initUI() {
        mBrowsingTypesList = findViewById(R.id.browsing_types_list);
        for (AttendeeNavigationFragment.BrowsingType browsingType : AttendeeNavigationFragment.getAttendeeBrowsingTypesList()) {
            // For example, a breakdown with one category (size 1) omits the Category button, while
            // two or more show it; all other types are always added.
            if (browsingType == AttendeeNavigationFragment.BrowsingType.Category && AttendeeCategoriesDAO.getInstance().getCategoriesBreakdown(mEventID).size() < 2) {
                continue;
            }

            // When no default was passed, mDefaultSelection is null, so every button is unselected
            // and clickable.
            addBrowsingTypeFlexboxItem(browsingType, browsingType == mDefaultSelection);
        }
    }

    private void addBrowsingTypeFlexboxItem(@NonNull AttendeeNavigationFragment.BrowsingType browsingType,
                                            boolean isSelect) {
        if (mBrowsingTypesList == null)
            return;

        // Inflated with attachToRoot false so the view is added only once, by addView at the end
        // of this method.
        View view = getLayoutInflater().inflate(R.layout.attendee_browsing_type_button, mBrowsingTypesList, false);
        View button = view.findViewById(R.id.button);
        TextView name = view.findViewById(R.id.label);
        name.setText(browsingType.toString());

        // Every button gets the same outline first; select or unselect then sets the fill and text
        // color on top of it.
        UIUtil.applyStrokeRawColor(button,
                getResources().getDimensionPixelSize(R.dimen.ixsaren_button_outline),
                getResources().getColor(R.color.interactive_50, null), android.R.id.background);
        // The selected button gets no click listener, so tapping it does nothing and the page
        // stays open.
        if (isSelect) {
            selectButton(button, name);
        } else {
            button.setOnClickListener(v -> setResultAndFinish(browsingType));
            unselectButton(button, name);
        }
        mBrowsingTypesList.addView(view);
    }

    private void selectButton(@Nullable View button, @Nullable TextView name) {
        if (button == null || name == null)
            return;

        UIUtil.applyTextColor(name, R.color.white);
        UIUtil.applySolidRawColor(button, getResources().getColor(R.color.interactive_50, null), android.R.id.background);
    }

    private void unselectButton(@Nullable View button, @Nullable TextView name) {
        if (button == null || name == null)
            return;

        UIUtil.applyTextColor(name, R.color.black);
        UIUtil.applySolidRawColor(button, getResources().getColor(R.color.white, null), android.R.id.background);
    }

    private void setResultAndFinish(@NonNull AttendeeNavigationFragment.BrowsingType browsingType) {
        Intent data = new Intent();
        // The enum is stored as a Serializable extra, so the caller must read it with
        // getSerializableExtra rather than as a string.
        data.putExtra(ATTENDEE_BROWSING_TYPE, browsingType);
        setResult(Activity.RESULT_OK, data);
        finish();
    }
}
