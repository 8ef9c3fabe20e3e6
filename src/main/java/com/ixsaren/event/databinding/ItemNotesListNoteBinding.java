/*
 * Binds one row of the notes list: a LinearLayout root with a view IxsarenButton, title, note,
 * note count and date-time TextViews, and an IxsarenLabel for the note type. inflate builds the
 * row and calls bind. bind resolves six IDs in sequence, stops at the first missing one and
 * reports its resource name in a NullPointerException. The constructor is private and only bind
 * calls it, so every instance carries all six children together with the root they were found
 * under.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public final class ItemNotesListNoteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final IxsarenButton btnView;

    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvNote;

    @NonNull
    public final TextView tvNoteCount;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final IxsarenLabel wlNoteType;

    private ItemNotesListNoteBinding(@NonNull LinearLayout rootView, @NonNull IxsarenButton btnView,
            @NonNull TextView tvDateTime, @NonNull TextView tvNote, @NonNull TextView tvNoteCount,
            @NonNull TextView tvTitle, @NonNull IxsarenLabel wlNoteType) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.tvDateTime = tvDateTime;
        this.tvNote = tvNote;
        this.tvNoteCount = tvNoteCount;
        this.tvTitle = tvTitle;
        this.wlNoteType = wlNoteType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemNotesListNoteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemNotesListNoteBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the row root, which bind needs. A parent
        // passed here only shapes layout parameters, and attaching with a null parent would fail
        // at addView.
        View root = inflater.inflate(R.layout.item_notes_list_note, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemNotesListNoteBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookup order is btn_view, tv_date_time, tv_note, tv_note_count, tv_title, wl_note_type.
        // For example, a row layout lacking both tv_note and wl_note_type reports only tv_note.
        missingId: {
            id = R.id.btn_view;
            // Each lookup searches the descendants of rootView. If rootView is not a ViewGroup,
            // every lookup returns null and btn_view is the one reported.
            IxsarenButton btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            id = R.id.tv_date_time;
            TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
            if (tvDateTime == null) {
                break missingId;
            }

            id = R.id.tv_note;
            TextView tvNote = ViewBindings.findChildViewById(rootView, id);
            if (tvNote == null) {
                break missingId;
            }

            id = R.id.tv_note_count;
            TextView tvNoteCount = ViewBindings.findChildViewById(rootView, id);
            if (tvNoteCount == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.wl_note_type;
            IxsarenLabel wlNoteType = ViewBindings.findChildViewById(rootView, id);
            if (wlNoteType == null) {
                break missingId;
            }

            // All six lookups succeeded; the root must still be a LinearLayout for this cast.
            return new ItemNotesListNoteBinding((LinearLayout) rootView, btnView, tvDateTime, tvNote,
                    tvNoteCount, tvTitle, wlNoteType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
