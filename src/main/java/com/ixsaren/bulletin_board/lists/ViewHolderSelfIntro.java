/*
 * Caches the views of a self-introduction card. These are three banner layouts with a banner title
 * and two buttons, and a profile header with image, name, tag, title, affiliation, location and a
 * view-profile button. The card also has intro text, a question-and-answer block with a
 * sub-question, a flexbox of interactions, an empty-state image and a share button. The
 * constructor looks each view up once by id, and binding code elsewhere toggles and fills them
 * through the public fields.
 */
package com.ixsaren.bulletin_board.lists;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.emoji.widget.EmojiAppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.ixsaren.event.R;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.atoms.IxsarenLabel;

public class ViewHolderSelfIntro extends RecyclerView.ViewHolder {
    public RelativeLayout joinTheContestBanner;
    public RelativeLayout amRankedBanner;
    public RelativeLayout amNotRankedBanner;
    public TextView tvAmRankedBannerTitle;
    public IxsarenButton btnJoinTheContest;
    public IxsarenButton btnShareMyAchievement;
    public ImageView profileImage;
    public TextView name;
    public IxsarenLabel wlTopTenTag;
    public TextView tvTitle;
    public TextView tvAff;
    public TextView tvLocation;
    public IxsarenButton btnViewProfile;
    public TextView selfIntroContent;
    public TextView questionTitle;
    public TextView question;
    public TextView answerTitle;
    /**
     * The answer and sub-answer are EmojiAppCompatTextView rather than plain TextView. The layout
     * must therefore declare those ids with that class, or the assignment in the constructor fails
     * with a ClassCastException.
     */
    public EmojiAppCompatTextView answer;
    public TextView subQuestion;
    public EmojiAppCompatTextView subAnswer;
    /**
     * Typed as FlexboxLayout, a ViewGroup from the Google flexbox library, so binding code can add
     * child views to it.
     */
    public FlexboxLayout mInteractionsComponent;
    public ImageView emptyUIComponent;
    public IxsarenButton btnShareMyIcebreaker;

    public ViewHolderSelfIntro(View v) {
        super(v);

        joinTheContestBanner = v.findViewById(R.id.join_the_contest_banner);
        amRankedBanner = v.findViewById(R.id.am_ranked_banner);
        amNotRankedBanner = v.findViewById(R.id.am_not_ranked_banner);
        tvAmRankedBannerTitle = v.findViewById(R.id.tv_am_ranked_banner_title);
        btnJoinTheContest = v.findViewById(R.id.btn_join_the_contest);
        btnShareMyAchievement = v.findViewById(R.id.btn_share_my_achievement);
        profileImage = v.findViewById(R.id.profile_image);
        name = v.findViewById(R.id.self_intro_name);
        wlTopTenTag = v.findViewById(R.id.wl_top_ten_tag);
        tvTitle = v.findViewById(R.id.tv_title);
        tvAff = v.findViewById(R.id.tv_aff);
        tvLocation = v.findViewById(R.id.tv_location);
        btnViewProfile = v.findViewById(R.id.btn_view_profile);
        selfIntroContent = v.findViewById(R.id.self_intro_content);
        questionTitle = v.findViewById(R.id.question_title);
        question = v.findViewById(R.id.question);
        answerTitle = v.findViewById(R.id.answer_title);
        answer = v.findViewById(R.id.answer);
        subQuestion = v.findViewById(R.id.sub_question);
        subAnswer = v.findViewById(R.id.sub_answer);
        mInteractionsComponent = v.findViewById(R.id.interactions_list);
        // The empty-state view is found by an id written in mixed case, and the layout id must
        // match it exactly.
        emptyUIComponent = v.findViewById(R.id.self_intro_empty_UI_component);
        btnShareMyIcebreaker = v.findViewById(R.id.btn_share_my_icebreaker);
    }
}
