/*
 * Turns a list of attendee-profile entries into list rows. Each entry is a map whose "category"
 * key holds a PROFILE_DETAIL_CATEGORY, and getView switches on that value to pick a layout, fill
 * it from the map's other keys and attach click listeners that report back through
 * InteractionHandler. Private helpers fill the connection, organization, education and accepted
 * business-card rows. The adapter keeps three pieces of shared view state: one sponsor banner view
 * reused for every banner entry, and the message text and request button of the most recently
 * built card-request row, which the two public getters expose. convertView is never reused, so
 * each call inflates a new row, except for the banner.
 */
package com.ixsaren.attendees.lists;

import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.ixsaren.agenda.models.database.SessionInteractionsDAO;
import com.ixsaren.agenda.models.sessions.SessionInteractions;
import com.ixsaren.attendees.models.Attendee;
import com.ixsaren.bzcard.BZCardConstantSetting;
import com.ixsaren.ebizcard.PROFILE_DETAIL_CATEGORY;
import com.ixsaren.event.R;
import com.ixsaren.event.SponsorBanner;
import com.ixsaren.event.career_fair.attendee_view.lists.JobApplicationAdapter;
import com.ixsaren.event.career_fair.attendee_view.lists.ViewHolderJobApplicationFileItem;
import com.ixsaren.event.network.FileGetter;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.util.EventUtil;
import com.ixsaren.util.FilesUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.ProfileUtil;
import com.ixsaren.util.TimezoneConversionUtil;
import com.ixsaren.util.Tracking;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.atoms.IxsarenButton;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import com.ixsaren.ixsaren_ui.utils.WebUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.LocalDateTime;

/**
 * Array adapter over profile entry maps. Layout resource 0 is passed to the superclass because
 * getView is overridden and inflates a layout per category itself.
 */
public class AttendeeDetailsAdapter extends ArrayAdapter<Map<String, Object>> {

    /**
     * Static, so one value is shared by every instance of this adapter.
     */
    private static String mExchangeMsgEditIndicator = "no";

    /**
     * Assigned only when a business-card entry whose status is not "accepted" is bound; each such
     * bind overwrites this and mRequestBtn, so both refer to the latest card-request row and stay
     * null until one is built.
     */
    private          TextView   mMsgTextView = null;
    private          TextView   mRequestBtn  = null;
    /**
     * Inflated on the first sponsor-banner entry and then returned for every later banner entry,
     * so all banner positions share one view and one running timer.
     */
    @Nullable private View      mBannerView;
    @NonNull  private Context                      mContext;
    /**
     * The same list object handed to the superclass, so getView's get(position) reads the entry
     * that the adapter's count and position refer to.
     */
    @NonNull  private List<Map<String, Object>>    mValues;
    /**
     * Source of the event ID used for time-zone conversion and image loading, of the name used in
     * card and social-link text, of the "is myself" flag and of the attendee type used for
     * connection descriptions.
     */
    @NonNull  private Attendee                     mAttendee;
    @NonNull  private AttendeeDetailsAdapter.InteractionHandler mHandler;

    /**
     * Callbacks for the host screen. Most receive the row's whole entry map so the host can read
     * any key it needs; openContactRequestForm can also be triggered during binding, not only by a
     * tap.
     */
    public interface InteractionHandler {
        void onNoteBtnClicked(@NonNull Map<String, Object> value);
        void onSessionBtnClicked(@NonNull Map<String, Object> value);
        void openContactRequestForm();
        void showFillOutContactInfoPopup();
        void onSharedArticleClicked(@NonNull Map<String, Object> value);
        void onAttendeeOrganizationClicked(@NonNull Map<String, Object> value);
        void onAttendeeEducationClicked(@NonNull Map<String, Object> value);
        void onPreviewFileClicked(@NonNull String id, @NonNull String fileUrl, @NonNull String fileName, @NonNull FilesUtil.FileCategory fileCategory);
    }

    /**
     * Stores the context, entry list, attendee and handler that getView and the populate helpers
     * read on every bind.
     */
    public AttendeeDetailsAdapter(@NonNull Context context,
                                  @NonNull List<Map<String, Object>> values,
                                  @NonNull Attendee attendee,
                                  @NonNull AttendeeDetailsAdapter.InteractionHandler handler) {
        super(context, 0, values);
        mContext = context;
        mValues = values;
        mAttendee = attendee;
        mHandler = handler;
    }

    /**
     * Returns an empty view for a sponsor-banner row without a SponsorBanner, and for speaker, about,
     * resume or fair-file rows with no data. A category missing from the switch also returns an
     * empty view.
     * A null category throws, because switching on a null enum reference throws
     * NullPointerException.
     */
    @Override
    @NonNull
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Map<String, Object> value = mValues.get(position);
        PROFILE_DETAIL_CATEGORY category = (PROFILE_DETAIL_CATEGORY) value.get("category");
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Branches that break before inflating leave this null and end with a blank View. Branches
        // that break after inflating still return the inflated layout with its default content.
        View rowView = null;

