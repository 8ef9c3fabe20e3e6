/*
 * Callback type that receives the result map of a profile-detail fetch.
 */
package com.ixsaren.me_tab.tasks;

import java.util.Map;

 public interface FetchMyProfileDetailTaskCallBack {
    void fetchMyProfileDetailTaskCallBackFunc(Map<String, Object> resultMap);
 }
