/*
 * Callback receiving a remove-card result map, a total count and the card ID.
 */
package com.ixsaren.bzcard;

import java.util.Map;

public interface RemoveCardTaskCallBack {
    void removeCardTaskCallBackFunc(Map<String, Object> returnMap, int totalNum, String cardID);
}
