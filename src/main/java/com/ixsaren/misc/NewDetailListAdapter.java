/*
 * Renders the rows of a profile detail list, where each row is a map whose "category" key, a
 * PROFILE_DETAIL_CATEGORY value, picks the layout and decides which other keys are read. getView
 * inflates a new view on each call without reusing convertView, and fills it directly or through
 * the populate helpers for accepted cards, organizations, education and connections. A
 * business-card row that is not yet accepted keeps its message text and request button in fields,
 * and wires that button to showInputRequestMsgDialog. The dialog collects an optional note and
 * passes it to SendExchangeRequestTask along with a static flag that records whether the user
 * typed in the box. When a case leaves the view null (the default branch, or an empty about-fields
 * list), getView returns a blank group layout instead.
 */
package com.ixsaren.misc;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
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
import com.ixsaren.attendees.lists.AttendeeCustomFieldsAdapter;
import com.ixsaren.bulletin_board.activities.ArticleSharingDetailActivity;
import com.ixsaren.bzcard.BZCardConstantSetting;
import com.ixsaren.ebizcard.PROFILE_DETAIL_CATEGORY;
import com.ixsaren.ebizcard.SendExchangeRequestTask;
import com.ixsaren.event.R;
import com.ixsaren.event.network.FileGetter;
import com.ixsaren.event.web.WebViewActivity;
import com.ixsaren.me_tab.activities.MyProfileContactInfoActivity;
import com.ixsaren.util.LocalDateTimeUtil;
import com.ixsaren.util.ParsingUtil;
import com.ixsaren.util.ProfileUtil;
import com.ixsaren.util.Util;
import com.ixsaren.ixsaren_ui.utils.UIUtil;
import com.ixsaren.ixsaren_ui.utils.WebUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This class is the class for the new attendee detail
 * The detail fields are specifies in the detail list
 * For each entry:
 *  Category: specifies how to render the entry, in PROFILE_DETAIL_CATEGORY
 *  Others: depends on the rendering type, see PROFILE_DETAIL_CATEGORY
 */
public class NewDetailListAdapter extends ArrayAdapter<Map<String, Object>> {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;
    /**
     * getView reads rows from this list by position, so it must hold the same entries as the list
     * handed to the superclass, which supplies the row count.
     */
    private final List<Map<String, Object>> mValues;
    /**
     * Display name of the person shown, used in the card-request messages, the social link labels
     * and the dialog greeting.
     */
    private final String mUserName;
    private final String mEventID;
    /**
     * Passed unchanged into the exchange request dialog and from there to sendExchangeRequest.
     */
    private String mProfileID = null;
    /**
     * Read only by populateConnections, which hands it to ProfileUtil.connDescriptionV2.
     */
    private Map<String, Object> mProfTypeMap = null;

    /**
     * Static, so every adapter instance shares this one value. showInputRequestMsgDialog resets it
     * to "no", the dialog's text watcher sets it to "yes", and the send call passes it on.
     */
    private static String mExchangeMsgEditIndicator = "no";
    /**
     * Both fields are assigned only when a card row with a status other than "accepted" is bound,
     * so they point at the views of the last such row that was inflated.
     */
    private TextView mMsgTextView = null;
    private TextView mRequestBtn = null;

