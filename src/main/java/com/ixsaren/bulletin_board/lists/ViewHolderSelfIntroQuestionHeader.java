/*
 * Caches the single header text view of a question list, found once by id so binding only has to
 * set its text.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderSelfIntroQuestionHeader extends RecyclerView.ViewHolder {
    public TextView questionHeader;

    public ViewHolderSelfIntroQuestionHeader(View v) {
        super(v);
        questionHeader = v.findViewById(R.id.question_header);
    }
}
