/*
 * Holds only a private log tag constant and no methods.
 */
package com.ixsaren.message.util;

public class MessageSettingUtil {
    private final static String TAG = "MessageSettingUtil";
}
