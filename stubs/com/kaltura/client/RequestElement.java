// Stands in for the Kaltura API client's request element: a built request that an executor runs.
package com.kaltura.client;

import com.kaltura.client.utils.response.base.Response;

public interface RequestElement {
    Response execute();
}
