/*
 * Caches the views of a detail row for a related conference. These are text views for title,
 * location, date, link, description and author, a container view for each of those sections, and a
 * going section. The row also has a join button with text, icon and progress bar, a going count
 * with a preview strip, and a share button. The constructor looks each one up once by id, and
 * binding code elsewhere fills or hides them through the public fields.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixsaren.event.R;

// Related Conference Details' ViewHolder.
public class ViewHolderRelConfDetails extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView location;
    public TextView date;
    public TextView link;
    public TextView description;
    public TextView author;
    public ImageView authorIcon;
    /**
     * Each section has both a TextView field and a Component field. Visibility can then be set on
     * the whole section while text is set on its TextView.
     */
    public View locationComponent;
    public View dateComponent;
    public View linkComponent;
    public View descriptionComponent;
    public View authorComponent;
    public View goingComponent;
    public View joinBtn;
    public TextView joinBtnText;
    public View joinBtnIcon;
    public ProgressBar joinBtnProgressBar;
    public TextView nbGoing;
    public LinearLayout goingPreview;
    public TextView seeWhoIsGoing;
    public View shareBtn;

    public ViewHolderRelConfDetails(View v) {
        super(v);
        title = v.findViewById(R.id.relconf_title);
        location = v.findViewById(R.id.relconf_location);
        date = v.findViewById(R.id.relconf_date);
        link = v.findViewById(R.id.relconf_link);
        description = v.findViewById(R.id.relconf_description);
        author = v.findViewById(R.id.relconf_author);
        authorIcon = v.findViewById(R.id.relconf_author_icon);
        locationComponent = v.findViewById(R.id.relconf_location_component);
        dateComponent = v.findViewById(R.id.relconf_date_component);
        linkComponent = v.findViewById(R.id.relconf_link_component);
        descriptionComponent = v.findViewById(R.id.relconf_description_component);
        authorComponent = v.findViewById(R.id.relconf_author_component);
        goingComponent = v.findViewById(R.id.relconf_going_component);
        joinBtn = v.findViewById(R.id.join_btn);
        joinBtnText = v.findViewById(R.id.join_btn_text);
        joinBtnIcon = v.findViewById(R.id.join_btn_icon);
        joinBtnProgressBar = v.findViewById(R.id.join_btn_progress);
        // The going count, preview strip and label use ids prefixed see_all_members rather than
        // relconf, so their field names do not match their layout ids.
        nbGoing = v.findViewById(R.id.see_all_members_count);
        goingPreview = v.findViewById(R.id.see_all_members_pics);
        seeWhoIsGoing = v.findViewById(R.id.see_all_members_tv);
        shareBtn = v.findViewById(R.id.share_btn);
    }
}
