package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

/**
 * Views for one announcement row, looked up once so binding does not call findViewById on every
 * scroll.
 */
public class ViewHolderAnnouncement extends RecyclerView.ViewHolder {
    public View root;
    public TextView title;
    public TextView desc;
    public TextView date;
    public IxsarenLabel new_message;
    public IxsarenLabel testTag;

    public ViewHolderAnnouncement(View v) {
        super(v);

        root = v.findViewById(R.id.root);
        title = (TextView) v.findViewById(R.id.announcement_title);
        desc = (TextView) v.findViewById(R.id.announcement_desc);
        date = (TextView) v.findViewById(R.id.announcement_date);
        // The new and test tags are IxsarenLabel views; their layout ids must resolve to that type
        // or the implicit cast fails.
        new_message = v.findViewById(R.id.new_message);
        testTag = v.findViewById(R.id.test_announcement);
    }
}
