/*
 * Single-method callback receiving a response map and a modification time string.
 */
package com.ixsaren.misc;

import java.util.Map;

public interface EditCardInfoAllTaskCallBack {
    void editCardInfoAllTaskCallBackFunc(Map<String, Object> jResponse, String timeModified);
}
