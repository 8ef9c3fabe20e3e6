// Stands in for the Kaltura API client's APIException: the error of a failed request.
package com.kaltura.client.types;

public class APIException extends Exception {
    public APIException(String message) {
        super(message);
    }
}