    /**
     * The layout id 0 given to the superclass is not what draws rows here, because getView
     * inflates its own layout for each category.
     */
    public NewDetailListAdapter(Context context,
                                @NonNull LayoutInflater layoutInflater,
                                List<Map<String, Object>> values,
                                String name,
                                String profileID,
                                Map<String, Object> profTypeMap,
                                String eventID) {
        super(context, 0, values);
        mContext = context;
        mLayoutInflater = layoutInflater;
        mValues = values;

        mUserName = name;
        mProfileID = profileID;
        mProfTypeMap = profTypeMap;
        mEventID = eventID;
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        Map<String, Object> entry = mValues.get(position);
        View view = null;
        // Every entry must carry a non-null category, because a switch on a null enum throws
        // NullPointerException.
        PROFILE_DETAIL_CATEGORY category = (PROFILE_DETAIL_CATEGORY) entry.get("category");

        switch (category) {
            case PRD_CATE_TITLE: {
                view = mLayoutInflater.inflate(R.layout.detail_group_view, parent, false);
                TextView text1 = (TextView) view.findViewById(androidx.media.R.id.text);
                text1.setText((String)entry.get("title"));
                break;
            }
            case PRD_CATE_NOTE: {
                view = mLayoutInflater.inflate(R.layout.detail_note, parent, false);
                TextView note = (TextView)view.findViewById(R.id.text_note);
                // Without a "note" key, the TextView keeps whatever text the layout defines.
                if (entry.containsKey("note")) {
                    note.setText((String)entry.get("note"));
                }
                break;
            }
            case PRD_CATE_SESSION: {
                try {
                    // The layout is inflated before the id check, so a session entry with no id
                    // still returns this unfilled session layout and not the blank fallback.
                    view = mLayoutInflater.inflate(R.layout.detail_session_list_item, parent, false);

                    String id = (String) entry.get("id");
                    if (id == null || id.length() <= 0) {
                        break;
                    }

                    // containsKey turns an absent key into "", but a key that is present with a
                    // null value still yields null, which is why addr and date are null-checked
                    // below.
                    String start = entry.containsKey("start") ? (String) entry.get("start") : "";
                    String end = entry.containsKey("end") ? (String) entry.get("end") : "";
                    String name = entry.containsKey("title") ? (String) entry.get("title") : "";
                    String addr = entry.containsKey("loc") ? (String) entry.get("loc") : "";
                    String date = entry.containsKey("date") ? (String) entry.get("date") : "";

                    if (date != null && !date.isEmpty()) {
                        // Turns a year-month-day string into weekday, short month, day and year. A
                        // string that does not match the pattern is handled inside
                        // LocalDateTimeUtil.
                        date = LocalDateTimeUtil.parseAndFormat(date, "yyyy-MM-dd", "EEE MMM d, yyyy");
                    }

                    boolean isAdded;
                    // The new SessionInteractions is the fallback ParsingUtil.safeGet receives for
                    // the DAO lookup by session id. isAdded is read from whichever object comes
                    // back.
                    SessionInteractions interaction = ParsingUtil.safeGet(SessionInteractionsDAO.getInstance().get(id), new SessionInteractions());
                    isAdded = interaction.getIsAdded();

                    TextView session_start_time = (TextView) view.findViewById(R.id.tvSessionStartTime);
                    TextView session_end_time = (TextView) view.findViewById(R.id.tvSessionEndTime);
                    TextView session_name = (TextView) view.findViewById(R.id.tvSessionName);
                    TextView session_address = (TextView) view.findViewById(R.id.tvSessionAddress);
                    TextView session_date = (TextView) view.findViewById(R.id.tvDate);

                    session_start_time.setText(start);
                    session_end_time.setText(end);
                    session_address.setText(addr);
                    session_date.setText(date);

                    // For an added session, a single space is appended first and an ImageSpan
                    // covers it (span from length-1 to length, which is 0 to 1). The indicator
                    // icon draws in place of that space, followed by another space and the name.
                    // For a name of 7 characters the text is 9 characters long, with the icon at
                    // index 0.
                    if (isAdded) {
                        ImageSpan imageSpan = new ImageSpan(mContext, R.drawable.ic_add_to_myagenda_indicator, ImageSpan.ALIGN_BASELINE);
                        SpannableStringBuilder spn = new SpannableStringBuilder();
                        spn.append(" ");
                        spn.setSpan(imageSpan, spn.length() - 1, spn.length(), 0);
                        spn.append(" ").append(name);
                        session_name.setText(spn);
                    } else {
                        session_name.setText(name);
                    }

                    // An empty address would leave a blank line in the row, so the view is removed
                    // from the layout.
                    if (addr == null || addr.length() == 0)
                        session_address.setVisibility(View.GONE);
                    else
                        session_address.setVisibility(View.VISIBLE);

                }
                catch (Exception e) {
                    // Any failure while binding is only logged, and the layout is returned with
                    // whatever fields were set before the exception.
                    e.printStackTrace();
                }
                break;
            }
            case PRD_CATE_BIO: {
                view = mLayoutInflater.inflate(R.layout.detail_bio, parent, false);
                TextView text = (TextView) view.findViewById(androidx.media.R.id.text);
                text.setText((String)entry.get("bio_detail"));
                WebViewActivity.makeLinkClickable(mContext, text);
                break;
            }
            case PRD_CATE_INTERESTS: {
                view = mLayoutInflater.inflate(R.layout.detail_bio, parent, false);
                TextView text = (TextView) view.findViewById(androidx.media.R.id.text);
                // Uses an empty string as the default, so a missing "interests" value shows an
                // empty bio layout.
                text.setText(ParsingUtil.safeGetStr(entry, "interests", ""));
                break;
            }
            case PRD_CATE_CARD: {
                // status must be present. An "accepted" status (any case) shows the card details,
                // and anything else shows the exchange prompt.
                String status = (String)entry.get("status");
                if (status.equalsIgnoreCase("accepted")) {
                    view = mLayoutInflater.inflate(R.layout.bzcard_info_list_item, parent, false);
                    populateBizCardInfo(view, entry);
                }
                else {
                    view = mLayoutInflater.inflate(R.layout.detail_bzcard_request_exchange, parent, false);
                    mMsgTextView = (TextView) view.findViewById(R.id.text_msg);
                    mRequestBtn = (TextView)view.findViewById(R.id.text_request_card);

                    // Default prompt for a status that is neither "requested" nor "process". The
                    // two branches below replace it and hide the request button.
                    String msg = "Keep in touch with " + mUserName + " by exchanging contact information";
                    if (status.equalsIgnoreCase("requested")) {
                        // Uses a string resource formatted with the user name, greyed out, with no
                        // button, since the request has already been sent.
                        msg = mContext.getString(R.string.msg_post_contact_request_sent, mUserName);
                        mMsgTextView.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                        mRequestBtn.setVisibility(View.GONE);
                    }
                    else if (status.equalsIgnoreCase("process")) {
                        mMsgTextView.setTextColor(mContext.getResources().getColor(R.color.gray, null));
                        mRequestBtn.setVisibility(View.GONE);
                        msg = "The business card will be ready shortly.";
                    }
                    else {
                        // When this BZCardConstantSetting flag is set, the dialog opens as soon as
                        // the row is bound. The flag is cleared right after, so rebinding the row
                        // does not open it again.
                        if (BZCardConstantSetting.getInstance().getScanMyCardSuccessFlag()) {
                            showInputRequestMsgDialog(mContext, mUserName, mProfileID, mEventID);
                            BZCardConstantSetting.getInstance().setScanMyCardSuccessFlag(false);
                        }
                        // When ProfileUtil reports a card status of "empty" or "upload", the click
                        // opens MyProfileContactInfoActivity instead of the message dialog.
                        mRequestBtn.setOnClickListener(view1 -> {
                            //this is first time user use My card -> go directly to my card screen
                            String cardStatus = ProfileUtil.getMyCardStatus();
                            if (cardStatus.equalsIgnoreCase("empty") || "upload".equalsIgnoreCase(cardStatus)) {
                                Intent intent = MyProfileContactInfoActivity.build(mContext, mEventID, "my_card_src_profile_detail");
                                mContext.startActivity(intent);
                                return;
                            }

                            //otherwise ask for an optional message before sending the request
                            showInputRequestMsgDialog(mContext, mUserName, mProfileID, mEventID);
                        });
                    }

                    // Runs after all three branches, so it shows whichever message the chosen
                    // branch left in msg.
                    mMsgTextView.setText(msg);
                }
                break;
            }
            case PRD_CATE_AFF: {
                view = mLayoutInflater.inflate(R.layout.detail_two_text_item, parent, false);
                populateOrganization(view, entry);
                break;
            }
            case PRD_CATE_EDU: {
                view = mLayoutInflater.inflate(R.layout.detail_two_text_item, parent, false);
                populateEducation(view, entry);
                break;
            }
            case PRD_CATE_BIO_LINK: {
                view = mLayoutInflater.inflate(R.layout.detail_one_text_item, parent, false);
                TextView text1 = (TextView) view.findViewById(R.id.text1);
                ImageView image = (ImageView) view.findViewById(R.id.image);
                try {
                    // When there is no url the row stays blank, with no icon and no text.
                    String url = ParsingUtil.safeGetStr(entry, "url", null);
                    if (url == null)
                        break;
                    Picasso.get().load(R.drawable.fa_globe_gray).into(image);
                    // Html.fromHtml with a u tag draws the url underlined so it reads as a link.
                    text1.setText(Html.fromHtml("<u>" + url + "</u>"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case PRD_CATE_SOCIAL_LINK:
            {
                view = mLayoutInflater.inflate(R.layout.detail_one_text_item, parent, false);
                TextView text1 = (TextView) view.findViewById(R.id.text1);
                ImageView image = (ImageView) view.findViewById(R.id.image);
                TextView btn = (TextView) view.findViewById(R.id.text_button);
                ImageView indicator = (ImageView) view.findViewById(R.id.indicator);
                // INVISIBLE keeps the indicator's space in the layout, so the text keeps its
                // alignment with other rows.
                indicator.setVisibility(View.INVISIBLE);

                String link = ParsingUtil.safeGetStr(entry, "url", null);
                String type = ParsingUtil.safeGetStr(entry, "type", null);
                // Both url and type are required. Without them the row is returned with no label,
                // icon or button text.
                if (link != null && type != null) {
                    // "Google" becomes "Google+" here. Because the button checks below use the
                    // changed type, it falls into the "View Profile" branch. For type "twitter"
                    // the label is the user name plus "'s twitter" and the button reads "Follow".
                    if (type.equalsIgnoreCase("Google"))
                        type += "+";
                    String label = mUserName + "'s " + type;

                    btn.setVisibility(View.VISIBLE);
                    if("linkedin".equalsIgnoreCase(type)){
                        btn.setText("Full Profile");
                    }else if("twitter".equalsIgnoreCase(type)){
                        btn.setText("Follow");
                    }else{
                        btn.setText("View Profile");
                    }
                    // The icon is chosen from the link itself, not from the type field.
                    int defaultImageID = WebUtil.getSocialLinkIcon(link);
                    try {
                        image.setBackgroundResource(defaultImageID);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    text1.setText(label);
                }
                break;
            }
            case PRD_CATE_CONN: {
                view = mLayoutInflater.inflate(R.layout.detail_two_text_item, parent, false);
                populateConnections(view, entry);
                break;
            }
            case PRD_CATE_CONN_MORE: {
                view = mLayoutInflater.inflate(R.layout.detail_more_item, parent, false);
                TextView text1 = (TextView) view.findViewById(R.id.text1);
                String msg = (String)entry.get("text");
                text1.setText(msg);
                break;
            }
            case PRD_CATE_OTHER_LINK:{
                view = mLayoutInflater.inflate(R.layout.detail_one_text_item, parent, false);
                TextView text1 = (TextView) view.findViewById(R.id.text1);
                ImageView image = (ImageView) view.findViewById(R.id.image);
                try {
                    String url = ParsingUtil.safeGetStr(entry, "url", null);
                    if (url == null)
                        break;
                    Picasso.get().load(R.drawable.fa_globe_gray).into(image);
                    text1.setText(Html.fromHtml("<u>" + url + "</u>"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case PRD_CATE_PUBLICATION: {
                view = mLayoutInflater.inflate(R.layout.detail_one_text_item, parent, false);
                // A publication needs both url and title. Otherwise the empty one-text layout is
                // returned.
                String url = ParsingUtil.safeGetStr(entry, "url", null);
                String title = ParsingUtil.safeGetStr(entry, "title", null);
                if (url == null || title == null)
                    break;
                ImageView  icon = (ImageView) view.findViewById(R.id.image);
                TextView text = (TextView) view.findViewById(R.id.text1);
                // The icon is a website icon URL derived from the publication url, with the globe
                // drawable as placeholder.
                String imgUrl = Util.getWebsiteIconURL(url);
                UIUtil.setImageView(mContext, imgUrl, R.drawable.fa_globe_gray, icon, mEventID);
                text.setText(title);
                break;
            }
            case PRD_CATE_PUBLICATION_MORE: {
                view = mLayoutInflater.inflate(R.layout.detail_more_item, parent, false);
                TextView text1 = (TextView) view.findViewById(R.id.text1);
                String msg = (String)entry.get("text");
                text1.setText(msg);
                String dblpURL = (String)entry.get("DBLP");
                break;
            }
            case PRD_CATE_ARTICLE: {
                view = mLayoutInflater.inflate(R.layout.detail_article, parent, false);
                // A missing "article" map falls back to an empty map, so title, url and message id
                // all default to "".
                Map<String, Object> map = ParsingUtil.safeGetMap(entry, "article", new HashMap<>());
                String title = ParsingUtil.safeGetStr(map, "title", "");
                String url = ParsingUtil.safeGetStr(map, "url", "");
                String tempThreadID = ParsingUtil.safeGetStr(map, "ebbmessage_id", "");
                TextView text = view.findViewById(androidx.media.R.id.title);
                text.setText(title);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The guard returns before building the Intent when mContext is null.
                        if (mContext == null) {
                            return;
                        }
                        // Opens the shared article detail screen with the values captured when the
                        // row was bound.
                        Intent intent = ArticleSharingDetailActivity.build(mContext, mEventID, tempThreadID, title, url, "");
                        mContext.startActivity(intent);
                    }
                });
                break;
            }
            case PRD_CATE_CARD_IMG: {
                view = mLayoutInflater.inflate(R.layout.detail_bzcard_img, parent, false);
                ImageView image = (ImageView) view.findViewById(R.id.image_card);
                TextView text = (TextView) view.findViewById(R.id.text_scan_time);

                //load image from either localstore or s3
                boolean loadedFromLocal = false;
                // Image lookup order: a locally stored file for "cardid" first, then the S3 object
                // named by "card_thumb_id", then the plain "value" URL.
                if (entry.containsKey("cardid")){
                    String cardID = (String) entry.get("cardid");
                    try {
                        File file = BZCardConstantSetting.fetchLocalStoredBZCardImgFile(mContext, cardID);
                        // A missing file, or an exception while fetching it, leaves
                        // loadedFromLocal false, so the remote paths below are tried.
                        if (file != null && file.exists()) {
                            Picasso.get().load(file).into(image);
                            loadedFromLocal = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!loadedFromLocal) {
                    String imgURL = (String) entry.get("value");
                    String card_thumb_id = ParsingUtil.safeGetStr(entry, "card_thumb_id", "");
                    if (!card_thumb_id.isEmpty()) {
                        // The callback runs later, and it binds into the ImageView captured for
                        // this row. On failure it shows only the placeholder.
                        FileGetter.INSTANCE.getS3File(mContext, card_thumb_id, new FileGetter.Callback() {
                            @Override
                            public void onSuccess(@Nullable Uri uri, boolean fromLocal) {
                                UIUtil.setImageView(mContext, uri != null ? uri.toString() : null, R.drawable.ixsaren_image_placeholder, image, mEventID);
                            }

                            @Override
                            public void onFailure(@Nullable String errorMessage, @Nullable String card_id) {
                                UIUtil.setImageView(mContext, null, R.drawable.ixsaren_image_placeholder, image, mEventID);
                            }
                        });
                    }else{
                        // With no thumbnail id, the "value" URL is loaded directly, and the
                        // placeholder is used when it is absent.
                        UIUtil.setImageView(mContext, imgURL, R.drawable.ixsaren_image_placeholder, image, mEventID);
                    }
                }

                String scanTimeText = (String)entry.get("scan_time");
                // With no scan time the label is removed from the layout entirely, not just
                // emptied.
                if (null != scanTimeText && scanTimeText.length() > 0) {
                    text.setText(scanTimeText);
                } else {
                    text.setVisibility(View.GONE);
                }
                break;
            }
            case PRD_ABOUT_FIELDS: {
                List<Map<String, Object>> customFields = ParsingUtil.safeGetArrayMap(entry, "about_fields", new ArrayList<>());
                // Leaving view null here sends the row to the blank group fallback at the end of
                // getView.
                if (customFields.isEmpty()) {
                    break;
                }
                view = mLayoutInflater.inflate(R.layout.detail_about_field, parent, false);
                RecyclerView aboutFiledsRV = view.findViewById(R.id.rv_about_fields);
                AttendeeCustomFieldsAdapter fieldsAdapter = new AttendeeCustomFieldsAdapter(mContext, customFields);
                aboutFiledsRV.setLayoutManager(new LinearLayoutManager(mContext));
                aboutFiledsRV.setAdapter(fieldsAdapter);
                // With nested scrolling off, the inner list does not take scroll gestures away
                // from the outer list.
                aboutFiledsRV.setNestedScrollingEnabled(false);
                break;
            }
            default: {
                view = null;
            }
        }

        // Covers the default branch and the empty about-fields case, so getView always returns an
        // inflated view.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.detail_group_view, parent, false);
        }
        return view;
    }

    /**
     * Shows the text field area of an accepted card and hides its card image area. The "name" key
     * becomes the title, and "value" is wrapped in an arial font tag and drawn through
     * Html.fromHtml.
     */
    private void populateBizCardInfo(View view, Map<String, Object> entry) {
        LinearLayout component_field = (LinearLayout) view.findViewById(R.id.component_field);
        TextView text_title = (TextView) view.findViewById(R.id.text_title);
        TextView text_value = (TextView) view.findViewById(R.id.text_value);
        RelativeLayout component_first_image = (RelativeLayout) view.findViewById(R.id.component_first_image);
        RelativeLayout component_second_image = (RelativeLayout) view.findViewById(R.id.component_second_image);
        ImageView image_icon1 = (ImageView) view.findViewById(R.id.image_icon1);
        ImageView image_icon2 = (ImageView) view.findViewById(R.id.image_icon2);
        LinearLayout component_card_img = (LinearLayout) view.findViewById(R.id.component_card_img);
        ImageView image_card = (ImageView) view.findViewById(R.id.image_card);
        TextView text_scan_time = (TextView) view.findViewById(R.id.text_scan_time);

        try {
            String title = (String) entry.get("name");
            String value = (String) entry.get("value");
            String text = "<font face=\"arial\">" + value + "</font>";

            component_field.setVisibility(View.VISIBLE);
            component_card_img.setVisibility(View.GONE);

            text_title.setText(title);

            // "icon" must be an Integer resource id. The inner try makes sure a bad value cannot
            // stop the value text below from being set. The first image area stays visible even if
            // setImageResource fails.
            if (entry.containsKey("icon")) {
                try {
                    component_first_image.setVisibility(View.VISIBLE);
                    image_icon1.setImageResource((Integer) entry.get("icon"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            text_value.setText(Html.fromHtml(text));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "name" is required, and an empty or missing name leaves the whole row unfilled. The position
     * and a formatted "start - end" range become up to two lines of the description.
     */
    private void populateOrganization(View view, Map<String, Object> entry) {
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(androidx.media.R.id.text2);
        String name = ParsingUtil.safeGetStr(entry, "name",null);
        if (name == null || name.length() == 0)
            return;
        text1.setText(Html.fromHtml("<u>" + name + "</u>"));
        List<String> desList = new ArrayList<>();
        String pos = ParsingUtil.safeGetStr(entry, "pos", null);
        if (pos != null) {
            desList.add(pos);
        }
        // Both dates go through Util.formatRandomTimeString, and the range line is added only when
        // both results are non-null.
        String start_date = Util.formatRandomTimeString(mContext, ParsingUtil.safeGetStr(entry, "sd", null));
        String end_date = Util.formatRandomTimeString(mContext, ParsingUtil.safeGetStr(entry, "ed", null));
        if (start_date != null && end_date != null) {
            desList.add(start_date + " - " + end_date);
        }
        // With no position and no complete date range, the second line is hidden rather than left
        // empty.
        if (desList.size() > 0) {
            String text = StringUtils.join(desList, "\n");
            text2.setText(text);
        }
        else
            text2.setVisibility(View.GONE);
        String url = ParsingUtil.safeGetStr(entry, "pic", null);
        // Loads the organization picture, with the building icon as placeholder.
        UIUtil.setImageView(mContext, url, R.drawable.fa_building_gray, image, mEventID);
    }

    /**
     * Builds the description from degree and major, joined by ", ", then a raw "sd to ed" line.
     * Unlike organizations, the dates are not reformatted. For degree "BS" and major "Physics"
     * with no dates the text is "BS, Physics", and with both dates a second line follows.
     */
    private void populateEducation(View view, Map<String, Object> entry) {
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(androidx.media.R.id.text2);
        String name = ParsingUtil.safeGetStr(entry, "name",null);
        if (name == null || name.length() == 0)
            return;
        text1.setText(Html.fromHtml("<u>" + name + "</u>"));
        String text = "";

        String degree = ParsingUtil.safeGetStr(entry, "degree", null);
        if (degree != null)
            text += degree;
        String major = ParsingUtil.safeGetStr(entry, "major", null);
        // The comma is added only when degree already contributed text, so a major on its own
        // appears without a leading separator.
        if (major != null)
            text += text.isEmpty() ? major : ", " + major;
        String start_date = ParsingUtil.safeGetStr(entry, "sd", null);
        String end_date = ParsingUtil.safeGetStr(entry, "ed", null);
        if (start_date != null && end_date != null) {
            String timeRange = start_date + " to " + end_date;
            // line break if any of the above is not null
            text += text.isEmpty() ? timeRange : "\n" + timeRange;
        }
        if (text != null && text.length() > 0)
            text2.setText(text);
        else
            text2.setVisibility(View.GONE);

        String url = ParsingUtil.safeGetStr(entry, "pic", null);
        // Loads the school picture, with the graduation cap icon as placeholder.
        UIUtil.setImageView(mContext, url, R.drawable.fa_graduation_cap_gray, image, mEventID);
    }

    private void populateConnections(View view, Map<String, Object> entry) {
        ImageView image = (ImageView) view.findViewById(R.id.image);
        ImageView indicator = (ImageView) view.findViewById(R.id.indicator);
        TextView text1 = (TextView) view.findViewById(R.id.text1);
        TextView text2 = (TextView) view.findViewById(androidx.media.R.id.text2);

        // Only a null name skips the row. Unlike the organization and education rows, an empty
        // name is still shown.
        String name = ParsingUtil.safeGetStr(entry, "name",null);
        if (name == null)
            return;
        text1.setText(name);
        indicator.setVisibility(View.GONE);
        List<String> desList = null;
        try {
            // Any exception from the description builder leaves desList null, so the description
            // line is hidden below.
            desList = ProfileUtil.connDescriptionV2(entry, mProfTypeMap);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        if (desList != null && desList.size() > 0) {
            String description = StringUtils.join(desList, "\n");
            text2.setText(description);
        }
        else
            text2.setVisibility(View.GONE);

        String url = ParsingUtil.safeGetStr(entry, "pic", null);
        // Loads the connection's picture, with the default profile image as placeholder.
        UIUtil.setImageView(mContext, url, R.drawable.default_profile, image, mEventID);
    }

    /*==============================================================================================
            Show Exchange Business Card Request Message Input Dialog
    ==============================================================================================*/

    public void showInputRequestMsgDialog(Context context, String name, String profileID, String eventID) {
        // Builds a one-button dialog prefilled with a greeting. On Done it sends an exchange
        // request with the trimmed message and the edit flag. Both the card row's button and the
        // scan flag path in getView open it.
        Dialog dialog = new Dialog(context);
        // requestWindowFeature must come before setContentView, or the platform throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //remove title bar
        dialog.setContentView(R.layout.popup_dialog_style2);
        // The dialog is shown before its views are configured. setContentView has already built
        // the layout, so the findViewById calls below still succeed.
        dialog.show();

        TextView title = (TextView) dialog.findViewById(R.id.text_title);
        TextView msg = (TextView) dialog.findViewById(R.id.text_msg);
        EditText msg_edit = (EditText)dialog.findViewById(R.id.edit_msg);
        TextView positive_btn = (TextView)dialog.findViewById(R.id.btn_positive);
        View separator = dialog.findViewById(R.id.vertical_separator);
        TextView negative_btn = (TextView)dialog.findViewById(R.id.btn_negative);

        title.setText(context.getString(R.string.btn_message));
        msg.setText("Optional: Introduce yourself a bit to " + name);
        msg_edit.setText("Hi, " + name);
        // Hiding the separator and the negative button leaves Done as the only action.
        separator.setVisibility(View.GONE);
        negative_btn.setVisibility(View.GONE);
        positive_btn.setText(context.getString(R.string.action_done));

        // Reset each time the dialog opens, so a previous dialog's edits do not carry over.
        mExchangeMsgEditIndicator = "no";
        // The watcher is attached after the greeting is set with setText, so the prefill does not
        // count as an edit. Any later change sets the flag to "yes", even one that restores the
        // original text.
        msg_edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                mExchangeMsgEditIndicator = "yes";
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        positive_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restyles the button stored in mRequestBtn as unselected. That field belongs to
                // the most recently bound request row, not necessarily the row that opened this
                // dialog.
                mRequestBtn.setBackgroundResource(R.drawable.shape_round_rectangle_btn_unselect);
                // The text is trimmed, so a message of only spaces is sent as an empty string.
                String optionalMsg = msg_edit.getText().toString().trim();

                dialog.dismiss();
                // The dialog is dismissed before the request is sent. The call passes the shared
                // edit flag with the message, the fixed "normal" argument and null as the last
                // argument.
                SendExchangeRequestTask.INSTANCE.sendExchangeRequest(profileID, optionalMsg, mExchangeMsgEditIndicator, eventID, "normal", null);
            }
        });
    }


}
