// Stands in for the Kaltura API client's APIOkRequestsExecutor: runs built requests synchronously.
package com.kaltura.client;

import com.kaltura.client.utils.response.base.Response;

public class APIOkRequestsExecutor {
    private static final APIOkRequestsExecutor INSTANCE = new APIOkRequestsExecutor();

    public static APIOkRequestsExecutor getExecutor() {
        return INSTANCE;
    }

    public Response execute(RequestElement request) {
        return request.execute();
    }
}
