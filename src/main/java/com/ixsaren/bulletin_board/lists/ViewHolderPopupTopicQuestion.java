/*
 * Caches the views of a question row: a selection section with a title, a question and an options
 * list, a question section with a form, and back and skip controls. Each view is found once by id.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderPopupTopicQuestion extends RecyclerView.ViewHolder {
    public View llSelectionLayout;
    public TextView tvTitle;
    public TextView tvSelectionQuestion;
    public LinearLayout llOptionsList;
    public View llQuestionLayout;
    public View btnBack;
    public LinearLayout llForm;
    public TextView btnSkip;

    public ViewHolderPopupTopicQuestion(View v) {
        super(v);
        llSelectionLayout = v.findViewById(R.id.selection_layout);
        tvTitle = v.findViewById(R.id.title);
        tvSelectionQuestion = v.findViewById(R.id.question);
        // The options list and the form are typed as LinearLayout rather than View, which gives
        // binding code ViewGroup methods such as addView on them.
        llOptionsList = v.findViewById(R.id.option_list);
        llQuestionLayout = v.findViewById(R.id.question_layout);
        btnBack = v.findViewById(R.id.back_btn);
        llForm = v.findViewById(R.id.form);
        btnSkip = v.findViewById(R.id.skip_btn);
    }
}
