/*
 * Caches the views of a compact preview row for a related conference. These include a new-message
 * label, location and date sections, an interested count, a join button with a progress bar, and a
 * thread indicator with text and an icon. Each view is looked up once by id.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

// Related Conference Preview's ViewHolder.
public class ViewHolderRelConfPreview extends RecyclerView.ViewHolder {
    public View root;
    public IxsarenLabel newTag;
    public TextView title;
    public TextView location;
    public TextView date;
    public TextView nbInterested;
    public View locationComponent;
    public View dateComponent;
    public View joinBtn;
    public TextView joinBtnText;
    public ProgressBar joinBtnProgressBar;
    public View threadIndicator;
    public TextView tvThreadIndicator;
    public ImageView ivThreadIndicator;

    public ViewHolderRelConfPreview(View v) {
        super(v);
        root = v.findViewById(R.id.root);
        // The label uses the custom IxsarenLabel type, so the layout must declare that id with
        // IxsarenLabel or a subclass. Otherwise the assignment fails with a ClassCastException
        // when this constructor runs.
        newTag = v.findViewById(R.id.new_message);
        title = v.findViewById(R.id.relconf_title);
        location = v.findViewById(R.id.relconf_location);
        date = v.findViewById(R.id.relconf_date);
        nbInterested = v.findViewById(R.id.relconf_interested);
        locationComponent = v.findViewById(R.id.relconf_location_component);
        dateComponent = v.findViewById(R.id.relconf_date_component);
        joinBtn = v.findViewById(R.id.join_btn_component);
        joinBtnText = v.findViewById(R.id.join_btn_text);
        joinBtnProgressBar = v.findViewById(R.id.join_btn_progress_bar);
        // The three thread fields map to topic_indicator ids, so searching the layout for "thread"
        // will not find them.
        threadIndicator = v.findViewById(R.id.topic_indicator);
        tvThreadIndicator = v.findViewById(R.id.tv_topic_indicator);
        ivThreadIndicator = v.findViewById(R.id.iv_topic_indicator);
    }
}
