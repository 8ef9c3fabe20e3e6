package com.ixsaren.util

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

object QRCodeUtil {
    private const val QR_CODE_SIZE = 512

    /**
     * Encodes the text as a QR code bitmap; null when it can't be encoded.
     */
    @JvmStatic
    fun generateQRCodeBMP(text: String?): Bitmap? = try {
        if (text.isNullOrEmpty()) null
        else BarcodeEncoder().encodeBitmap(text, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE)
    } catch (e: Exception) { null }
}
