/*
 * Binds the agenda_row_session_list_add_meeting_btn layout, a LinearLayout root with one required
 * RelativeLayout child. Both inflate overloads end in bind. The root is exposed twice, through
 * getRoot and through rlSessionListMain, which hold the same instance.
 */
package com.ixsaren.event.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsaren.event.R;

/**
 * 添加会议行布局试图绑定类
 */
public final class AgendaRowSessionListAddMeetingBtnBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout addMeetingBtn;
    /**
     * Not looked up by id: bind sets this to the cast root view.
     */
    @NonNull
    public final LinearLayout rlSessionListMain;

    private AgendaRowSessionListAddMeetingBtnBinding(@NonNull LinearLayout rootView,
                                                     @NonNull RelativeLayout addMeetingBtn,
                                                     @NonNull LinearLayout rlSessionListMain) {
        this.rootView = rootView;
        this.addMeetingBtn = addMeetingBtn;
        this.rlSessionListMain = rlSessionListMain;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AgendaRowSessionListAddMeetingBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgendaRowSessionListAddMeetingBtnBinding inflate(@NonNull LayoutInflater inflater,
                                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is given parent only for layout parameters; with attachToParent true the
        // view is added by addView, so parent must not be null in that case.
        @NonNull View view = inflater.inflate(R.layout.agenda_row_session_list_add_meeting_btn, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static AgendaRowSessionListAddMeetingBtnBinding bind(@NonNull View rootView) {
        int id;
        // If addMeetingBtn is missing, the break skips the constructor and id still holds
        // R.id.addMeetingBtn, whose resource name goes into the NullPointerException message.
        missingId:
        {
            id = R.id.addMeetingBtn;
            RelativeLayout addMeetingBtn = ViewBindings.findChildViewById(rootView, id);
            if (addMeetingBtn == null) {
                break missingId;
            }

            // The cast runs only after the button is found, so a missing button is reported before
            // a wrong root type would throw ClassCastException.
            LinearLayout rlSessionListMain = (LinearLayout) rootView;

            return new AgendaRowSessionListAddMeetingBtnBinding((LinearLayout) rootView, addMeetingBtn,
                    rlSessionListMain);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
