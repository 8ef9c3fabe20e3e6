/*
 * Binds the activity_assign_sessions_list layout to typed fields for a button card, a done button,
 * two empty-state views and a RecyclerView. The inflate overloads build the tree and hand its root
 * to bind. bind looks up the five children by id in field order and throws a NullPointerException
 * naming the first one absent. Only when all are present does it cast the root and call the
 * private constructor.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenEmptyState;

/**
 * Binds the RelativeLayout root of activity_assign_sessions_list; both emptyState and
 * noSearchResult are required IxsarenEmptyState views.
 */
public final class ActivityAssignSessionsListBinding implements ViewBinding {
    /**
     * Reached only through getRoot; bind casts it to RelativeLayout after the five lookups
     * succeed.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Found separately from doneBtn; the doneBtn lookup searches the whole tree under the root,
     * not only inside this card.
     */
    @NonNull
    public final CardView cvButtons;

    @NonNull
    public final IxsarenButton doneBtn;

    @NonNull
    public final IxsarenEmptyState emptyState;

    @NonNull
    public final IxsarenEmptyState noSearchResult;

    @NonNull
    public final RecyclerView rvAssignSessionsList;

    /**
     * Private; bind is the only caller, and it passes each view only after checking it for null.
     */
    private ActivityAssignSessionsListBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView cvButtons, @NonNull IxsarenButton doneBtn,
            @NonNull IxsarenEmptyState emptyState, @NonNull IxsarenEmptyState noSearchResult,
            @NonNull RecyclerView rvAssignSessionsList) {
        this.rootView = rootView;
        this.cvButtons = cvButtons;
        this.doneBtn = doneBtn;
        this.emptyState = emptyState;
        this.noSearchResult = noSearchResult;
        this.rvAssignSessionsList = rvAssignSessionsList;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssignSessionsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attachToParent false, leaving the caller to add
        // getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssignSessionsListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false in the inflate call; the manual addView below handles
        // attachToParent true and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_assign_sessions_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssignSessionsListBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Every failed lookup breaks here, and the id it leaves set tells the throw below which
        // view to name.
        missingId: {
            id = R.id.cv_buttons;
            CardView cvButtons = ViewBindings.findChildViewById(rootView, id);
            if (cvButtons == null) {
                break missingId;
            }

            id = R.id.done_btn;
            IxsarenButton doneBtn = ViewBindings.findChildViewById(rootView, id);
            if (doneBtn == null) {
                break missingId;
            }

            id = R.id.empty_state;
            // A view with this id that is not an IxsarenEmptyState throws ClassCastException on
            // assignment, not the missing-view error.
            IxsarenEmptyState emptyState = ViewBindings.findChildViewById(rootView, id);
            if (emptyState == null) {
                break missingId;
            }

            id = R.id.no_search_result;
            // Checked after emptyState, so if both empty-state views are absent only empty_state
            // is reported.
            IxsarenEmptyState noSearchResult = ViewBindings.findChildViewById(rootView, id);
            if (noSearchResult == null) {
                break missingId;
            }

            id = R.id.rv_assign_sessions_list;
            RecyclerView rvAssignSessionsList = ViewBindings.findChildViewById(rootView, id);
            if (rvAssignSessionsList == null) {
                break missingId;
            }

            // The RelativeLayout cast happens only here, so a root of another class throws
            // ClassCastException after every child was found.
            return new ActivityAssignSessionsListBinding((RelativeLayout) rootView, cvButtons,
                    doneBtn, emptyState, noSearchResult, rvAssignSessionsList);
        }
        // Example: a layout lacking only rv_assign_sessions_list passes four lookups and reports
        // that last id by resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
