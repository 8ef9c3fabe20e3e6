package com.ixsaren.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.ixsaren.misc.SyncOfflineDataTask

/**
 * Replays the requests stored while offline once a network connection is available.
 */
class OfflineSyncWorker(context: Context, params: WorkerParameters) : Worker(context, params) {
    override fun doWork(): Result {
        SyncOfflineDataTask.syncOfflineData()
        return Result.success()
    }
}
