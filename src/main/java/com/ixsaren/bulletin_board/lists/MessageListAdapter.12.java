package com.ixsaren.bulletin_board.lists;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import com.squareup.picasso.Picasso;
import com.ixsaren.bulletin_board.models.message.TopicMessage;
import com.ixsaren.bulletin_board.models.special_info.TopicSuggestedMeetupSpecialInfo;
import com.ixsaren.event.R;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.event.web.WebViewFragment;
import com.ixsaren.message.model.Message;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.TextUtil;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final Pattern BREAKLINE_REGEX = Pattern.compile("\n");
    @NonNull private final Context mContext;
    @Nullable private String mEventID;
    @Nullable private String mActionBarTitle = null;

    private void initHolderPrivateMessageWithButtonAndImage(int position, ViewHolderMessageWithImageAndButton holder) {
        MessageListAdapterItem item = getItem(position);

        // Profile pic and button
        if (holder.getIvProfilePic() != null) {
            UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        }
        holder.getButton().setVisibility(View.VISIBLE);

        // Time stamp
        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Padding at the last item. First item is the last item.
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }

        // Only the outreach reminder type fills the image, text and button. Any other type leaves
        // those views with whatever a recycled holder last showed, while the button is already
        // made visible above.
        switch (item.getType()) {
            case OUTREACH_CAMPAIGN_INVITE_REMINDER:{
                Message message = item.getChatMessage();
                // A missing chat message stops the binding after the profile picture, button
                // visibility, timestamp and padding are already set.
                if (message == null) {
                    return;
                }
                // If the message is neither an exhibitor nor a sponsor reminder, the image view
                // keeps its previous drawable.
                if (message.isExhibitorOutreachInviteReminderMsg()) {
                    holder.getImage().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.exhibitor_outreach_motivation));
                } else if (message.isSponsorOutreachInviteReminderMsg()) {
                    holder.getImage().setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.sponsor_outreach_motivation));
                }
                holder.getTvSharedText().setText(TextUtil.INSTANCE.formatHtmlContentWithListElement(item.getHtmlBody()));
                holder.getTvSharedText().setMovementMethod(LinkMovementMethod.getInstance());
                holder.getButton().setLabel(mContext.getString(R.string.outreachCampaign_inviteMessage_cta));
                holder.getButton().setOnClickListener(wrapOnSetupCampaignClicked(item));
                break;
            }
            default:
                break;
        }
    }

    private void initHolderSpeakerNotif(int position, ViewHolderSpeakerDSLNotif holder) {
        MessageListAdapterItem item = getItem(position);

        //init UI components
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.ivProfilePic, getEventOrThreadID(item));
        holder.yesAddMeBtn.setVisibility(View.VISIBLE);
        holder.yesAddMeBtn.setOnClickListener(wrapOnViewSpeakerDSLAddMeButtonClicked(item));

        // A non-empty speaker text is shown as plain text. Otherwise the HTML body is used, with
        // each "\n" turned into "<br/>" because Html.fromHtml treats raw newlines as whitespace.
        // For example, "a\nb" renders as two lines.
        if (!item.getSpeakerDSLMsg().isEmpty()) {
            holder.tvSharedText.setText(item.getSpeakerDSLMsg());
        } else {
            Matcher m = BREAKLINE_REGEX.matcher(item.getHtmlBody()); //replace '\n' with <br/> for html format
            String newBody = m.replaceAll("<br/>");
            holder.tvSharedText.setText(Html.fromHtml(newBody));
        }
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.tvTimeStamp.setText(item.getPrintableTime());

        //padding for the last item in the category
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    private void initHolderLivePoll(int position, ViewHolderLivePoll holder) {
        MessageListAdapterItem item = getItem(position);

        // Get info from message body
        Map<String, Object> data = JSONUtil.mapFromJson(item.getBody());
        // If the body does not parse as JSON, the binding stops before any view is updated, so a
        // recycled holder keeps its old title, question and listeners. Missing keys fall back to
        // empty strings.
        if (data == null) {
            return;
        }
        String url = ParsingUtil.safeGetStr(data, "url", "");
        String title = ParsingUtil.safeGetStr(data, "title", "");
        String question = ParsingUtil.safeGetStr(data, "question", "");

        // Show title, question
        holder.tvTitle.setText(title);
        holder.tvQuestion.setText(question);

        // Show icon
        try { Picasso.get().load(R.drawable.ns_bar_chart).into(holder.ivIcon); }
        catch (Exception e) { e.printStackTrace(); }

        // Set listeners
        holder.tvBtn.setOnClickListener(wrapOnLivePollClicked(item, url));
        // The button and the whole content area share the same click action and URL.
        holder.rlContent.setOnClickListener(wrapOnLivePollClicked(item, url));

        // Show timestamp
        holder.tvTimeStamp.setText(item.getPrintableTime());
    }

    private void initHolderOrganizerWelcomeMsg(int position, ViewHolderOrganizerWelcomeMsg holder) {
        MessageListAdapterItem item = getItem(position);

        Message message = item.getChatMessage();
        if (message == null) {
            return;
        }
        // The create buttons use the message's own event ID rather than mEventID.
        String eventID = message.getEventID();
        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.ivProfilePic, getEventOrThreadID(item));
        holder.createActivityBtn.setVisibility(View.VISIBLE);
        holder.createTopicBtn.setVisibility(View.VISIBLE);
        holder.createActivityBtn.setOnClickListener(wrapOnCreateActivityButtonClicked(eventID));
        holder.createTopicBtn.setOnClickListener(wrapOnCreateTopicButtonClicked(eventID));
        holder.tvMsgTitle.setText(message.getOrganizerWelcomeTitle());
        holder.tvSharedText.setText(message.getOrganizerWelcomeMsg());
        WebViewActivity.makeLinkClickable(mContext, holder.tvSharedText);
        holder.tvTimeStamp.setText(item.getPrintableTime());
        if (position == 0) {
            holder.viewLastItemPadding.setVisibility(View.VISIBLE);
        } else {
            holder.viewLastItemPadding.setVisibility(View.GONE);
        }
    }

    /**
     * Re-attaches the holder's WebViewFragment to the activity's fragment manager when the view
     * returns to the window. It is skipped if the fragment is already in the fragment manager,
     * since adding the same instance twice would throw. The loop compares by identity, so only
     * this exact fragment instance counts as already attached.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        if(holder instanceof ViewHolderSocialMediaCenterMsg) {
            if (((ViewHolderSocialMediaCenterMsg)holder).getWebViewFragment() != null) {
                try {
                    // Attach the promo video fragment if it is not attached yet
                    FragmentManager childFragmentManager = ((AppCompatActivity) mContext).getSupportFragmentManager();

                    boolean isInFragments = false;
                    for (Fragment fragment : childFragmentManager.getFragments()){
                        if(fragment == ((ViewHolderSocialMediaCenterMsg)holder).getWebViewFragment()){
                            isInFragments = true;
                        }
                    }
                    // commitNowAllowingStateLoss runs the add synchronously, so the fragment is in
                    // place before the view is shown, and it does not throw if the activity has
                    // already saved its state. Any other failure, including mContext not being an
                    // AppCompatActivity, is swallowed by the catch and leaves the video area
                    // empty.
                    if(!isInFragments) {
                        childFragmentManager.beginTransaction()
                                .add(((ViewHolderSocialMediaCenterMsg) holder).getWebView().getId(), ((ViewHolderSocialMediaCenterMsg) holder).getWebViewFragment()).commitNowAllowingStateLoss();
                    }
                } catch (Exception ignore) {}

            }
        }
        // The superclass call runs last, after the fragment has been handled.
        super.onViewAttachedToWindow(holder);
    }

    private void initHolderSocialMediaCenterMsg(int position, ViewHolderSocialMediaCenterMsg holder) {
        MessageListAdapterItem item = getItem(position);

        Message message = item.getChatMessage();
        if (message == null) {
            return;
        }

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));

        holder.getTvSharedText().setText(message.getSocialMediaCenterMsgBody());

        if(message.getSocialMediaCenterMsgType().equals("video")){
            // A new fragment is built only when there is none yet or the bound URL differs from
            // the one the holder last loaded. A recycled holder showing the same video keeps its
            // fragment, so the page is not reloaded while scrolling.
            if((holder.getWebViewFragment() == null
                    || !holder.getPromoVideoUrl().equals(message.getSocialMediaCenterMsgPreviewUrl()))){
                Bundle bundle = new Bundle();
                bundle.putString("extras_url_string", message.getSocialMediaCenterMsgPreviewUrl());
                bundle.putBoolean("should_show_share_btn", false);
                bundle.putBoolean("should_show_open_browser_btn", false);
                // The fixed title is passed only when it is non-empty, so the fragment otherwise
                // falls back to its own title handling.
                if (mActionBarTitle != null && !mActionBarTitle.isEmpty()) {
                    bundle.putString("fixed_title", mActionBarTitle);
                }
                WebViewFragment webViewFragment = new WebViewFragment();
                webViewFragment.setArguments(bundle);
                holder.setWebViewFragment(webViewFragment);
                holder.setPromoVideoUrl(message.getSocialMediaCenterMsgPreviewUrl());
            }

            // In video mode the static preview image is hidden and the web view container is
            // shown. The fragment itself is attached later, in onViewAttachedToWindow.
            holder.getIvPromoPreview().setVisibility(View.GONE);

            //set webview visible
            holder.getWebView().setVisibility(View.VISIBLE);

        }else{

            // if there is a webview fragment exist, remove it
            holder.setWebViewFragment(null);
            // The stored URL is reset to empty so that when this holder is next bound to a video
            // message, the URL comparison above fails and a fresh fragment is created.
            holder.setPromoVideoUrl("");

            // set image
            UIUtil.setImageView(mContext, message.getSocialMediaCenterMsgPreviewUrl(), R.drawable.ixsaren_image_placeholder, holder.getIvPromoPreview(), getEventOrThreadID(item));

            holder.getIvPromoPreview().setVisibility(View.VISIBLE);
            //set webview invisible
            holder.getWebView().setVisibility(View.GONE);

        }

        holder.getBtnLinkedInSharing().setOnClickListener(wrapOnSocialMediaCenterShareLinkedinBtnClicked(item));
        holder.getBtnTwitterSharing().setOnClickListener(wrapOnSocialMediaCenterShareTwitterBtnClicked(item));
        holder.getBtnFacebookSharing().setOnClickListener(wrapOnSocialMediaCenterShareFacebookBtnClicked(item));

        holder.getTvTimeStamp().setText(item.getPrintableTime());

        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

    private void initHolderSessionChatSponsorMsg(int position, ViewHolderSessionChatSponsorMsg holder) {
        MessageListAdapterItem item = getItem(position);
        List<SponsorBanner.Banner> list = item.getSponsorBannersList();

        // Slots are 1-based: slot n shows list entry n-1. With two banners, slots 1 and 2 are
        // shown and slot 3 is hidden.
        toggleSponsorUI(1, holder.getMSponsor1(), holder.getMIvSponsor1(), holder.getMTvSponsor1(), list, mEventID);
        toggleSponsorUI(2, holder.getMSponsor2(), holder.getMIvSponsor2(), holder.getMTvSponsor2(), list, mEventID);
        toggleSponsorUI(3, holder.getMSponsor3(), holder.getMIvSponsor3(), holder.getMTvSponsor3(), list, mEventID);
    }

    /**
     *
     * @param which which info to pull from list
     */
    private void toggleSponsorUI(int which, @NonNull View sponsor, @NonNull ImageView ivSponsor, @NonNull TextView tvSponsor,
                                 @NonNull List<SponsorBanner.Banner> list, @NonNull String eventID){
        // The size check keeps list.get(which-1) in range. With a list of size 2 and which = 3,
        // the slot is hidden instead of being read. Because every branch sets visibility
        // explicitly, a recycled holder never shows a stale banner.
        if(list.size() >= which) {
            SponsorBanner.Banner banner = list.get(which-1);
            sponsor.setVisibility(View.VISIBLE);

            // A banner with an empty image URL hides the image view but still shows the name and
            // stays clickable.
            if(!banner.getImgUrl().isEmpty()) {
                UIUtil.setImageView(mContext, banner.getImgUrl(), R.drawable.ixsaren_image_placeholder, ivSponsor, eventID);
                ivSponsor.setVisibility(View.VISIBLE);
            }else{
                ivSponsor.setVisibility(View.GONE);
            }

            tvSponsor.setText(banner.getSponsorName());

            //set on click listener
            sponsor.setOnClickListener(wrapOnSponsorClicked(banner.getSponsorID()));
        }else{
            sponsor.setVisibility(View.GONE);
        }
    }

    private void initHolderRoundTableMsg(int position, ViewHolderRoundTableMsg holder) {
        MessageListAdapterItem item = getItem(position);
        Message message = item.getChatMessage();
        if (message == null) {
            return;
        }
        holder.getTvMessage().setText(message.getRoundTableMsgBody());
        // Only the four round-table reminder types set the button. For any other type, the label
        // and listener from a previously bound item remain.
        switch (item.getType()) {
            case MSG_ROUND_TABLE_HOST_REMINDER:
                holder.getBtnAction().setLabel(mContext.getString(R.string.home_privateMessage_roundTable_goToYourTable));
                holder.getBtnAction().setOnClickListener(wrapOnGoToRoundTableSessionClicked(item));
                break;
            case MSG_ROUND_TABLE_ADMIN_REMINDER:
                holder.getBtnAction().setLabel(mContext.getString(R.string.home_privateMessage_roundTable_goToSession));
                holder.getBtnAction().setOnClickListener(wrapOnGoToRoundTableSessionClicked(item));
                break;
            case MSG_ROUND_TABLE_ATTENDEE_REMINDER:
                holder.getBtnAction().setLabel(mContext.getString(R.string.home_privateMessage_roundTable_viewTables));
                holder.getBtnAction().setOnClickListener(wrapOnGoToRoundTableSessionClicked(item));
                break;
            case MSG_ROUND_TABLE_ADMIN_HOST_REMINDER:
                holder.getBtnAction().setLabel(mContext.getString(R.string.home_privateMessage_roundTable_messageHosts));
                holder.getBtnAction().setOnClickListener(wrapOnMessageRoundTableHostsClicked(item));
                break;
        }
        holder.getTvTimeStamp().setText(item.getPrintableTime());
    }

    private void initHolderTopicSuggestedMeetupMsg(int position, ViewHolderTopicMeetupSuggestionMsg holder) {
        // Initialize message
        MessageListAdapterItem item = getItem(position);
        TopicMessage ebbMessage = item.getEbbMessage();
        if (ebbMessage == null) {
            return;
        }

        // Common fields
        holder.getTvTimeStamp().setText(ebbMessage.getPrintableTime());

        // This type of message is special because it uses its own embedded special info object
        TopicSuggestedMeetupSpecialInfo info = ebbMessage.getTopicSuggestedMeetupSpecialInfo();

        // Message
        if (info.getMessage().isEmpty()) {
            holder.getTvMessage().setVisibility(View.GONE);
        } else {
            holder.getTvMessage().setVisibility(View.VISIBLE);
            holder.getTvMessage().setText(info.getMessage());
        }

        // Title
        if (info.getTitle().isEmpty()) {
            holder.getTvTitle().setVisibility(View.GONE);
        } else {
            holder.getTvTitle().setVisibility(View.VISIBLE);
            holder.getTvTitle().setText(makeLabelBold(mContext.getString(R.string.generic_title_label_with_text, info.getTitle()), ":"));
        }

        // Description
        if (info.getDesc().isEmpty()) {
            holder.getTvDesc().setVisibility(View.GONE);
        } else {
            holder.getTvDesc().setVisibility(View.VISIBLE);
            holder.getTvDesc().setText(makeLabelBold(mContext.getString(R.string.generic_description_label_with_text, info.getDesc()), ":"));
        }

        // Time
        if (info.getDateTs().isEmpty()) {
            holder.getTvTime().setVisibility(View.GONE);
        } else {
            holder.getTvTime().setVisibility(View.VISIBLE);
            // Presence is checked on the raw timestamp, but the text shown is the time formatted
            // for mEventID.
            holder.getTvTime().setText(makeLabelBold(mContext.getString(R.string.generic_day_time_label_with_text, info.getFormattedTime(mEventID)), ":"));
        }

        // Location
        if (info.getLoc().isEmpty()) {
            holder.getTvLoc().setVisibility(View.GONE);
        } else {
            holder.getTvLoc().setVisibility(View.VISIBLE);
            holder.getTvLoc().setText(makeLabelBold(mContext.getString(R.string.generic_location_label_with_text, info.getLoc()), ":"));
        }

        // Profile image
        if (info.getFromPic().isEmpty()) {
            holder.getIvProfilePic().setVisibility(View.GONE);
        } else {
            UIUtil.setProfileImageView(mContext, info.getFromPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
            holder.getIvProfilePic().setVisibility(View.VISIBLE);
        }

        // Checkout
        holder.getLlCheckOut().setOnClickListener(wrapOnCheckoutMeetupClicked(item));
    }

    /**
     * Make all text before the first occurrence of separator into bold format.
     *
     * @param text the String whose label will be made bold
     * @param separator the String indicating when to stop making label bold
     * @return the updated SpannableString
     */
    @NonNull
    private SpannableString makeLabelBold(@NonNull String text, @NonNull String separator) {
        SpannableString spannableString = new SpannableString(text);
        // Only the first occurrence of the separator counts. For "Title: A: B" only "Title" is
        // bolded. The span covers [0, index), so the separator itself stays in normal weight.
        int index = text.indexOf(separator);
        if (index == -1) { // Separator not found: leave the text without bold
            return spannableString;
        }
        StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);
        // With INCLUSIVE_INCLUSIVE, text inserted at either edge of the span would also be bold.
        // These strings are only set, never edited, so this does not show up here.
        int flag = Spannable.SPAN_INCLUSIVE_INCLUSIVE;
        spannableString.setSpan(boldSpan, 0, index, flag);
        return spannableString;
    }

    private void initHolderCeuCertificate(int position, ViewHolderCeuCertificateMsg holder) {
        MessageListAdapterItem item = getItem(position);
        Message message = item.getChatMessage();
        if (message == null) {
            return;
        }

        UIUtil.setProfileImageView(mContext, item.getAuthorPic(), holder.getIvProfilePic(), getEventOrThreadID(item));
        holder.getButton().setVisibility(View.VISIBLE);
        holder.getButton().setOnClickListener(wrapOnViewCeuCertificateClicked(item));
        holder.getTvSharedText().setText(message.getCeuCertificateMessage());

        holder.getTvTimeStamp().setText(item.getPrintableTime());

        // Padding at the last item. First item is the last item.
        if (position == 0) {
            holder.getViewLastItemPadding().setVisibility(View.VISIBLE);
        } else {
            holder.getViewLastItemPadding().setVisibility(View.GONE);
        }
    }

}
