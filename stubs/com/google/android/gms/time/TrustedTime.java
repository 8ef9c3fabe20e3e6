// Stands in for Play services time's TrustedTime: the client reads the device clock (there is no time server here).
package com.google.android.gms.time;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class TrustedTime {
    private TrustedTime() {
    }

    public static Task<TrustedTimeClient> createClient(Context context) {
        return Tasks.forResult(System::currentTimeMillis);
    }
}
