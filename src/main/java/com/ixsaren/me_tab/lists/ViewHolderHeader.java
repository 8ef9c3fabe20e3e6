/*
 * Resolves every header view once in the constructor, so rebinding doesn't search the view tree
 * again; fields are package-private for binding code in this package.
 */
package com.ixsaren.me_tab.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

/**
 * Holds the profile header views: picture, frame and edit buttons, name, headline and import.
 */
public class ViewHolderHeader extends RecyclerView.ViewHolder {

    ImageView profilePic;
    View changePicBtn;
    TextView addFrame;
    /**
     * Four text views share one declaration; findViewById leaves any of them null if the inflated
     * layout lacks its id.
     */
    TextView name, title, aff, loc;
    View editBtn;
    View componentImport;

    public ViewHolderHeader(@NonNull View itemView) {
        super(itemView);
        profilePic = itemView.findViewById(R.id.profile_pic);
        changePicBtn = itemView.findViewById(R.id.change_pic_btn);
        addFrame = itemView.findViewById(R.id.add_frame);
        name = itemView.findViewById(R.id.name);
        title = itemView.findViewById(R.id.title);
        aff = itemView.findViewById(R.id.aff);
        loc = itemView.findViewById(R.id.loc);
        editBtn = itemView.findViewById(R.id.edit_btn);
        componentImport = itemView.findViewById(R.id.component_import);
    }
}