        switch (category){

            case PRD_CATE_CONN:
                rowView = inflater.inflate(R.layout.detail_two_text_item, parent, false);
                populateConnections(rowView, value);
                break;

            // Section header row. The "title" value is cast to String, so a value of any other
            // type throws ClassCastException.
            case PRD_CATE_TITLE:
                rowView = inflater.inflate(R.layout.detail_group_view, parent, false);
                TextView titleText = rowView.findViewById(androidx.media.R.id.text);
                titleText.setText((String) value.get("title"));
                break;

            // The layout's toggle is hidden, so this row only states which time zone the times
            // below are shown in. The entry's "use_local_time" flag picks between the device-zone
            // and event-zone strings.
            case PRD_TIMEZONE_BANNER:
                rowView = inflater.inflate(R.layout.toggle_timezone_banner, parent, false);

                // remove toggle btn
                LinearLayout linearToggle = rowView.findViewById(R.id.ll_toggle);
                linearToggle.setVisibility(View.GONE);

                // set timezone text
                TextView timezoneBannerText = rowView.findViewById(R.id.timezone_banner_text);
                Boolean useLocalTime = (Boolean) value.get("use_local_time");

                if (useLocalTime) {
                    timezoneBannerText.setText(mContext.getString(R.string.timezoneBanner_yourTimeZone));
                } else {
                    timezoneBannerText.setText(mContext.getString(R.string.timezoneBanner_eventTimeZone));
                }
                break;

            // Bio text is set first, and then the text view is passed to
            // WebViewActivity.makeLinkClickable.
            case PRD_CATE_BIO:
                rowView = inflater.inflate(R.layout.detail_bio, parent, false);
                TextView text = rowView.findViewById(androidx.media.R.id.text);
                text.setText((String) value.get("bio_detail"));
                WebViewActivity.makeLinkClickable(mContext, text);
                break;

            case PRD_CATE_AFF:
                rowView = inflater.inflate(R.layout.attendee_details_background_item, parent, false);
                populateOrganization(rowView, value);
                break;

            // Note row. A non-empty note shows the content block and the "see all" button. An
            // empty note shows only the placeholder. In both cases the row and the button call
            // onNoteBtnClicked with the same map, so tapping the placeholder also reaches the
            // handler.
            case PRD_CATE_NOTE:
                rowView = inflater.inflate(R.layout.agenda_row_session_note, parent, false);
                LinearLayout placeHolder = rowView.findViewById(R.id.ll_placeholder);
                LinearLayout noteContent = rowView.findViewById(R.id.ll_content);
                TextView tv_content = rowView.findViewById(R.id.tv_content);
                IxsarenButton tv_see_all   = rowView.findViewById(R.id.tv_see_all);

                String content = ParsingUtil.safeGetStr(value, "note", "");

                // show content or placeholder
                if (!content.isEmpty()) {
                    placeHolder.setVisibility(View.GONE);
                    noteContent.setVisibility(View.VISIBLE);
                    tv_see_all.setVisibility(View.VISIBLE);
                    tv_content.setText(content);
                } else {
                    placeHolder.setVisibility(View.VISIBLE);
                    noteContent.setVisibility(View.GONE);
                    tv_see_all.setVisibility(View.GONE);
                }

                rowView.setOnClickListener(v -> mHandler.onNoteBtnClicked(value));
                tv_see_all.setOnClickListener(v -> mHandler.onNoteBtnClicked(value));
                break;

            // Session row. The start and end Unix timestamps are read as strings. The event's
            // local-time setting is checked once and applied to both, so start and end are always
            // converted into the same zone, either the device's or the event's.
            case PRD_CATE_SESSION:
                rowView = inflater.inflate(R.layout.detail_session_list_item, parent, false);

                // session info
                String react_id =      ParsingUtil.safeGetStr(value, "id",           "");
                String session_name =  ParsingUtil.safeGetStr(value, "title",        "");
                String session_loc =   ParsingUtil.safeGetStr(value, "loc",          "");
                String session_s_ts =  ParsingUtil.safeGetStr(value, "start_unix",   "");
                String session_e_ts =  ParsingUtil.safeGetStr(value, "end_unix",     "");
                LocalDateTime startDateTime;
                LocalDateTime endDateTime;
                boolean sessionUseLocalTime = EventUtil.shouldUseLocalTime(mAttendee.getEventID());
                if (sessionUseLocalTime) {
                    startDateTime = TimezoneConversionUtil.INSTANCE.getLocalDataTimeInDeviceTimezoneFromUnixTs(session_s_ts);
                    endDateTime = TimezoneConversionUtil.INSTANCE.getLocalDataTimeInDeviceTimezoneFromUnixTs(session_e_ts);
                } else{
                    startDateTime = TimezoneConversionUtil.INSTANCE.getLocalDataTimeInEventTimezoneFromUnixTs(session_s_ts, mAttendee.getEventID());
                    endDateTime = TimezoneConversionUtil.INSTANCE.getLocalDataTimeInEventTimezoneFromUnixTs(session_e_ts, mAttendee.getEventID());
                }

                // The session's saved interaction is looked up by the entry's "id". A null result
                // is replaced by a new SessionInteractions, so reading the added flag cannot throw
                // on a session with no stored interaction.
                SessionInteractions interaction = SessionInteractionsDAO.getInstance().get(react_id);
                interaction = ParsingUtil.safeGet(interaction, new SessionInteractions());
                boolean is_session_added = interaction.getIsAdded();

                TextView   tvSessionStartTime = rowView.findViewById(R.id.tvSessionStartTime);
                TextView   tvSessionEndTime   = rowView.findViewById(R.id.tvSessionEndTime);
                TextView   tvSesstionName     = rowView.findViewById(R.id.tvSessionName);
                TextView   tvSesstionloc      = rowView.findViewById(R.id.tvSessionAddress);
                TextView   tv_session_time    = rowView.findViewById(R.id.tvDate);

                // Times use the "h:mm a" pattern, for example 9:05 AM. The date line is taken from
                // the start time only, as weekday, abbreviated month, day and four-digit year.
                tvSessionStartTime.setText(startDateTime.toString("h:mm a"));
                tvSessionEndTime.setText(endDateTime.toString("h:mm a"));
                tvSesstionloc.setText(session_loc);
                tv_session_time.setText(startDateTime.toString("EEE MMM d, yyyy"));

                // Sessions already in the user's agenda get an inline icon. One space is appended
                // and the ImageSpan covers exactly that character, from length-1 to length. A
                // second space then separates the icon from the name. For the name "Keynote" the
                // text is two spaces plus "Keynote", nine characters in all, with the icon drawn
                // over index 0.
                if (is_session_added) {
                    SpannableStringBuilder ssBuilder = new SpannableStringBuilder();
                    ssBuilder.append(" ");
                    ImageSpan image = new ImageSpan(mContext, R.drawable.ic_add_to_myagenda_indicator, ImageSpan.ALIGN_BASELINE);
                    ssBuilder.setSpan(image, ssBuilder.length() - 1, ssBuilder.length(), 0);
                    ssBuilder.append(" ");
                    ssBuilder.append(session_name);
                    tvSesstionName.setText(ssBuilder);
                } else {
                    tvSesstionName.setText(session_name);
                }

                // An empty location hides the address line completely rather than leaving a blank
                // line.
                if (session_loc == null || session_loc.isEmpty()) {
                    tvSesstionloc.setVisibility(View.GONE);
                } else {
                    tvSesstionloc.setVisibility(View.VISIBLE);
                }

                rowView.setOnClickListener(v -> mHandler.onSessionBtnClicked(value));

                break;

            case PRD_CATE_EDU:
                rowView = inflater.inflate(R.layout.attendee_details_background_item, parent, false);
                populateEducation(rowView, value);

                break;

            // Bio and other links share one layout. A missing "url" breaks out early, so the
            // inflated row is returned with its default text and image. Any exception while
            // loading the globe icon or setting the text is logged, and the partly filled row is
            // still returned.
            case PRD_CATE_BIO_LINK:
            case PRD_CATE_OTHER_LINK:
                rowView = inflater.inflate(R.layout.detail_one_text_item, parent, false);
                TextView link_text1 = rowView.findViewById(R.id.text1);
                ImageView link_image = rowView.findViewById(R.id.image);
                try {
                    String url = ParsingUtil.safeGetStr(value, "url", null);

                    if (url == null) {
                        break;
                    }

                    Picasso.get().load(R.drawable.fa_globe_gray).into(link_image);
                    // The URL is spliced into HTML only to draw an underline. Markup
                    // characters inside the URL are escaped first, so they show as text.
                    link_text1.setText(Html.fromHtml("<u>" + TextUtils.htmlEncode(url) + "</u>"));

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            // Publication row. If either "title" or "url" is missing, the inflated row is returned
            // unfilled. Otherwise the site icon URL is derived from the link, with the globe
            // drawable passed as the fallback image, and only the title is shown.
            case PRD_CATE_PUBLICATION:
                rowView = inflater.inflate(R.layout.detail_one_text_item, parent, false);
                String title = ParsingUtil.safeGetStr(value, "title", null);
                String url   = ParsingUtil.safeGetStr(value, "url",   null);

                if (url == null || title == null) {
                    break;
                }

                ImageView imageView = rowView.findViewById(R.id.image);
                TextView titleTv = rowView.findViewById(R.id.text1);

                String pic_url = Util.getWebsiteIconURL(url);

                UIUtil.setImageView(mContext,
                                    pic_url,
                                    R.drawable.fa_globe_gray,
                                    imageView,
                                    mAttendee.getEventID());

                titleTv.setText(title);
                break;

            // The title comes from a nested "article" map, and a missing map yields an empty
            // title. The click passes the outer entry map, not the nested article map.
            case PRD_CATE_ARTICLE:
                rowView = inflater.inflate(R.layout.detail_article, parent, false);
                Map<String, Object> article = ParsingUtil.safeGetMap(value, "article", new HashMap<>());
                String article_title = ParsingUtil.safeGetStr(article, "title", "");
                TextView article_title_tv = rowView.findViewById(androidx.media.R.id.title);
                article_title_tv.setText(article_title);

                rowView.setOnClickListener(v -> mHandler.onSharedArticleClicked(value));
                break;

            // Reuses the bio layout. The variable text was declared in the bio case, and Java lets
            // later cases of the same switch use that declaration. It must still be assigned here,
            // because the bio case's initializer does not run for this case.
            case PRD_CATE_INTERESTS:
                rowView = inflater.inflate(R.layout.detail_bio, parent, false);
                text = rowView.findViewById(androidx.media.R.id.text);
                text.setText(ParsingUtil.safeGetStr(value, "interests", ""));
                break;

            // Social link row. The indicator is made INVISIBLE rather than GONE, so it keeps its
            // space and the button stays aligned. When both "url" and "type" are present, a
            // "Google" type in any letter case gets "+" appended, so "google" becomes "google+".
            // The title becomes the attendee's first name plus "'s " plus the type. The button
            // label is then chosen from the adjusted type: "linkedin" gives Full Profile,
            // "twitter" gives Follow, and anything else, including "google+", gives View Profile.
            case PRD_CATE_SOCIAL_LINK:
                rowView = inflater.inflate(R.layout.detail_one_text_item, parent, false);
                TextView social_text1 = rowView.findViewById(R.id.text1);
                ImageView social_image = rowView.findViewById(R.id.image);
                TextView social_button = rowView.findViewById(R.id.text_button);
                ImageView social_indicator = rowView.findViewById(R.id.indicator);
                social_indicator.setVisibility(View.INVISIBLE);

                String social_url = ParsingUtil.safeGetStr(value, "url", null);
                String social_type = ParsingUtil.safeGetStr(value, "type", null);

                if (social_url != null && social_type != null) {
                    if (social_type.equalsIgnoreCase("Google")) {
                        social_type = social_type + "+";
                    }
                    String social_title = mAttendee.getFirstName() + "'s " + social_type;

                    // button text depends on the network
                    social_button.setVisibility(View.VISIBLE);
                    if ("linkedin".equalsIgnoreCase(social_type)) {
                        social_button.setText("Full Profile");
                    } else if ("twitter".equalsIgnoreCase(social_type)) {
                        social_button.setText("Follow");
                    } else {
                        social_button.setText("View Profile");
                    }

                    // The icon is chosen from the URL, not from the type. A failure is logged and
                    // leaves the image without a background.
                    try {
                        social_image.setBackgroundResource(WebUtil.getSocialLinkIcon(social_url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    social_text1.setText(social_title);
                }
                break;

            // "Show more" rows for connections and publications display only the entry's "text"
            // value.
            case PRD_CATE_CONN_MORE:
            case PRD_CATE_PUBLICATION_MORE:
                rowView = inflater.inflate(R.layout.detail_more_item, parent, false);
                text = rowView.findViewById(R.id.text1);
                text.setText((String) value.get("text"));
                break;

            // Business-card row. The status "accepted" shows the card's field or image through
            // populateBizCardInfo. Any other status shows the request layout, whose message
            // defaults to the keep-in-touch string with the attendee's name.
            case PRD_CATE_CARD:
                String statusStr = (String) value.get("status");
                if (statusStr.equalsIgnoreCase("accepted")) {
                    rowView = inflater.inflate(R.layout.bzcard_info_list_item, parent, false);
                    populateBizCardInfo(rowView, value);
                } else {
                    rowView = inflater.inflate(R.layout.detail_bzcard_request_exchange, parent, false);
                    String msg = mContext.getString(R.string.keep_in_touch, mAttendee.getName());
                    mMsgTextView = rowView.findViewById(R.id.text_msg);
                    mRequestBtn = rowView.findViewById(R.id.text_request_card);
                    // On the user's own profile, each of the three status groups shows a gray
                    // message and hides the request button. The break skips the requested and
                    // process checks below and sets no click listener, because users do not
                    // request their own card.
                    if (mAttendee.getIsMyself()) {
                        if ("empty".equalsIgnoreCase(statusStr)) {
                            msg = mContext.getString(R.string.add_contact_info_here);
                            mMsgTextView.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                            mRequestBtn.setVisibility(View.GONE);
                        } else if ("need_retake".equalsIgnoreCase(statusStr)) {
                            msg = mContext.getString(R.string.card_not_transcribed);
                            mMsgTextView.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                            mRequestBtn.setVisibility(View.GONE);
                        } else {
                            msg = mContext.getString(R.string.card_under_processing);
                            mMsgTextView.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                            mRequestBtn.setVisibility(View.GONE);
                        }
                        // show msg
                        mMsgTextView.setText(msg);
                        break;
                    }
                    // For other attendees, "requested" and "process" show a gray status message
                    // and hide the button. Every other status keeps the button active.
                    if (statusStr.equalsIgnoreCase("requested")) {
                        msg = mContext.getString(R.string.msg_post_contact_request_sent, mAttendee.getName());
                        mMsgTextView.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                        mRequestBtn.setVisibility(View.GONE);
                    } else if (statusStr.equalsIgnoreCase("process")) {
                        msg = mContext.getString(R.string.card_ready_shortly);
                        mMsgTextView.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                        mRequestBtn.setVisibility(View.GONE);
                    } else {
                        // Check if just scanned own card successfully
                        if (BZCardConstantSetting.getInstance().getScanMyCardSuccessFlag()) {
                            mHandler.openContactRequestForm();
                            BZCardConstantSetting.getInstance().setScanMyCardSuccessFlag(false);
                        }

                        // Set up click action for requesting contact info
                        mRequestBtn.setOnClickListener(v -> {
                            // Own card status
                            String myCardStatus = ProfileUtil.getMyCardStatus();

                            // Prompt professional info form if no card added yet and haven't shown the form before
                            if ((myCardStatus.equalsIgnoreCase("empty") || "upload".equalsIgnoreCase(myCardStatus))
                                    && !EventUtil.getHaveShownFillOutContactInfoPopup()) {
                                mHandler.showFillOutContactInfoPopup();
                            } else {
                                // Open contact request form
                                mHandler.openContactRequestForm();
                            }

                            Tracking.GATrackProfile("profile_exchange_contact_click", "detail");
                        });
                    }
                    // show msg
                    mMsgTextView.setText(msg);
                }
                break;

            // Card image row. A locally stored image for "cardid" is used first. Any exception
            // during that lookup is logged and treated as no local file, so the code falls through
            // to the remote paths.
            case PRD_CATE_CARD_IMG:
                rowView = inflater.inflate(R.layout.detail_bzcard_img, parent, false);
                ImageView img = rowView.findViewById(R.id.image_card);
                TextView scanTime = rowView.findViewById(R.id.text_scan_time);
                String cardId = ParsingUtil.safeGetStr(value, "cardid", "");
                boolean localExisted = false;
                try {
                    File imgFile = BZCardConstantSetting.fetchLocalStoredBZCardImgFile(mContext, cardId);
                    if (imgFile.exists()) {
                        Picasso.get().load(imgFile).into(img);
                        localExisted = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // With no local file and no "card_thumb_id", the "value" string is loaded
                // directly. With a thumbnail ID, the file is fetched asynchronously and the image
                // is set from the callback. A failure passes a null URL, so the placeholder
                // drawable is shown.
                if (!localExisted) {
                    String card_value = (String) value.get("value");
                    String cardThumbId = ParsingUtil.safeGetStr(value, "card_thumb_id", "");
                    if (cardThumbId.isEmpty()) {
                        UIUtil.setImageView(mContext, card_value, R.drawable.ixsaren_image_placeholder, img, mAttendee.getEventID());
                    } else {
                        FileGetter.INSTANCE.getS3File(mContext,
                                cardThumbId,
                                new FileGetter.Callback() {
                                    @Override
                                    public void onSuccess(@Nullable Uri fileUri,
                                                          boolean isFileFromCache) {
                                        String cardImgUrl = fileUri != null ? fileUri.toString() : null;
                                        UIUtil.setImageView(mContext,
                                                cardImgUrl,
                                                R.drawable.ixsaren_image_placeholder,
                                                img,
                                                mAttendee.getEventID());
                                    }

                                    @Override
                                    public void onFailure(@Nullable String errorMsg,
                                                           @Nullable String networkError) {
                                        UIUtil.setImageView(mContext,
                                                null,
                                                R.drawable.ixsaren_image_placeholder,
                                                img,
                                                mAttendee.getEventID());
                                    }
                                });
                    }
                }

                // Scan time is shown only when it is present and non-empty. Otherwise its line is
                // removed.
                String scanTimeStr = (String) value.get("scan_time");
                if (scanTimeStr == null || scanTimeStr.isEmpty()) {
                    scanTime.setVisibility(View.GONE);
                } else {
                    scanTime.setText(scanTimeStr);
                    scanTime.setVisibility(View.VISIBLE);
                }
                break;
            // Sponsor banner. The entry must carry a SponsorBanner under "sponsor_banner" to
            // produce the banner.
            case PRD_CATE_SPONSOR_BANNER:
                // A malformed banner entry returns an empty view.
                if (!value.containsKey("sponsor_banner") || !(value.get("sponsor_banner") instanceof SponsorBanner)) {
                    break;
                }
                SponsorBanner sponsorBanner = (SponsorBanner) value.get("sponsor_banner");

                // cancelTimer runs only when the shared banner view is first inflated. resumeTimer
                // runs whenever the banner reports no timer, and it is given the layout inside the
                // cached view. The cached view is returned directly, so every banner position gets
                // the same view object.
                if (mBannerView == null) {
                    mBannerView = inflater.inflate(R.layout.agenda_footer_sponsor_banner, parent, false);
                    sponsorBanner.cancelTimer();
                }

                View bannerLayoutView = mBannerView.findViewById(R.id.banner_layout_view);
                if (sponsorBanner.getBannerTimer() == null) {
                    sponsorBanner.resumeTimer(bannerLayoutView);
                }
                return mBannerView;
            // Speaker custom fields are shown in a nested RecyclerView with a new adapter for each
            // bind. Nested scrolling is turned off so the inner list does not scroll on its own
            // inside the outer list. An empty or missing list gives a blank view.
            case PRD_SPEAKER_FIELDS:
                List<Map<String, Object>> speakerFields = ParsingUtil.safeGetArrayMap(value, "speaker_fields", new ArrayList<>());
                if (speakerFields.isEmpty()){
                    break;
                }
                rowView = inflater.inflate(R.layout.detail_speaker_field, parent, false);
                RecyclerView recyclerView = rowView.findViewById(R.id.rv_speaker_fields);
                CustomFieldsAdapter customFieldsAdapter = new CustomFieldsAdapter(mContext, speakerFields);
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView.setAdapter(customFieldsAdapter);
                recyclerView.setNestedScrollingEnabled(false);
                break;
            // Same as the speaker fields, but reads "about_fields" and uses the attendee-specific
            // custom-field adapter.
            case PRD_ABOUT_FIELDS:
                List<Map<String, Object>> aboutFields = ParsingUtil.safeGetArrayMap(value, "about_fields", new ArrayList<>());
                if (aboutFields.isEmpty()){
                    break;
                }
                rowView = inflater.inflate(R.layout.detail_about_field, parent, false);
                RecyclerView recyclerView2 = rowView.findViewById(R.id.rv_about_fields);
                AttendeeCustomFieldsAdapter customFieldsAdapter2 = new AttendeeCustomFieldsAdapter(mContext, aboutFields);
                recyclerView2.setLayoutManager(new LinearLayoutManager(mContext));
                recyclerView2.setAdapter(customFieldsAdapter2);
                recyclerView2.setNestedScrollingEnabled(false);
                break;
            // The braces give fileMap and fileCategory their own scope. The inner switch chooses
            // the map key and file category. Its default branch is needed so that Java sees both
            // variables definitely assigned. Because each is assigned only once, they stay
            // effectively final and can be captured by the preview lambda.
            case PRD_RESUME:
            case PRD_FAIR_FILE: {
                Map<String, Object> fileMap;
                FilesUtil.FileCategory fileCategory;
                switch (category){
                    case PRD_RESUME:
                        fileMap = ParsingUtil.safeGetMap(value, "resume", new HashMap<>());
                        fileCategory = FilesUtil.FileCategory.RESUME;
                        break;
                    case PRD_FAIR_FILE:
                        fileMap = ParsingUtil.safeGetMap(value, "fair_file", new HashMap<>());
                        fileCategory = FilesUtil.FileCategory.FAIR_FILE;
                        break;
                    default:
                        fileMap = new HashMap<>();
                        fileCategory = FilesUtil.FileCategory.OTHER;
                        break;
                }
                // A missing or empty file map returns an empty view instead of a row.
                if (fileMap.isEmpty()){
                    break;
                }
                rowView               = inflater.inflate(R.layout.detail_file, parent, false);
                ViewHolderJobApplicationFileItem viewHolder = new ViewHolderJobApplicationFileItem(rowView);
                viewHolder.getTvPreview().setVisibility(View.VISIBLE);
                // File ID, URL and filename are read when the preview is tapped, and each falls
                // back to an empty string. The overflow dots are hidden, so this row offers
                // preview only.
                viewHolder.getTvPreview().setOnClickListener(v -> mHandler.onPreviewFileClicked(
                        ParsingUtil.safeGetStr(fileMap, "file_id", ""),
                        ParsingUtil.safeGetStr(fileMap, "url", ""),
                        ParsingUtil.safeGetStr(fileMap, "filename", ""),
                        fileCategory));
                viewHolder.getIvVerticalDots().setVisibility(View.GONE);

                JobApplicationAdapter.Companion.toggleFileTagsAndName(
                        viewHolder,
                        fileMap,
                        false);
                break;
            }
        }
        // Branches that break without inflating would leave null here. A blank View is returned
        // instead, because getView is declared @NonNull.
        return rowView != null ? rowView : new View(mContext);
    }

    /**
     * Function: populateBizCardInfo
     * Description: Populate the view for Biz Card information
     *
     * @param rowView view to popluate
     * @param value item map
     */
    private void populateBizCardInfo(View rowView, Map<String, Object> value) {
        LinearLayout componentField    = rowView.findViewById(R.id.component_field);
        TextView     textTitle         = rowView.findViewById(R.id.text_title);
        TextView     textValue         = rowView.findViewById(R.id.text_value);
        RelativeLayout componentImage1 = rowView.findViewById(R.id.component_first_image);
        ImageView    imageIcon1       = rowView.findViewById(R.id.image_icon1);
        LinearLayout componentCardImg = rowView.findViewById(R.id.component_card_img);
        ImageView    imageCard        = rowView.findViewById(R.id.image_card);
        TextView     textScanTime     = rowView.findViewById(R.id.text_scan_time);

        try {
            String title = (String) value.get("name");
            // Built before the mode is known, and used only in the field mode. Concatenation turns
            // a missing value into the text "null".
            String field_value = "<font face=\"arial\">" + value.get("value") + "</font>";
            // display card image
            if (title.equalsIgnoreCase("CARD_IMG")) {
                componentField.setVisibility(View.GONE);
                componentCardImg.setVisibility(View.VISIBLE);

                String card_value = (String) value.get("value");
                String cardThumbId = ParsingUtil.safeGetStr(value, "card_thumb_id", "");
                // Same image choice as the card-image row in getView, but with no local-file
                // lookup: the direct URL when there is no thumbnail ID, otherwise an asynchronous
                // fetch with the placeholder on failure.
                if (cardThumbId.isEmpty()) {
                    UIUtil.setImageView(mContext, card_value, R.drawable.ixsaren_image_placeholder, imageCard, mAttendee.getEventID());
                } else {
                    FileGetter.INSTANCE.getS3File(mContext,
                            cardThumbId,
                            new FileGetter.Callback() {
                                @Override
                                public void onSuccess(@Nullable Uri fileUri,
                                                      boolean isFileFromCache) {
                                    String cardImgUrl = fileUri != null ? fileUri.toString() : null;
                                    UIUtil.setImageView(mContext,
                                            cardImgUrl,
                                            R.drawable.ixsaren_image_placeholder,
                                            imageCard,
                                            mAttendee.getEventID());
                                }

                                @Override
                                public void onFailure(@Nullable String errorMsg,
                                                      @Nullable String networkError) {
                                    UIUtil.setImageView(mContext,
                                            null,
                                            R.drawable.ixsaren_image_placeholder,
                                            imageCard);
                                }
                            });
                }

                // display scan datetime
                if (value.containsKey("scan_time")) {
                    textScanTime.setText((String) value.get("scan_time"));
                } else {
                    textScanTime.setVisibility(View.GONE);
                }
            } else {
                componentField.setVisibility(View.VISIBLE);
                componentCardImg.setVisibility(View.GONE);

                // display title
                textTitle.setText(title);

                // display icon if any
                if (value.containsKey("icon")) {
                    // The icon container is made visible before the resource ID is cast. A value
                    // that is not an Integer throws, the exception is logged, and the container
                    // stays visible without an icon.
                    try {
                        componentImage1.setVisibility(View.VISIBLE);
                        imageIcon1.setImageResource((int) value.get("icon"));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // display value
                textValue.setText(Html.fromHtml(field_value));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Function: populateOrganization
     * Description: Populate the view for organization list
     *
     * @param rowView view to populate
     * @param value item map
     */
    private void populateOrganization(View rowView, Map<String, Object> value) {
        TextView tvBackgroundName = rowView.findViewById(R.id.tv_background_name);
        TextView tvBackgroundDetails = rowView.findViewById(R.id.tv_background_details);

        String company_name = ParsingUtil.safeGetStr(value, "name", "");
        String position = ParsingUtil.safeGetStr(value, "pos", "");
        String start_date = ParsingUtil.safeGetStr(value, "sd", "");
        String end_date = ParsingUtil.safeGetStr(value, "ed", "");

        // Dates are converted to month-and-year text before any checks. The converted values are
        // later checked for both null and empty.
        start_date = Util.getFullMonthYearFromYearMonthString(mContext, start_date);
        end_date = Util.getFullMonthYearFromYearMonthString(mContext, end_date);

        //if company name is empty, then don't show, jump out then
        if(company_name.isEmpty()){
            return;
        }

        // add textview underline
        SpannableString content = new SpannableString(company_name);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvBackgroundName.setText(content);

        // combine date and other info and show on text view
        List<String> affiliationInfoList = new ArrayList<>();

        //add position
        if(!position.isEmpty()){
            affiliationInfoList.add(position);
        }

        //add date info like from 2009 - 2011
        if (start_date != null && !start_date.isEmpty() && end_date != null && !end_date.isEmpty()) {
            affiliationInfoList.add(String.format("%s - %s", start_date, end_date));
        } else if (start_date != null && !start_date.isEmpty()) {
            affiliationInfoList.add(mContext.getString(R.string.home_checkin_ticketInfo_fromAffiliation, start_date));
        } else if (end_date != null && !end_date.isEmpty()) {
            affiliationInfoList.add(mContext.getString(R.string.generic_to_date, end_date));
        }

        //if no info, then hide textview or not
        if(affiliationInfoList.isEmpty()){
            // INVISIBLE rather than GONE, so the row keeps its height when there are no details.
            tvBackgroundDetails.setVisibility(View.INVISIBLE);
        }else {
            tvBackgroundDetails.setVisibility(View.VISIBLE);
            tvBackgroundDetails.setText(TextUtils.join(", ", affiliationInfoList));
        }

        rowView.setOnClickListener(v -> mHandler.onAttendeeOrganizationClicked(value));
    }

    /**
     * Function: populateEducation
     * Description: populate education information
     *
     * @param rowView view to populate
     * @param value item map
     */
    private void populateEducation(View rowView, Map<String, Object> value) {
        TextView tvBackgroundName = rowView.findViewById(R.id.tv_background_name);
        TextView tvBackgroundDetails = rowView.findViewById(R.id.tv_background_details);

        String school_name = ParsingUtil.safeGetStr(value, "name", "");
        String degree = ParsingUtil.safeGetStr(value, "degree", "");
        String major = ParsingUtil.safeGetStr(value, "major", "");
        String start_date = ParsingUtil.safeGetStr(value, "sd", "");
        String end_date = ParsingUtil.safeGetStr(value, "ed", "");

        start_date = Util.getFullMonthYearFromYearMonthString(mContext, start_date);
        end_date = Util.getFullMonthYearFromYearMonthString(mContext, end_date);

        if(school_name.isEmpty()){
            return;
        }

        // add textview underline
        SpannableString content = new SpannableString(school_name);
        content.setSpan(new UnderlineSpan(), 0, content.length(), 0);
        tvBackgroundName.setText(content);

        // combine date and other info and show on text view
        List<String> educationInfoList = new ArrayList<>();

        //add degree
        if(!degree.isEmpty()){
            educationInfoList.add(degree);
        }

        //add major
        if(!major.isEmpty()){
            educationInfoList.add(major);
        }

        //add date info like from 2009 - 2011
        if (start_date != null && !start_date.isEmpty() && end_date != null && !end_date.isEmpty()) {
            educationInfoList.add(String.format("%s - %s", start_date, end_date));
        } else if (start_date != null && !start_date.isEmpty()) {
            educationInfoList.add(mContext.getString(R.string.home_checkin_ticketInfo_fromAffiliation, start_date));
        } else if (end_date != null && !end_date.isEmpty()) {
            educationInfoList.add(mContext.getString(R.string.generic_to_date, end_date));
        }

        //if no info, then hide textview or not
        if(educationInfoList.isEmpty()){
            tvBackgroundDetails.setVisibility(View.INVISIBLE);
        }else {
            tvBackgroundDetails.setVisibility(View.VISIBLE);
            tvBackgroundDetails.setText(TextUtils.join(", ", educationInfoList));
        }

        // Taps report the whole entry map so the host can read the school and dates.
        rowView.setOnClickListener(v -> mHandler.onAttendeeEducationClicked(value));
    }

    /**
     * Function: populateConnections
     * Description: populate the connection list
     *
     * @param rowView view to populate
     * @param value item map
     */
    private void populateConnections(View rowView, Map<String, Object> value) {
        ImageView ivConnectionPhoto = rowView.findViewById(R.id.image);
        ImageView ivIndicator = rowView.findViewById(R.id.indicator);
        TextView  tvConnectName = rowView.findViewById(R.id.text1);
        TextView  tvConnectinInfo = rowView.findViewById(androidx.media.R.id.text2);

        // set name
        String name = ParsingUtil.safeGetStr(value, "name", null);
        if (name == null) {
            return;//no name then not draw connection view item
        }
        tvConnectName.setText(name);

        // indicator
        ivIndicator.setVisibility(View.GONE);

        // set info
        List<String> descriptionList = null;
        try {
            descriptionList = ProfileUtil.connDescriptionV2(value, mAttendee.getAttendeeDetails().getType());
        }catch (Exception e){
            e.printStackTrace();
        }
        if(descriptionList != null && descriptionList.size() > 0){
            tvConnectinInfo.setText(TextUtils.join("\n", descriptionList));
            tvConnectinInfo.setVisibility(View.VISIBLE);
        }else{
            tvConnectinInfo.setVisibility(View.GONE);
        }

        // set photo
        String photoURL = ParsingUtil.safeGetStr(value, "pic", null);
        // A missing "pic" passes null, and the default profile drawable is the fallback image.
        UIUtil.setImageView(mContext, photoURL, R.drawable.default_profile, ivConnectionPhoto, mAttendee.getEventID());
    }

    /**
     * Lets the host reach the message text of the most recently bound card-request row. Returns
     * null until such a row has been built.
     */
    public TextView getBzcardMsgTextView(){
        return mMsgTextView;
    }

    /**
     * Lets the host reach the request button of the most recently bound card-request row. Returns
     * null until such a row has been built.
     */
    public TextView getBzcardRequestBtn(){
        return mRequestBtn;
    }
}
