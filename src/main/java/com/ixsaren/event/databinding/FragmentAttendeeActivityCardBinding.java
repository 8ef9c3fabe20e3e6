/*
 * Turns the attendee activity card layout into an object whose final fields point at its reveal
 * button, new-updates label, list, reveal-state area and title, so callers avoid repeated view
 * lookups. The inflate overloads only build the view tree and hand it to bind. bind checks each
 * required child in a fixed order and either returns a complete instance or throws an exception
 * naming the first absent id. The root CardView is kept twice, privately as the root and publicly
 * as cardView, and the private constructor means every instance has passed bind's checks.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

/**
 * A view binding class for the {@code fragment_attendee_activity_card.xml}
 * layout file
 */
public final class FragmentAttendeeActivityCardBinding implements ViewBinding {

    /**
     * Returned by getRoot and the same object as cardView, since bind casts the root for both.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final IxsarenButton btnReveal;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RelativeLayout labelNewUpdates;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlRevealState;
    @NonNull
    public final TextView tvTitle;

    private FragmentAttendeeActivityCardBinding(
            @NonNull CardView rootView,
            @NonNull IxsarenButton btnReveal,
            @NonNull CardView cardView,
            @NonNull RelativeLayout labelNewUpdates,
            @NonNull RecyclerView recyclerView,
            @NonNull RelativeLayout rlRevealState,
            @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.btnReveal = btnReveal;
        this.cardView = cardView;
        this.labelNewUpdates = labelNewUpdates;
        this.recyclerView = recyclerView;
        this.rlRevealState = rlRevealState;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAttendeeActivityCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAttendeeActivityCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is given only so the inflater can build fitting layout params. Passing false
        // makes inflate return the card itself rather than the parent, and attaching is done below
        // with addView.
        View root = inflater.inflate(R.layout.fragment_attendee_activity_card, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAttendeeActivityCardBinding bind(@NonNull View rootView) {
        int id;
        // Each step stores its id before searching, so a break leaves id on the first view not
        // found. For example, if btn_reveal resolves but label_new_updates does not, the error
        // names label_new_updates.
        missingId: {
            id = R.id.btn_reveal;
            IxsarenButton btnReveal = ViewBindings.findChildViewById(rootView, id);
            if (btnReveal == null) {
                break missingId;
            }

            // The card is the root itself, and findChildViewById only searches below rootView, so
            // the card is taken by cast. A root that is not a CardView throws ClassCastException
            // here, not the missing-id error.
            CardView cardView = (CardView) rootView;

            id = R.id.label_new_updates;
            RelativeLayout labelNewUpdates = ViewBindings.findChildViewById(rootView, id);
            if (labelNewUpdates == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rl_reveal_state;
            RelativeLayout rlRevealState = ViewBindings.findChildViewById(rootView, id);
            if (rlRevealState == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentAttendeeActivityCardBinding(
                    (CardView) rootView,
                    btnReveal,
                    cardView,
                    labelNewUpdates,
                    recyclerView,
                    rlRevealState,
                    tvTitle
            );
        }
        // getResourceName gives the full package:type/entry name of the failing id for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
