/*
 * Caches the root layout and the IxsarenRadio of one option row, both found once by id.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenRadio;

public class ViewHolderSelfIntroQuestion extends RecyclerView.ViewHolder {
    public LinearLayout root;
    public IxsarenRadio radio;

    public ViewHolderSelfIntroQuestion(View v) {
        super(v);
        root = v.findViewById(R.id.root);
        radio = v.findViewById(R.id.radio);
    }
}
