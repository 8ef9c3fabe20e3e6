package com.ixsaren.emojis.misc;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.emojis.models.Emoji;
import com.ixsaren.util.JSONUtil;
import com.ixsaren.util.ParsingUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Loads the emoji list from the "emojis.json" asset: a list of {"slug", "unicode", "label",
 * "group"} objects in display order.
 */
public class EmojisLoader {
    private static final String ASSET = "emojis.json";

    @NonNull
    public static List<Emoji> loadAll(@Nullable Context context) {
        return load(context, null);
    }

    /** The emojis of one group (e.g. "Smileys & Emotion"); all emojis for a null group. */
    @NonNull
    public static List<Emoji> load(@Nullable Context context, @Nullable String groupName) {
        List<Emoji> emojis = new ArrayList<>();
        if (context == null) return emojis;
        try (InputStream in = context.getAssets().open(ASSET)) {
            String json = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            for (Map<String, Object> data : JSONUtil.mapListFromJson(json)) {
                if (groupName != null && !groupName.equalsIgnoreCase(ParsingUtil.safeGetStr(data, "group", ""))) continue;
                Emoji emoji = new Emoji();
                emoji.deserialize(data);
                emojis.add(emoji);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return emojis;
    }
}
