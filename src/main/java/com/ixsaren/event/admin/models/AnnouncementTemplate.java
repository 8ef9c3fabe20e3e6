package com.ixsaren.event.admin.models;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixsaren.util.ParsingUtil;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * An announcement template offered by the server; its body may hold [placeholders] to fill in.
 */
public class AnnouncementTemplate {
    private static final Pattern PLACEHOLDER = Pattern.compile("\\[[^\\]]+]");

    private String title = "";
    private String subject = "";
    private String body = "";

    public void deserializeRequest(@Nullable Map<String, Object> obj) {
        if (obj == null) return;
        title = ParsingUtil.safeGetStr(obj, "title", "");
        subject = ParsingUtil.safeGetStr(obj, "subject", "");
        body = ParsingUtil.safeGetStr(obj, "body", "");
    }

    @NonNull public String getTitle() { return title; }
    @NonNull public String getSubject() { return subject; }
    @NonNull public String getBody() { return body; }

    /** Complete once none of the template's bracketed placeholders is left in the content. */
    public boolean isTemplateComplete(@NonNull String content) {
        Matcher m = PLACEHOLDER.matcher(body);
        while (m.find()) {
            if (content.contains(m.group())) return false;
        }
        return true;
    }

    public boolean isTemplateChanged(@NonNull String title, @NonNull String content) {
        return !title.equals(subject) || !content.equals(body);
    }
}
