/*
 * Looks up the child views of an airport ride-share details item once per holder, so later binding
 * can fill the destination, date, member preview and join button without searching the view tree
 * again.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderAirportRideShareDetails extends RecyclerView.ViewHolder {

    /**
     * These fields have package access, so only code in this package can read and fill them.
     */
    TextView destination;
    TextView date;
    View seeAllMembersTv;
    View seeAllMembersComponent;
    LinearLayout seeAllMembersPics;
    TextView seeAllMembersCount;
    View joinBtn;
    ImageView joinBtnIcon;
    ProgressBar joinBtnProgress;
    TextView joinBtnText;

    public ViewHolderAirportRideShareDetails(View v) {
        super(v);

        // Each explicit cast throws ClassCastException if the view found under that id is of
        // another type, and any id absent from v leaves its field null.
        destination = (TextView) v.findViewById(R.id.destination);
        date = (TextView) v.findViewById(R.id.date);
        seeAllMembersTv = v.findViewById(R.id.see_all_members_tv);
        seeAllMembersComponent = v.findViewById(R.id.sell_all_members_preview_component);
        seeAllMembersPics = (LinearLayout) v.findViewById(R.id.see_all_members_pics);
        seeAllMembersCount = (TextView) v.findViewById(R.id.see_all_members_count);
        joinBtn = v.findViewById(R.id.join_btn);
        joinBtnIcon = (ImageView) v.findViewById(R.id.join_btn_icon);
        joinBtnProgress = (ProgressBar) v.findViewById(R.id.join_btn_progress);
        joinBtnText = (TextView) v.findViewById(R.id.join_btn_text);
    }
}
