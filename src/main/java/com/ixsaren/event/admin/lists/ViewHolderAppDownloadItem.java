/*
 * Holds one category row of the download stats list; its fields are final and set once from the
 * row's view.
 */
package com.ixsaren.event.admin.lists;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

class ViewHolderAppDownloadItem extends RecyclerView.ViewHolder {
    /**
     * The whole row view, kept so the adapter can alternate its background color.
     */
    final View mLayout;
    final TextView mCategory;
    final TextView mRatioDownload;
    final TextView mPercentDownload;

    ViewHolderAppDownloadItem(View view) {
        super(view);
        mLayout = view;
        mCategory = (TextView)view.findViewById(R.id.category);
        // Ids named for check-ins hold the download ratio and percentage in this list.
        mRatioDownload = (TextView)view.findViewById(R.id.ratio_checked_in);
        mPercentDownload = (TextView)view.findViewById(R.id.percent_checked_in);
    }
}
