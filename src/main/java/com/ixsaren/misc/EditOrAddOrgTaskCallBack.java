/*
 * Single-method callback handing a response map back to its caller.
 */
package com.ixsaren.misc;

import java.util.Map;

public interface EditOrAddOrgTaskCallBack {
    void editOrAddOrgTaskCallBackFunc(Map<String, Object> jResponse);
}
