package com.ixsaren.message.util;

/**
 * What an XMPP background task hands back: its result, or the exception that stopped it.
 */
public class AsyncTaskResult<T> {
    private final T mResult;
    private final Exception mError;

    public AsyncTaskResult(T result) {
        mResult = result;
        mError = null;
    }

    public AsyncTaskResult(Exception error) {
        mResult = null;
        mError = error;
    }
}
