/*
 * Looks up, once per recycled row, every view of a ride-sharing topic row: left and right icons,
 * destination, start and end time slots, message, new and people counts, a joined marker, the
 * messages block and a thread indicator.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderTopicListViewRideSharing extends RecyclerView.ViewHolder{
    ImageView iconLeft;
    ImageView iconRight;
    TextView destination;
    TextView startTimeSlot;
    TextView endTimeSlot;
    TextView nbMsgs;
    TextView nbNew;
    TextView nbPeople;
    View joined;
    View root;
    View componentMessages;
    /**
     * Only the three thread-indicator fields are public; the others are package-private, so
     * binding code outside this package can reach just the indicator views.
     */
    public View threadIndicator;
    public TextView tvThreadIndicator;
    public ImageView ivThreadIndicator;

    public ViewHolderTopicListViewRideSharing(View v) {
        super(v);

        iconLeft = (ImageView) v.findViewById(R.id.icon_left);
        iconRight = (ImageView) v.findViewById(R.id.icon_right);
        destination = (TextView) v.findViewById(R.id.destination);
        startTimeSlot = (TextView) v.findViewById(R.id.start_time_slot);
        endTimeSlot = (TextView) v.findViewById(R.id.end_time_slot);
        nbMsgs = (TextView) v.findViewById(R.id.nb_messages);
        nbNew = (TextView) v.findViewById(R.id.nb_new);
        nbPeople = (TextView) v.findViewById(R.id.people_going);
        joined = v.findViewById(R.id.joined);
        root = v.findViewById(R.id.root);
        componentMessages = v.findViewById(R.id.component_messages);
        threadIndicator = v.findViewById(R.id.topic_indicator);
        tvThreadIndicator = v.findViewById(R.id.tv_topic_indicator);
        ivThreadIndicator = v.findViewById(R.id.iv_topic_indicator);
    }
}
