package com.ixsaren.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the signed-in user's stored profile (EventUtil.getMyProfileDetailStr: "profile" and "card")
 * and formats profile data.
 */
public class ProfileUtil {

    public enum GroupType {}

    public enum ChildType {}

    @NonNull
    private static Map<String, Object> getMyProfileDetail() {
        Map<String, Object> detail = JSONUtil.mapFromJson(EventUtil.getMyProfileDetailStr());
        return detail == null ? new HashMap<>() : detail;
    }

    @NonNull
    private static Map<String, Object> getMyProfile() {
        return ParsingUtil.safeGetMap(getMyProfileDetail(), "profile", new HashMap<>());
    }

    @NonNull
    private static Map<String, Object> getMyHeadline() {
        return ParsingUtil.safeGetMap(getMyProfile(), "headline", new HashMap<>());
    }

    /**
     * The status of my business card ("empty", "upload", "need_retake", "normal"...); "empty" when
     * no card is stored.
     */
    @NonNull
    public static String getMyCardStatus() {
        Map<String, Object> card = ParsingUtil.safeGetMap(getMyProfileDetail(), "card", new HashMap<>());
        return ParsingUtil.safeGetStr(card, "status", "empty");
    }

    /**
     * Flattens the first value of each contact field in the card's "detail" into {"contact": {phone,
     * mobile, email, fax, addr, linkedin}}; null when the card has no detail.
     */
    @Nullable
    public static Map<String, Object> getPersonalContactInfoObj(@Nullable Map<String, Object> cardObj) {
        if (cardObj == null || !(cardObj.get("detail") instanceof Map)) return null;
        Map<String, Object> detail = ParsingUtil.safeGetMap(cardObj, "detail", new HashMap<>());
        Map<String, Object> contact = new HashMap<>();
        String[][] fields = {{"phone", "phone"}, {"phone_mobile", "mobile"}, {"email", "email"},
                {"phone_fax", "fax"}, {"addr", "addr"}, {"linkedin", "linkedin"}};
        for (String[] f : fields) {
            Object value = detail.get(f[0]);
            if (value instanceof List) value = ((List<?>) value).isEmpty() ? null : ((List<?>) value).get(0);
            if (value instanceof Map) value = ((Map<?, ?>) value).get("value");
            if (value instanceof String) contact.put(f[1], value);
        }
        Map<String, Object> info = new HashMap<>();
        info.put("contact", contact);
        return info;
    }

    @NonNull
    public static Map<String, Object> getCurrentUserResume() {
        return ParsingUtil.safeGetMap(getMyProfile(), "resume", new HashMap<>());
    }

    @NonNull
    public static Map<String, Object> getCurrentUserFairFile() {
        return ParsingUtil.safeGetMap(getMyProfile(), "fair_file", new HashMap<>());
    }

    /**
     * The server sends the "resume" field only for users who can keep a resume.
     */
    public static boolean getShouldCurrentUserHaveResume() {
        return getMyProfile().containsKey("resume");
    }

    /**
     * The server sends the "fair_file" field only for users who can keep a fair file.
     */
    public static boolean getShouldCurrentUserHaveFairFile() {
        return getMyProfile().containsKey("fair_file");
    }

    @Nullable
    public static String getCurrentUserName() {
        Map<String, Object> profile = getMyProfile();
        String name = ParsingUtil.safeGetStr(profile, "name", "");
        if (!name.isEmpty()) return name;
        name = joinFirstAndLastNames(ParsingUtil.safeGetStr(profile, "first_name", ""), ParsingUtil.safeGetStr(profile, "last_name", ""));
        return name.isEmpty() ? null : name;
    }

    @Nullable
    public static String getCurrentUserProfImgUrl() {
        String pic = ParsingUtil.safeGetStr(getMyProfile(), "pic", "");
        return pic.isEmpty() ? null : pic;
    }

    @NonNull
    public static String getCurrentUserTitle() {
        return ParsingUtil.safeGetStr(getMyHeadline(), "title", "");
    }

    @NonNull
    public static String getCurrentUserAffiliation() {
        return ParsingUtil.safeGetStr(getMyHeadline(), "aff", "");
    }

    /**
     * "First Last", or just whichever part is not empty.
     */
    @NonNull
    public static String joinFirstAndLastNames(@Nullable String firstName, @Nullable String lastName) {
        String first = firstName == null ? "" : firstName.trim();
        String last = lastName == null ? "" : lastName.trim();
        if (first.isEmpty()) return last;
        return last.isEmpty() ? first : first + " " + last;
    }

    /**
     * Describes what a connection shares with the profile owner, one line per entry of its "rel"
     * list: the relation's type label (looked up in the profile's type map, else the raw type)
     * and the name it refers to, e.g. "Colleague: Acme Inc.".
     */
    @NonNull
    public static List<String> connDescriptionV2(@NonNull Map<String, Object> conn, @Nullable Map<String, Object> typeMap) {
        List<String> lines = new ArrayList<>();
        for (Map<String, Object> rel : ParsingUtil.safeGetArrayMap(conn, "rel", new ArrayList<>())) {
            String type = ParsingUtil.safeGetStr(rel, "type", "");
            String label = typeMap == null ? type : ParsingUtil.safeGetStr(typeMap, type, type);
            String name = ParsingUtil.safeGetStr(rel, "name", "");
            String line = label.isEmpty() ? name : name.isEmpty() ? label : label + ": " + name;
            if (!line.isEmpty()) lines.add(line);
        }
        return lines;
    }
}
