package com.ixsaren.event.document.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.pdf.PdfRenderer
import android.util.DisplayMetrics
import android.view.View
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.R

import kotlin.math.max

object PDFUtil {
    // Retry interval in OpenPDFPage
    private const val OPEN_PDF_RETRY_INTERVAL: Long = 100
    private const val OPEN_PAGE_MAX_RETRIES: Int = 20
    // When rendering the pdf doc file into Bitmap, how much do we want to
    // increase the size of the bitmap.
    private const val PDF_BITMAP_MULTIPLIER: Double = 2.5
    private const val PDF_DIMENSION_MAX: Int = 1000

    // This function will open the page at pageIndex if it's possible, retrying
    // every OPEN_PDF_RETRY_INTERVAL ms. If opening page failed for more than
    // OPEN_PAGE_MAX_RETRIES retries, we will return null.
    private fun openPDFPage(pdfRenderer: PdfRenderer,
                            pageIndex: Int,
                            numOfRetries: Int = 0): PdfRenderer.Page? {
        // With the default start of 0, up to 21 attempts are made, about two seconds of sleeping
        // in total before giving up.
        if (numOfRetries > OPEN_PAGE_MAX_RETRIES) {
            return null
        }

        try {
            return pdfRenderer.openPage(pageIndex)
        }
        catch (e: Exception) {
            // Sleeps the calling thread, so this must run off the main thread, as renderPDF's
            // worker thread does.
            Thread.sleep(OPEN_PDF_RETRY_INTERVAL)
            return openPDFPage(pdfRenderer, pageIndex, numOfRetries + 1)
        }
    }

    // Removes the loading cover and progress bar on the UI thread.
    private fun hideLoading(activity: Activity, imageView: ImageView, progressBar: View) {
        activity.runOnUiThread {
            progressBar.visibility = View.GONE
            imageView.foreground = null
        }
    }

    /**
     * Function that actually renders and displays the pdf to the user
     * @param activity Activity where this is called from
     * @param pdfRenderer PdfRenderer of pdf to be displayed
     * @param pageIndex Page number of PDF to be rendered
     * @param imageView ImageView to display PDF page
     * @param progressBar ProgressBar used to show loading status
     */
    fun renderPDF(activity: Activity,
                  pdfRenderer: PdfRenderer,
                  pageIndex: Int,
                  imageView: ImageView,
                  progressBar: View) {
        try {
            // Out-of-range indexes do nothing, leaving the image view and progress bar unchanged;
            // pageCount can throw once the renderer is closed.
            if (pageIndex < 0 || pageIndex >= pdfRenderer.pageCount) {
                return
            }
        }
        catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
            return
        }


        // This is a common display pattern: foreground is visible while
        // background is loaded / processed.
        imageView.foreground = ColorDrawable(
                activity.resources.getColor(R.color.white, null))
        progressBar.visibility = View.VISIBLE

        Thread {
            try {
                // Blocking IO to obtain pages from pdfRenderer.
                val page = openPDFPage(pdfRenderer, pageIndex) ?: run {
                    hideLoading(activity, imageView, progressBar)
                    return@Thread
                }

                // Each side is at least PDF_DIMENSION_MAX; a 400x600 page gives 1000x1500, a
                // 612x792 page gives 1530x1980.
                val bitmap: Bitmap
                try {
                bitmap =
                        Bitmap.createBitmap(
                                // It's ok if we don't have enough pixels in display
                                // and resize it accordingly.
                                max((page.width * PDF_BITMAP_MULTIPLIER).toInt(),
                                        PDF_DIMENSION_MAX),
                                max((page.height * PDF_BITMAP_MULTIPLIER).toInt(),
                                        PDF_DIMENSION_MAX),
                                Bitmap.Config.ARGB_8888
                        )
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
                } finally {
                // Closing the page before the UI update frees the renderer for the next openPage
                // call.
                page.close()
                }

                // UI update.
                activity.runOnUiThread {
                    // Glide.with rejects a destroyed activity, so the update is dropped once the
                    // activity is gone.
                    if (activity.isDestroyed) {
                        return@runOnUiThread
                    }

                    val display: DisplayMetrics =
                            activity.resources.displayMetrics
                    val displayWidth = display.widthPixels
                    val displayHeight = display.heightPixels

                    Glide.with(activity as Context)
                            .load(bitmap)
                            .into(imageView)
                    // The second request into the same view replaces the first, scaling the bitmap
                    // to fit the screen size.
                    Glide.with(activity as Context)
                            .load(bitmap)
                            .override(displayWidth, displayHeight)
                            .fitCenter()
                            .into(imageView)


                    // Removed only after the image has been requested, so the page never shows
                    // half-loaded. Already on the UI thread, hideLoading runs this at once.
                    hideLoading(activity, imageView, progressBar)

                }
            }
            catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                hideLoading(activity, imageView, progressBar)
            }
        }.start()
    }

}
