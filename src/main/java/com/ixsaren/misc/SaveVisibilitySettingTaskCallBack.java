/*
 * Callback receiving a visibility-save result map and the searched keyword.
 */
package com.ixsaren.misc;

import java.util.Map;

public interface SaveVisibilitySettingTaskCallBack {
    public void saveVisibilitySettingTaskCallBackFunc(Map<String, Object> results, String searched_keyword);
}
