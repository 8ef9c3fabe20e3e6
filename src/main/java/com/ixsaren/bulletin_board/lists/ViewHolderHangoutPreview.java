/*
 * Caches every child view of a hangout preview card once, so binding code can set the title,
 * description, date, status labels, live state, message counts, going preview, join button,
 * virtual access icon and topic indicator without repeated lookups. Most lookups use the generic
 * findViewById and take their type from the field, while the rest cast explicitly. In both forms a
 * view of the wrong type fails at run time, and a missing id leaves the field null.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public class ViewHolderHangoutPreview extends RecyclerView.ViewHolder {
    public TextView location;
    public View root;
    public IxsarenLabel newTag;
    public IxsarenLabel wlSlots;
    public CardView cvLiveNow;
    public LinearLayout llLiveNow;
    public LinearLayout llLiveIn;
    public TextView tvLiveIn;
    public IxsarenLabel labelPast;
    public IxsarenLabel labelType;
    public IxsarenLabel labelFullRsvpd;
    public TextView title;
    public TextView desc;
    public TextView date;
    public View messageComponent;
    public TextView nbMessages;
    public TextView nbNewMessages;
    public View goingComponent;
    public TextView nbGoing;
    public LinearLayout goingPreview;
    public View joinBtn;
    public TextView joinBtnText;
    public ProgressBar joinBtnProgressBar;
    public ImageView ivVirtualAccess;
    public View threadIndicator;
    public TextView tvThreadIndicator;
    public ImageView ivThreadIndicator;

    public ViewHolderHangoutPreview(View v) {
        super(v);

        root = v.findViewById(R.id.root);
        newTag = v.findViewById(R.id.new_message);
        wlSlots = v.findViewById(R.id.num_slots);
        cvLiveNow = v.findViewById(R.id.cv_live_now);
        llLiveNow = v.findViewById(R.id.live_now);
        llLiveIn = v.findViewById(R.id.ll_live_in);
        tvLiveIn = v.findViewById(R.id.tv_live_in);
        labelPast = (IxsarenLabel) v.findViewById(R.id.label_past);

        labelType = v.findViewById(R.id.label_type);
        labelFullRsvpd = v.findViewById(R.id.label_full_rsvpd);
        title = (TextView) v.findViewById(R.id.hangout_title);
        desc = (TextView) v.findViewById(R.id.hangout_desc);
        date = (TextView)v.findViewById(R.id.hangout_date);
        messageComponent = v.findViewById(R.id.hangout_message_component);

        nbMessages = (TextView) v.findViewById(R.id.hangout_nb_messages);
        nbNewMessages = v.findViewById(R.id.nb_new_messages);

        // The going preview reuses the see-all-members ids that the airport ride-share details
        // holder also uses, including the sell_all_members_preview_component container.
        goingComponent = v.findViewById(R.id.sell_all_members_preview_component);
        nbGoing = (TextView) v.findViewById(R.id.see_all_members_count);
        goingPreview = (LinearLayout) v.findViewById(R.id.see_all_members_pics);

        // Here the join button is the view under join_btn_component, not join_btn as in the
        // ride-share holder, and it stays a plain View.
        joinBtn = v.findViewById(R.id.join_btn_component);
        joinBtnText = v.findViewById(R.id.join_btn_text);
        joinBtnProgressBar = v.findViewById(R.id.join_btn_progress_bar);
        ivVirtualAccess = v.findViewById(R.id.iv_virtual_access);
        // The three topic indicator views use the same ids as in ViewHolderJobPostPreview.
        threadIndicator = v.findViewById(R.id.topic_indicator);
        tvThreadIndicator = v.findViewById(R.id.tv_topic_indicator);
        ivThreadIndicator = v.findViewById(R.id.iv_topic_indicator);
    }
}
