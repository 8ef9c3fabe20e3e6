/*
 * Copies, names, sizes and deletes files that come from content URIs, paths and URLs, and opens
 * Word documents in another app. getFilePathFromUri uses getFileNameFromUri to name a copy in the
 * external cache directory and returns its absolute path, which getFileSize and deleteFile can
 * later take. clearCachedFiles deletes the files in the app files directory that are named by the
 * keys of EventUtil's file map, then resets that map. Most helpers return an empty string or 0
 * instead of throwing.
 */
package com.ixsaren.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.R
import com.ixsaren.rest.IxsarenApiFileResponseHandler
import com.ixsaren.ixsaren_ui.utils.ToastUtil
import java.io.File
import java.io.FileOutputStream

object FilesUtil {

    enum class FileCategory {
        RESUME,
        FAIR_FILE,
        OTHER
    }

    fun getFileNameFromUri(context: Context, uri: Uri): String {
        var result = ""
        if (uri.scheme == "content") {
            val cursor = context.contentResolver.query(uri, null, null, null, null)
            cursor?.use {
                if (it.moveToFirst()) {
                    val index = it.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    // A provider without a DISPLAY_NAME column leaves the name empty here,
                    // so the path-segment fallback applies.
                    if (index >= 0) result = it.getString(index)
                }
            }
        }
        if (result.isEmpty()) {
            result = uri.lastPathSegment ?: ""
        }
        return result
    }

    fun getFilePathFromUri(context: Context, uriString: String): String {
        // An empty string means no file, and callers get an empty path back.
        if (uriString.isEmpty()) return ""

        val uri = Uri.parse(uriString)
        return try {
            val baseDir = context.externalCacheDir
            // File(...).name keeps only the last segment of the display name, so a name like
            // a/b/cv.pdf becomes cv.pdf.
            val file = File(baseDir, File(getFileNameFromUri(context, uri)).name)
            // When the cache directory exists, a name whose canonical parent is not that directory
            // (such as "..") yields an empty path and nothing is written.
            if (baseDir != null && file.canonicalFile.parentFile != baseDir.canonicalFile) return ""
            // An existing file of the same name is reused, and FileOutputStream then truncates it
            // before the copy.
            file.createNewFile()

            // If the resolver returns no input stream, the file stays empty and its path is still
            // returned.
            FileOutputStream(file).use { os ->
                context.contentResolver.openInputStream(uri)?.use { inputStream ->
                    inputStream.copyTo(os)
                }
                os.flush()
            }
            file.absolutePath
        } catch (iex: Exception) { "" }
    }

    fun deleteFile(filePath: String) {
        // Empty paths are ignored, and the result of delete is not checked.
        if (filePath.isEmpty()) return

        File(filePath).let {
            if (it.exists()) it.delete()
        }
    }

    /**
     * Returns 0 when the query yields no cursor or when reading it throws.
     */
    fun getFileSizeFromContentUri(context: Context, fileUri: Uri): Long {
        try {
            val returnCursor = context.contentResolver.query(
                fileUri, null, null, null, null
            ) ?: return 0

            return returnCursor.use {
                val sizeIndex = it.getColumnIndex(OpenableColumns.SIZE)
                // Reads only the first row; an empty cursor or missing SIZE column throws and returns
                // 0, and the cursor is closed either way.
                it.moveToFirst()
                it.getLong(sizeIndex)
            }
        } catch (iex: Exception) { return 0 }
    }

    fun getFileSize(filePath: String): Long {
        // File.length gives 0 for a path that does not exist.
        return File(filePath).length()
    }

    /**
     * Takes everything after the last dot, so report.docx gives docx and a path without a dot
     * gives an empty string.
     */
    fun getFileExtensionFromPath(filePath: String): String {
        val index = filePath.lastIndexOf('.')

        return when (index) {
            -1 -> ""
            else -> filePath.substring(index + 1)
        }
    }

    fun getFileNameFromUrl(
        url: String
    ): String {
        if (url.isNotEmpty()) {
            // The text after the last slash is kept only for .pdf, .doc or .docx names, so
            // .../img.png and a URL ending in a slash both become event_document.pdf, and an empty
            // URL gives an empty string.
            val fileName = url.split("/").last()
            return when {
                fileName.endsWith(".pdf") ||
                    fileName.endsWith(".docx") ||
                    fileName.endsWith(".doc") -> {
                    fileName
                }
                else -> {
                    "event_document.pdf"
                }
            }
        }
        return ""
    }

    fun getFileNameFromFileIdAndType(
        fileID: String,
        fileType: IxsarenApiFileResponseHandler.FileType
    ): String {
        // For ID 42 and a type string pdf this gives ixsaren_file_42.pdf.
        return "ixsaren_file_$fileID.${fileType.type}"
    }

    fun clearCachedFiles(context: Context?){
        // A null context returns here, before the map is reset.
        val filesDirectory = context?.filesDir ?: return
        for(fileName in EventUtil.getFileUrlsOrIDsMap().keys){
            try {
                File(filesDirectory, fileName).delete()
            } catch (ex: Exception) {
                // A failed delete is recorded and the loop moves on, so the map is still reset
                // after the loop.
                FirebaseCrashlytics.getInstance().recordException(ex)
            }
        }
        EventUtil.resetFileUrlsorIDsMap()
    }

    fun isDOCFile(url: String):Boolean{
        // The suffix check is case-sensitive, so FILE.DOCX is not matched.
        if (url.endsWith(".docx") || url.endsWith(".doc")) {
            return true
        }
        return false
    }

    fun viewDOCFileFromUri(context: Context?, uri: Uri) {
        if (context == null) {
            return
        }
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.setDataAndType(uri, "application/msword")
                // Lets the receiving app read a content URI it was not granted otherwise.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                context.startActivity(intent)
            } catch (e: Exception) {
                // Reached when no app can handle the intent or starting it throws.
                ToastUtil.showShortToast(context, R.string.S3_error_noAppForDocx)
            }
        }
    }
