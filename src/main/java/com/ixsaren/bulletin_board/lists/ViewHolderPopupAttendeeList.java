/*
 * Caches the six views of one list row: a root view, a profile image and four text views. Each
 * field is final and set exactly once here.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderPopupAttendeeList extends RecyclerView.ViewHolder {
    final View root;
    final ImageView ivProfilePic;
    final TextView tvName;
    final TextView tvDesc;
    final TextView tvAff;
    final TextView tvLoc;

    public ViewHolderPopupAttendeeList(View v) {
        super(v);

        // View.findViewById also checks the view it is called on, so root is v itself when the
        // row's top view carries this id.
        root = v.findViewById(R.id.root);
        ivProfilePic = v.findViewById(R.id.profile_pic);
        tvName = v.findViewById(R.id.name);
        tvDesc = v.findViewById(R.id.tv_desc);
        tvAff = v.findViewById(R.id.tv_aff);
        tvLoc = v.findViewById(R.id.tv_loc);
    }
}
