package com.ixsaren.util

import android.os.Bundle
import android.os.Parcel

/** A util class to handle [Bundle] */
object BundleUtil {
    /**
     * The parcel size is compared in bytes, so this is 512000 bytes.
     */
    private const val BUNDLE_LIMIT_SIZE = 500 * 1024 //500KB

    /**
     * Failure check by checking the size of bundle.
     * A transaction that contains too much data results in a TransactionTooLargeException.
     * Rather than checking for a specific size that might not work in all cases, you should use your best judgment.
     */
    fun doesBundleExceedMaxSize(bundle: Bundle): Boolean {
        // The parcel comes from a shared pool and is recycled right after measuring; the bundle is
        // serialized once just to get its size.
        val parcel = Parcel.obtain()
        parcel.writeBundle(bundle)
        val size = parcel.dataSize()
        parcel.recycle()
        return size > BUNDLE_LIMIT_SIZE
    }
}
