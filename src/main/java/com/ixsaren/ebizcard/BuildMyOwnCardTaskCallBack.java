package com.ixsaren.ebizcard;

import java.util.Map;

/** Call back for building or editing my own card; result is the server response, or null on failure. */
public interface BuildMyOwnCardTaskCallBack {
    void BuildMyOwnCardTaskCallBackFunc(Map<String, Object> result);
}
