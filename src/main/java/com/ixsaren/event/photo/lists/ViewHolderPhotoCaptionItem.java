/*
 * Caches the child views of one photo-caption row so that binding can reach them through fields.
 * Each view is looked up by id once, when the holder is created, rather than on every bind.
 */
package com.ixsaren.event.photo.lists;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

class ViewHolderPhotoCaptionItem extends RecyclerView.ViewHolder {
    public ImageView ivPhoto;
    public EditText etCaption;
    public TextView tvChar;
    public TextView tvTaggingPeople;
    public View btnTaggingPeople;

    public View editBtn;
    public TextView tvAddFrame;
    public RelativeLayout rlPic;

    /**
     * findViewById returns null for an id missing from the inflated layout, so a layout without,
     * for example, the frame label leaves tvAddFrame null.
     */
    public ViewHolderPhotoCaptionItem(@NonNull View itemView) {
        super(itemView);
        ivPhoto = itemView.findViewById(R.id.iv_photo);
        etCaption = itemView.findViewById(R.id.et_caption);
        tvChar = itemView.findViewById(R.id.tv_char);
        tvTaggingPeople = itemView.findViewById(R.id.tv_tagging_people);
        btnTaggingPeople = itemView.findViewById(R.id.btn_tagging_people);
        editBtn = itemView.findViewById(R.id.edit_btn);
        tvAddFrame = itemView.findViewById(R.id.tv_add_frame);
        rlPic = itemView.findViewById(R.id.rl_pic);
    }
}
