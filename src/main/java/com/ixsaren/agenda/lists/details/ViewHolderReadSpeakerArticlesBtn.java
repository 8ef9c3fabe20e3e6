/*
 * Caches the one view under read_speaker_articles_btn, found once at construction and typed only
 * as View, so any view class in the layout fits.
 */
package com.ixsaren.agenda.lists.details;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderReadSpeakerArticlesBtn extends RecyclerView.ViewHolder {
    View readSpeakerArticlesBtn;
    public ViewHolderReadSpeakerArticlesBtn(View itemView) {
        super(itemView);
        readSpeakerArticlesBtn = itemView.findViewById(R.id.read_speaker_articles_btn);
    }
}
