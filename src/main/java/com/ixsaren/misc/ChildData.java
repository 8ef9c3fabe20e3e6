/*
 * Mutable child row under a GroupData, holding a ProfileUtil child type, a back-reference to its
 * parent group, icon and link URLs, and text lines.
 */
package com.ixsaren.misc;

import com.ixsaren.util.ProfileUtil;

import java.util.ArrayList;
import java.util.List;

public class ChildData {

    public ProfileUtil.ChildType type;
    public GroupData parentData;
    public String iconURL;
    public String linkURL;
    /**
     * The list is final and starts empty, so callers add to it rather than replace it.
     */
    public final List<String> texts = new ArrayList<>();

    public ChildData() {}

    public ChildData(ProfileUtil.ChildType type, GroupData parentData, String iconURL, String linkURL) {
        this();
        this.type = type;
        this.parentData = parentData;
        this.iconURL = iconURL;
        this.linkURL = linkURL;
    }

}
