package com.ixsaren.util

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

object GooglePlayUtil {

    /**
     * Trigger Google Play In-App Review
     *
     */

    fun launchInAppReview(context: Context) {
        val manager = ReviewManagerFactory.create(context)
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { task ->
            if(task.isSuccessful) {
                val reviewInfo = task.result
                // The result of the review flow is ignored
                manager.launchReviewFlow(context as Activity, reviewInfo)
            }
        }
    }
}
