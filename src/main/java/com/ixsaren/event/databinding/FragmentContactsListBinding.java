/*
 * Binds the contacts list layout: a search row with an edit field, a ListView of contacts, a
 * progress bar, and a no-results panel with an image and message, all inside a main relative
 * layout. bind resolves the eight children in a fixed order before building the instance, so every
 * public field is non-null once bind returns. The looked-up ids mix camelCase names such as
 * etSearch with progress_bar, and each must match the layout exactly, so renaming an id there
 * means changing its line in bind. inflate only creates the tree and delegates to bind.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * A view binding class for the {@code fragment_contacts_list.xml}
 * layout file
 */
public final class FragmentContactsListBinding implements ViewBinding {

    /**
     * Layout root returned by getRoot; rlMain is a separate child found by lookup, not this view.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSadEmoji;
    @NonNull
    public final LinearLayout llNoSearchResults;
    @NonNull
    public final LinearLayout llSearch;
    /**
     * This is a platform ListView, so its contents are supplied through a ListAdapter rather than
     * a RecyclerView adapter.
     */
    @NonNull
    public final ListView lvMyContacts;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout rlMain;
    @NonNull
    public final TextView tvNoResultMsg;

    private FragmentContactsListBinding(
            @NonNull RelativeLayout rootView,
            @NonNull EditText etSearch,
            @NonNull ImageView ivSadEmoji,
            @NonNull LinearLayout llNoSearchResults,
            @NonNull LinearLayout llSearch,
            @NonNull ListView lvMyContacts,
            @NonNull ProgressBar progressBar,
            @NonNull RelativeLayout rlMain,
            @NonNull TextView tvNoResultMsg
    ) {
        this.rootView = rootView;
        this.etSearch = etSearch;
        this.ivSadEmoji = ivSadEmoji;
        this.llNoSearchResults = llNoSearchResults;
        this.llSearch = llSearch;
        this.lvMyContacts = lvMyContacts;
        this.progressBar = progressBar;
        this.rlMain = rlMain;
        this.tvNoResultMsg = tvNoResultMsg;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentContactsListBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the tree detached; the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentContactsListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the return value the new root. Attaching, when asked, happens below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_contacts_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentContactsListBinding bind(@NonNull View rootView) {
        int id;
        // Each assignment to id comes before its search, so a break leaves id naming the first
        // missing view. For example, if etSearch and ivSadEmoji exist but llNoSearchResults does
        // not, the message names llNoSearchResults.
        missingId: {
            id = R.id.etSearch;
            EditText etSearch = ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.ivSadEmoji;
            ImageView ivSadEmoji = ViewBindings.findChildViewById(rootView, id);
            if (ivSadEmoji == null) {
                break missingId;
            }

            id = R.id.llNoSearchResults;
            LinearLayout llNoSearchResults = ViewBindings.findChildViewById(rootView, id);
            if (llNoSearchResults == null) {
                break missingId;
            }

            id = R.id.llSearch;
            LinearLayout llSearch = ViewBindings.findChildViewById(rootView, id);
            if (llSearch == null) {
                break missingId;
            }

            id = R.id.lvMyContacts;
            ListView lvMyContacts = ViewBindings.findChildViewById(rootView, id);
            if (lvMyContacts == null) {
                break missingId;
            }

            // Typed as the platform ProgressBar, so the view with this id must be a ProgressBar or
            // a subclass of it.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.rlMain;
            RelativeLayout rlMain = ViewBindings.findChildViewById(rootView, id);
            if (rlMain == null) {
                break missingId;
            }

            id = R.id.tvNoResultMsg;
            TextView tvNoResultMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvNoResultMsg == null) {
                break missingId;
            }

            // Casts the root to RelativeLayout; a different root type fails with
            // ClassCastException instead of the missing-view error.
            return new FragmentContactsListBinding(
                    (RelativeLayout) rootView,
                    etSearch,
                    ivSadEmoji,
                    llNoSearchResults,
                    llSearch,
                    lvMyContacts,
                    progressBar,
                    rlMain,
                    tvNoResultMsg
            );
        }
        // getResourceName expands the id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
