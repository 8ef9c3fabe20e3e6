/*
 * Caches the text, image and timestamp views of one message row, looked up once when the holder is
 * built so binding code can reuse them without searching the view tree again.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

public class ViewHolderIxsarenMessage extends RecyclerView.ViewHolder {
	public final TextView tvSharedText;
	public final ImageView ivSharedImg;
	public final TextView tvTimeStamp;

	public ViewHolderIxsarenMessage(View itemView) {
		super(itemView);
		tvSharedText = itemView.findViewById(R.id.tvSharedText);
		ivSharedImg = itemView.findViewById(R.id.ivSharedImg);
		tvTimeStamp = itemView.findViewById(R.id.tvTimeStamp);
	}
}
