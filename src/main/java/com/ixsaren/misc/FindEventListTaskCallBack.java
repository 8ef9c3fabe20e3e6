/*
 * Receives parsed event-list results, or null after a network failure.
 */
package com.ixsaren.misc;

import androidx.annotation.Nullable;

import java.util.Map;

public interface FindEventListTaskCallBack {
    void findEventListTaskCallBackFunc(@Nullable Map<String, Object> result);
}
