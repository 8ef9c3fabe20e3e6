/*
 * Stores per-user flags, a message draft and scan counters in SharedPrefs under string keys, most
 * of them joined with an event ID so each event keeps its own value. Each setting is read and
 * written through a paired static getter and setter. The business-card scan methods keep a counter
 * under a key built from today's date and compare it against a separately stored daily limit.
 */
package com.ixsaren.util;

import androidx.annotation.NonNull;

import com.ixsaren.SharedPrefs;
import com.ixsaren.event.R;
import com.ixsaren.event.IxsarenApplication;

import org.joda.time.LocalDateTime;

/**
 * Collect the sharePref keys used to record user's individual behavior, like whether the user has seen a dialog, how many times can the user scan the biz_card?
 */
public class GeneralSettingUtil {
    @NonNull
    public static final String USER_HAS_SEEN_VISIBILITY_DIALOGS = "user_has_seen_visibility_dialogs_";
    public static boolean getHasSeenVisibilityDialogs(@NonNull String eventID) {
        // Key is the prefix plus the event ID, e.g. "user_has_seen_visibility_dialogs_E1"; reads
        // false until set.
        return SharedPrefs.getBool(USER_HAS_SEEN_VISIBILITY_DIALOGS + eventID, false);
    }

    public static void setHasSeenVisibilityDialogs(@NonNull String eventID, boolean hasSeen) {
        SharedPrefs.setBool(USER_HAS_SEEN_VISIBILITY_DIALOGS + eventID, hasSeen);
    }











    @NonNull
    public static final String USER_HAS_INTRODUCED_MYSELF_FLAG = "user_has_introduced_myself_flag";

    /**
     * This prefix has no trailing underscore, so the key is the flag text joined directly to the
     * event ID.
     */
    public static boolean userHasIntroducedMyself(@NonNull String eventID) {
        return SharedPrefs.getBool(USER_HAS_INTRODUCED_MYSELF_FLAG + eventID, false);
    }

    public static void setUserHasIntroducedMyself(@NonNull String eventID) {
        // Only ever writes true; nothing here clears the flag.
        SharedPrefs.setBool(USER_HAS_INTRODUCED_MYSELF_FLAG + eventID, true);
    }

    // ---------------------------------------------------------
    @NonNull
    public static final String INTRODUCE_MYSELF_MSG_DRAFT_PREFIX = "introduce_myself_msg_draft_prefix_";

    @NonNull
    public static String getIntroduceMyselfMsgDraft(@NonNull String eventID) {
        String introDraft = SharedPrefs.getString(INTRODUCE_MYSELF_MSG_DRAFT_PREFIX + eventID, "");
        // An empty stored draft is treated like no draft: the template string resource is used
        // with FIRST_NAME replaced by the user's name, and that text is returned without being
        // saved.
        if(introDraft.isEmpty()){
            String userName = EventUtil.getUserNameFromProfileDetail();
            introDraft = IxsarenApplication.getAppContext().getResources().getString(R.string.msg_introduce_myself_draft);
            introDraft = introDraft.replace("FIRST_NAME",userName);
        }
        return introDraft;
    }

    public static void setIntroduceMyselfMsgDraft(@NonNull String eventID, @NonNull String draft) {
        SharedPrefs.setString(INTRODUCE_MYSELF_MSG_DRAFT_PREFIX + eventID, draft);
    }

    // --------------------------------------------------------------
    @NonNull
    public static final String BIZ_CARD_SCAN_DAILY_LIMIT = "biz_card_scan_daily_limit";

    public static int getBizCardScanLimitation(){
        // Reads 0 when never set, which makes reachBizCardScanLimitation return true for every
        // positive bundle.
        return SharedPrefs.getInt(BIZ_CARD_SCAN_DAILY_LIMIT, 0);
    }

    public static void setBizCardScanLimitation(int limitation){
        SharedPrefs.setInt(BIZ_CARD_SCAN_DAILY_LIMIT, limitation);
    }

    @NonNull
    public static final String BIZ_CARD_SCAN_DAILY_RECORD_PREFIX = "biz_card_scan_daily_record_prefix_";

    /**
     * Counts are kept per calendar day under a key like "..._2024_03_05", so each new day starts
     * at 0. Returns true when today's recorded count plus bundleSize exceeds the configured daily
     * limit. Non-positive sizes always return false.
     */
    public static boolean reachBizCardScanLimitation(int bundleSize){
        if(bundleSize <= 0) return false;
        String date = LocalDateTimeUtil.format(new LocalDateTime(),"yyyy_MM_dd");
        date = ParsingUtil.safeGet(date,"");
        int todayMaxSize = SharedPrefs.getInt(BIZ_CARD_SCAN_DAILY_RECORD_PREFIX + date, 0);
        // Strictly greater than: with a limit of 10 and 8 scanned today, a bundle of 2 passes
        // (total 10) but 3 is refused (total 11).
        if(todayMaxSize + bundleSize > getBizCardScanLimitation()){
            return true;
        }
        return false;
    }

    public static void increaseNumBizCardScannedForToday(int bundleSize){
        // Adds the bundle to today's stored count and writes the sum back; a bundle of 0 skips the
        // read and write.
        if(bundleSize == 0) return;
        String date = LocalDateTimeUtil.format(new LocalDateTime(),"yyyy_MM_dd");
        date = ParsingUtil.safeGet(date,"");
        int todayMaxSize = SharedPrefs.getInt(BIZ_CARD_SCAN_DAILY_RECORD_PREFIX + date, 0);
        SharedPrefs.setInt(BIZ_CARD_SCAN_DAILY_RECORD_PREFIX + date, todayMaxSize + bundleSize);
    }
}
