/*
 * Caches the views of a job post notification row: sender picture, shared text, timestamp,
 * trailing padding and a message button.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;

public class ViewHolderJobPostNotif extends RecyclerView.ViewHolder {

    /**
     * These fields have package access, so they can only be read from this package. The first four
     * use the same ids as the carpool and hangout notification holders.
     */
    ImageView ivProfilePic;
    TextView tvSharedText;
    TextView tvTimeStamp;
    View viewLastItemPadding;
    IxsarenButton btnMessage;

    public ViewHolderJobPostNotif(View view) {
        super(view);

        ivProfilePic = (ImageView) view.findViewById(R.id.ivProfilePic);
        tvSharedText = (TextView) view.findViewById(R.id.message_tv);
        tvTimeStamp = (TextView) view.findViewById(R.id.tvTimeStamp);
        viewLastItemPadding = view.findViewById(R.id.viewLastItemPadding);
        // Expects message_button to be a IxsarenButton in the layout.
        btnMessage = view.findViewById(R.id.message_button);
    }
}
