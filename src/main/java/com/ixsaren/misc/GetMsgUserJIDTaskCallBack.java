/*
 * Receives the JID lookup response map, or null if the lookup threw.
 */
package com.ixsaren.misc;

import java.util.Map;

public interface GetMsgUserJIDTaskCallBack {
    void getMsgUserJIDTaskCallBackFunc(Map<String, Object> jResponse);
}
