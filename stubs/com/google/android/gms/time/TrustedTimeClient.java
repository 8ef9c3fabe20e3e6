// Stands in for Play services time's TrustedTimeClient: the current time in Unix epoch milliseconds.
package com.google.android.gms.time;

public interface TrustedTimeClient {
    Long computeCurrentUnixEpochMillis();
}
