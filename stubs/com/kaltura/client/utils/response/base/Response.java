// Stands in for the Kaltura API client's Response: a request's result, or its error.
package com.kaltura.client.utils.response.base;

import com.kaltura.client.types.APIException;

public class Response {
    public final Object results;
    public final APIException error;

    public Response(Object results, APIException error) {
        this.results = results;
        this.error = error;
    }
}
