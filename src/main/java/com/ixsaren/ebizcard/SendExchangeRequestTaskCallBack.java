package com.ixsaren.ebizcard;

import java.util.Map;

/**
 * Call back for sending exchange request.
 *
 */

public interface SendExchangeRequestTaskCallBack {
    void SendExchangeRequestTaskCallBackFunc(Map<String, Object> resultCheckObj);
}
