/*
 * Holds direct references to each view of one exhibitor card in the gallery list, looked up once
 * when the holder is created so each rebind only sets values and visibility. Each lookup's view
 * type is taken from the declared type of its field rather than from an explicit cast. The fields
 * are read-only, so a holder stays tied to the views of the row it was built with.
 */
package com.ixsaren.event.expo.lists

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * View holder for item in Exhibitor Gallery.
 */
class ViewHolderExhibitorGalleryExhibitorItem(v: View) : RecyclerView.ViewHolder(v)
{
    val root: CardView
    val ivLogo: ImageView
    val tvTitle: TextView
    val tvSubTitle : TextView
    val componentRowNumberAndTags : LinearLayout
    val tvBoothID : TextView
    val tvTags: TextView
    /**
     * componentVirtualAccessRsvp is looked up apart from componentVirtualAccess and componentRsvp,
     * so binding code can reach the group and each part on its own.
     */
    val componentVirtualAccessRsvp : RelativeLayout
    val componentVirtualAccess : LinearLayout
    val tvVirtualAccess: TextView
    val componentPromo: LinearLayout
    val tvPromo: TextView
    val componentRsvp: LinearLayout
    val ivRsvp: ImageView
    val tvRsvp: TextView
    val tvNumView: TextView
    val tvNumLike: TextView
    val ivLikes: ImageView
    val tvNumComment: TextView
    val btnView: IxsarenButton
    val btnPlayTriviaWrapper: RelativeLayout
    val btnPlayTrivia: IxsarenButton
    val btnViewTrivia: IxsarenButton
    val btnTriviaScore: IxsarenButton
    val tvBoothCategorySeparator: TextView

    init {
        root = v.findViewById(R.id.root)
        ivLogo = v.findViewById(R.id.iv_logo)
        tvTitle = v.findViewById(R.id.tv_title)
        tvSubTitle = v.findViewById(R.id.tv_sub_title)
        componentRowNumberAndTags = v.findViewById(R.id.component_row_number_and_tags)
        tvBoothID = v.findViewById(R.id.tv_booth_id)
        tvTags = v.findViewById(R.id.tv_tags)
        componentVirtualAccessRsvp = v.findViewById(R.id.component_virtual_access_rsvp)
        componentVirtualAccess = v.findViewById(R.id.component_virtual_access)
        tvVirtualAccess = v.findViewById(R.id.tv_virtual_access)
        componentPromo = v.findViewById(R.id.component_promo)
        tvPromo = v.findViewById(R.id.tv_promo)
        componentRsvp = v.findViewById(R.id.component_rsvp)
        ivRsvp = v.findViewById(R.id.iv_rsvp)
        tvRsvp = v.findViewById(R.id.tv_rsvp)
        // Views, likes and comments each have their own count text view, and ivLikes is kept apart
        // from tvNumLike so the icon and the number can be set separately.
        tvNumView = v.findViewById(R.id.tv_num_view)
        tvNumLike = v.findViewById(R.id.tv_num_like)
        ivLikes = v.findViewById(R.id.iv_likes)
        tvNumComment = v.findViewById(R.id.tv_num_comment)
        btnView = v.findViewById(R.id.btn_view)
        // The wrapper holds the play button; it and the other two trivia buttons are separate views,
        // so binding can show one trivia state and hide the rest.
        btnPlayTriviaWrapper = v.findViewById(R.id.btn_play_trivia_wrapper)
        btnPlayTrivia = v.findViewById(R.id.btn_play_trivia)
        btnViewTrivia = v.findViewById(R.id.btn_view_trivia)
        btnTriviaScore = v.findViewById(R.id.btn_trivia_score)
        // The field name leaves out the bullet suffix of its id,
        // tv_booth_category_separator_bullet, so search the layout under that longer id.
        tvBoothCategorySeparator = v.findViewById(R.id.tv_booth_category_separator_bullet)
    }
}
