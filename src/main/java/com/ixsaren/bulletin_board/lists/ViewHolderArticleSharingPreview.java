/*
 * Holds the child views of an article preview item, found once when the holder is made, so binding
 * code can set the title, image, author, like button state and like and view counts directly.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public class ViewHolderArticleSharingPreview extends RecyclerView.ViewHolder {
    public View root;
    public IxsarenLabel newTag;
    public TextView title;
    public ImageView pic;
    public TextView author;
    public View speakerLabel;
    public View likeBtn;
    public ImageView likeBtnIcon;
    public TextView likeBtnText;
    public ProgressBar pbLike;
    public TextView nbLikes;
    public TextView nbViews;
    public View sep;

    public ViewHolderArticleSharingPreview(View v) {
        super(v);

        root = v.findViewById(R.id.root);
        // The new tag and the like progress bar use findViewById without a cast, so their type is
        // inferred from the field. The views under new_message and pb_like must still be of those
        // types, or the assignment fails at run time.
        newTag = v.findViewById(R.id.new_message);
        title = (TextView) v.findViewById(R.id.speaker_article_title);
        pic = (ImageView) v.findViewById(R.id.speaker_article_image);
        author = (TextView) v.findViewById(R.id.speaker_corner_recommender);
        speakerLabel = v.findViewById(R.id.speaker_label);
        likeBtn = v.findViewById(R.id.ll_like);
        likeBtnIcon = (ImageView) v.findViewById(R.id.iv_like);
        likeBtnText = (TextView) v.findViewById(R.id.tv_like);
        pbLike = v.findViewById(R.id.pb_like);
        nbLikes = (TextView) v.findViewById(R.id.speaker_corner_nb_likes);
        nbViews = (TextView) v.findViewById(R.id.speaker_corner_nb_views);
        sep = v.findViewById(R.id.item_sep);
    }
}
