/*
 * Builds share text from the event detail stored by EventDetailDAO (the hashtag and
 * social_accounts in its info map) and sends text or images to other apps through ACTION_SEND.
 * Every share goes through share(), which targets an installed app directly or opens the system
 * chooser. A bitmap is first written as a JPEG into the app's files dir and turned into a
 * FileProvider content URI. A chooser pick reaches a ContentShareReceiver registered on the
 * application context, and the static field keeps only the latest one.
 */
package com.ixsaren.util;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.ixsaren.event.ContentShareReceiver;
import com.ixsaren.event.tasks.ShareTrackingTask;
import com.ixsaren.model.db.EventDetailDAO;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Shares text and images to other apps, and builds share captions from the event's hashtag and
 * the organizers' social accounts.
 */
public class SharingUtil {

    /**
     * Has to match the authority of the app's FileProvider, or getUriForFile throws and the URI
     * comes back null.
     */
    private static final String FILE_PROVIDER_AUTHORITY = "com.ixsaren.event.fileprovider";
    /**
     * Action of the private broadcast the chooser sends when a target is picked; the receiver's
     * filter listens for it.
     */
    private static final String SHARE_ACTION = "share";

    /** The receiver last registered for a chooser pick; replaced by the next share. */
    @Nullable
    private static ContentShareReceiver registeredReceiver;

    /** Adds the leading "#" the server may leave out; an empty hashtag stays empty. */
    @NonNull
    public static String formatHashtagResponse(@Nullable String hashtag) {
        String h = hashtag == null ? "" : hashtag.trim();
        // For example, " fest " becomes "#fest", "#fest" stays as it is, and null or blank input
        // gives "".
        return h.isEmpty() || h.startsWith("#") ? h : "#" + h;
    }

    @NonNull
    private static Map<String, Object> getEventInfo(@NonNull String eventID) {
        // Parses the stored detail JSON for the event and takes its "info" map, falling back to
        // the given empty map.
        Map<String, Object> detail = JSONUtil.mapFromJson(EventDetailDAO.getInstance().getEventDetail(eventID));
        return ParsingUtil.safeGetMap(detail, "info", new HashMap<>());
    }

    @NonNull
    public static String getEventHashTag(@NonNull String eventID) {
        return formatHashtagResponse(ParsingUtil.safeGetStr(getEventInfo(eventID), "hashtag", ""));
    }

    /**
     * The organizers' accounts on the platform, from the event info's "social_accounts" list
     * ({"platform", "account", ...}).
     */
    @NonNull
    public static List<Map<String, Object>> getOrganizerSocialAccounts(@NonNull String eventID, @NonNull ShareTrackingTask.Platform platform) {
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (Map<String, Object> account : ParsingUtil.safeGetArrayMap(getEventInfo(eventID), "social_accounts", new ArrayList<>())) {
            // Platform names are compared without regard to case, so a "Twitter" entry matches a
            // "twitter" platform string.
            if (platform.toPlatformString().equalsIgnoreCase(ParsingUtil.safeGetStr(account, "platform", ""))) {
                accounts.add(account);
            }
        }
        return accounts;
    }

