/*
 * Receives the misc data map on success, or null when the request failed.
 */
package com.ixsaren.misc;

import androidx.annotation.Nullable;

import java.util.Map;

public interface EventMiscInfoTaskCallBack {
    void eventMiscInfoTaskCallBackFunc(@Nullable Map<String, Object> jResponse);
}
