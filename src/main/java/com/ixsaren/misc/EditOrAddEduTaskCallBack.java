/*
 * Single-method callback receiving a response map from its task.
 */
package com.ixsaren.misc;

import java.util.Map;

public interface EditOrAddEduTaskCallBack {
    void editOrAddEduTaskCallBackFunc(Map<String, Object> jResponse);
}