    @NonNull
    public static String createSpaceSeparatedAccountString(@NonNull List<Map<String, Object>> accounts, boolean withAtSign) {
        StringBuilder sb = new StringBuilder();
        for (Map<String, Object> account : accounts) {
            String name = ParsingUtil.safeGetStr(account, "account", "").trim();
            // Blank names are skipped and a space goes only between kept names. For example,
            // ["club", "", "@band"] with at signs gives "@club @band".
            if (name.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(withAtSign && !name.startsWith("@") ? "@" + name : name);
        }
        return sb.toString();
    }

    /** Appends mentions of the organizers' accounts to the caption. */
    @NonNull
    public static String addOrganziersAccountsToCaption(@NonNull String caption, @NonNull ShareTrackingTask.Platform platform,
                                                        @NonNull List<Map<String, Object>> accounts) {
        // Only Twitter gets at signs; other platforms get the bare account names.
        String mentions = createSpaceSeparatedAccountString(accounts, platform == ShareTrackingTask.Platform.TWITTER);
        if (mentions.isEmpty()) return caption;
        return caption.isEmpty() ? mentions : caption + " " + mentions;
    }

    /** The text followed by the event hashtag, unless the text already holds it. */
    @NonNull
    public static String getShareMessageText(@NonNull Context context, @NonNull String eventID, @Nullable String text) {
        String t = text == null ? "" : text.trim();
        String hashtag = getEventHashTag(eventID);
        // The check ignores case, so "Love #fest" with hashtag "#Fest" comes back trimmed and
        // unchanged, while "Great night" becomes "Great night #Fest". With no hashtag, the trimmed
        // text is returned.
        if (hashtag.isEmpty() || t.toLowerCase(Locale.ROOT).contains(hashtag.toLowerCase(Locale.ROOT))) return t;
        return t.isEmpty() ? hashtag : t + " " + hashtag;
    }

    /** Writes the bitmap as a JPEG file in the app's files dir; returns its path, or null on failure. */
    @Nullable
    public static String getFileNameFromBitmap(@NonNull Context context, @Nullable Bitmap bitmap) {
        if (bitmap == null) return null;
        // The millisecond timestamp gives each share its own file name.
        File file = new File(context.getFilesDir(), "share_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Uri getUriFromFileName(@NonNull Context context, @Nullable String fileName) {
        if (fileName == null || fileName.isEmpty()) return null;
        try {
            // getUriForFile throws IllegalArgumentException for a path outside the provider's
            // configured roots; that and any other failure give null.
            return FileProvider.getUriForFile(context, FILE_PROVIDER_AUTHORITY, new File(fileName));
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    public static Uri getUriFromBitmap(@NonNull Context context, @Nullable Bitmap bitmap) {
        return getUriFromFileName(context, getFileNameFromBitmap(context, bitmap));
    }

    public static void shareText(@NonNull Context context, @Nullable String text, @Nullable String packageName,
                                 @Nullable ContentShareReceiver receiver) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        share(context, intent, packageName, receiver);
    }

    public static void shareImageByUri(@NonNull Context context, @NonNull Uri uri, @Nullable String text,
                                       @Nullable String packageName, @Nullable ContentShareReceiver receiver) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // Lets the receiving app open the FileProvider content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        share(context, intent, packageName, receiver);
    }

    public static void shareImageByBitmapWithWatermark(@NonNull Context context, @Nullable Bitmap bitmap, @NonNull String eventID,
                                                       @Nullable String text, @Nullable ContentShareReceiver receiver) {
        // When the bitmap is missing or can't be written, nothing is shared and nothing is
        // reported.
        if (bitmap == null) return;
        Bitmap watermarked = PhotoUtil.addWatermarkToBitmapfile(bitmap, eventID, context, android.R.color.white);
        Uri uri = getUriFromBitmap(context, watermarked);
        if (uri == null) return;
        // Passes no package, so the chooser always opens and the pick is reported through the
        // receiver.
        shareImageByUri(context, uri, getShareMessageText(context, eventID, text), null, receiver);
    }

    /** Shares a meetup's share message, reported as a meetup share. */
    public static void shareHangoutOnSocialMedia(@Nullable Context context, @NonNull String eventID, @Nullable String shareMsg) {
        if (context == null) return;
        shareText(context, getShareMessageText(context, eventID, shareMsg), null, new ContentShareReceiver(eventID, ShareTrackingTask.Source.MEETUP));
    }

    /**
     * Opens the app with packageName directly when it is installed (the share is reported right
     * away); otherwise the chooser, whose pick is reported through the receiver.
     */
    private static void share(@NonNull Context context, @NonNull Intent intent, @Nullable String packageName,
                              @Nullable ContentShareReceiver receiver) {
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws; the chooser below gets the same flag.
        if (!(context instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (packageName != null && Util.isThirdPartyAppInstalled(context, packageName)) {
            intent.setPackage(packageName);
            context.startActivity(intent);
            // Reported right away, because a direct launch brings no chooser result back.
            if (receiver != null) receiver.track(packageName);
            return;
        }
        Intent chooser;
        if (receiver != null) {
            Intent broadcast = new Intent(SHARE_ACTION).setPackage(context.getPackageName());
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent for every share.
            // FLAG_MUTABLE lets the system fill in the chosen component when it fires the sender.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, broadcast,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
            // Registering on the application context lets the receiver outlive the Activity that
            // started the share.
            Context appContext = context.getApplicationContext();
            if (registeredReceiver != null) {
                try {
                    // Drops the previous share's receiver, so only one stays registered;
                    // unregistering one that is already gone throws IllegalArgumentException,
                    // which is ignored.
                    appContext.unregisterReceiver(registeredReceiver);
                } catch (IllegalArgumentException ignored) {
                    // already unregistered
                }
            }
            registeredReceiver = receiver;
            // RECEIVER_NOT_EXPORTED keeps other apps from delivering this broadcast; the intent
            // above is also limited to this package.
            ContextCompat.registerReceiver(appContext, receiver, new IntentFilter(SHARE_ACTION), ContextCompat.RECEIVER_NOT_EXPORTED);
            // After a target is picked, the chooser fires this IntentSender, which delivers the
            // share broadcast to the receiver.
            chooser = Intent.createChooser(intent, null, pendingIntent.getIntentSender());
        } else {
            chooser = Intent.createChooser(intent, null);
        }
        if (!(context instanceof android.app.Activity)) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(chooser);
    }
}
