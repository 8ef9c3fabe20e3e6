/*
 * Mutable group row with a ProfileUtil group type, a title, the ChildData rows it owns, and a
 * no-data flag that starts false.
 */
package com.ixsaren.misc;

import com.ixsaren.util.ProfileUtil;

import java.util.ArrayList;
import java.util.List;

public class GroupData {

    public ProfileUtil.GroupType type;
    public String title;

    public boolean noActualData;

    /**
     * Final list; children are added to it, never replaced.
     */
    public final List<ChildData> children = new ArrayList<>();

    public GroupData() {
        this.noActualData = false;
    }

    public void setNoActualDataFlag(boolean onOff) {
        this.noActualData = onOff;
    }
}
