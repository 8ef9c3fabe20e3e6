/*
 * Caches references to every sub-view of one artifact row, so a RecyclerView adapter can fill a
 * recycled row without searching the view tree again. All lookups run once, in property
 * initializers, when the holder is created. The class sets no text, images, visibility or
 * listeners itself. A recycled holder keeps whatever the previous bind left, so the binding code
 * must set every field it uses each time.
 */
package com.ixsaren.event.artifacts_center.attendee_view.lists

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixsaren.event.R
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton

/**
 * Contains the views of an artifact item in the attendee view list.
 */
class ViewHolderArtifactsCenterAttendeeViewListItem(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Each lookup searches this view and its descendants, so the id may belong to the inflated
     * view itself. A missing id yields null, and assigning that to these non-null properties
     * throws while the holder is being constructed.
     */
    var root: View = view.findViewById(R.id.root)

    // ============================================================================================
    // Rank
    var componentRank: View = view.findViewById(R.id.component_ranking)
    var ivRank: ImageView = view.findViewById(R.id.iv_rank)
    var tvRank: TextView = view.findViewById(R.id.tv_rank)

    // ============================================================================================
    // Rank in photo
    var componentRankInPhoto: View = view.findViewById(R.id.component_ranking_in_photo)
    /**
     * This is a second, independent rank icon and label with their own container. Showing one set
     * does not hide the other, so binding code must set visibility on both containers.
     */
    var ivRankInPhoto: ImageView = view.findViewById(R.id.iv_rank_in_photo)
    var tvRankInPhoto: TextView = view.findViewById(R.id.tv_rank_in_photo)

    // ============================================================================================
    // Cover Photo
    var componentCoverPhoto: View = view.findViewById(R.id.component_cover_photo)
    var ivCoverPhoto: ImageView = view.findViewById(R.id.iv_cover_photo)

    // ============================================================================================
    // Booth ID and Tags
    var componentNumAndTags: View = view.findViewById(R.id.component_row_number_and_tags)
    /**
     * Booth ID and tags are separate TextViews, so each can be filled or emptied on its own.
     */
    var tvBoothID: TextView = view.findViewById(R.id.tv_booth_id)
    var tvTags: TextView = view.findViewById(R.id.tv_tags)

    // ============================================================================================
    // Title and Description
    var tvTitle: TextView = view.findViewById(R.id.tv_title)
    var tvDesc: TextView = view.findViewById(R.id.tv_desc)

    // ============================================================================================
    // Virtual Access
    var componentVirtualAccess: View = view.findViewById(R.id.component_virtual_access)
    var tvVirtualAccess: TextView = view.findViewById(R.id.tv_virtual_access)

    // ============================================================================================
    // Contact person' profile
    var componentContact: View = view.findViewById(R.id.component_contact)
    /**
     * The image and the three contact text lines are separate views. An absent title or
     * affiliation has to be cleared or hidden individually, or a reused row shows the old value.
     */
    var ivProfileImg: ImageView = view.findViewById(R.id.iv_profile_image)
    var tvContactName: TextView = view.findViewById(R.id.tv_contact_name)
    var tvContactTitle: TextView = view.findViewById(R.id.tv_contact_title)
    var tvContactAff: TextView = view.findViewById(R.id.tv_contact_aff)

    // ============================================================================================
    // Num More, Num Views, Num Like and Num Comment
    var componentNumMore: View = view.findViewById(R.id.component_num_more)
    var tvNumMore: TextView = view.findViewById(R.id.tv_num_more)
    var tvNumView: TextView = view.findViewById(R.id.tv_num_view)
    /**
     * This is a separate view handle from componentNumMore, so the likes part can get its own
     * visibility.
     */
    var componentLikes: View = view.findViewById(R.id.component_likes)
    var tvNumLike: TextView = view.findViewById(R.id.tv_num_like)
    var tvNumComment: TextView = view.findViewById(R.id.tv_num_comment)

    // ============================================================================================
    // Buttons for action
    var btnVote: IxsarenButton = view.findViewById(R.id.btn_vote)
    /**
     * Like btnVote, these are typed as the library's IxsarenButton. The view behind each id must
     * be that type or a subclass, or the implicit cast on assignment fails during construction.
     */
    var btnViewComments: IxsarenButton = view.findViewById(R.id.btn_view_comments)
    var btnView: IxsarenButton = view.findViewById(R.id.btn_view)
    /**
     * The field name drops the "disabled" part of its id, tv_disabled_vote_btn_desc, so search the
     * layout by the id rather than the field name.
     */
    var tvVoteBtnDesc: TextView = view.findViewById(R.id.tv_disabled_vote_btn_desc)
}
