/*
 * Holds the state of a share form for one event and form type. At construction it loads the cached
 * email template title and body, then fetches the template from the server and reloads from the
 * cache on success. After every load, shouldUpdateEmailPreviewContent is set to true to signal
 * observers to copy the new title and body. email and eventName are plain fields the UI edits.
 * FormType converts between enum values and the strings used for requests and cache keys.
 */
package com.ixsaren.leaderboard.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.leaderboard.tasks.ShareIxsarenTask
import com.ixsaren.util.EventUtil
import com.ixsaren.util.ParsingUtil

class ShareIxsarenFormViewModel(val eventID: String,
                              val source: String,
                              val formType: FormType): ViewModel() {

    //region live data variables
    private val _shouldShowEmailPreview = MutableLiveData(false)
    val shouldShowEmailPreview: LiveData<Boolean> = _shouldShowEmailPreview

    /**
     * Set only to true in this class, once per load, including loads whose content is unchanged.
     */
    private val _shouldUpdateEmailPreviewContent = MutableLiveData(false)
    val shouldUpdateEmailPreviewContent: LiveData<Boolean> = _shouldUpdateEmailPreviewContent

    /**
     * Holds "error_msg" and "error_type", with null values replaced by empty strings.
     */
    private val _shareIxsarenTemplateErrorMap = MutableLiveData<Map<String, Any>>()
    val shareIxsarenTemplateErrorMap: LiveData<Map<String, Any>> = _shareIxsarenTemplateErrorMap

    private val _isSyncing = MutableLiveData(false)
    val isSyncing: LiveData<Boolean> = _isSyncing
    //endregion

    //region local variables
    var email = ""
    var eventName = ""
    var emailPreviewTitle = ""
    var emailPreviewBody = ""
    //endregion


    //region view model core functionalities
    enum class FormType {
        SHARE_IXSAREN,
        SHARE_IXSAREN_EXHIBITOR,
        SHARE_SHOWCASE;

        /**
         * These strings are sent to the server and used as cache keys, so changing one detaches
         * existing cached templates.
         */
        override fun toString(): String {
            return when (this) {
                SHARE_IXSAREN -> "share_ixsaren"
                SHARE_IXSAREN_EXHIBITOR -> "share_ixsaren_exhibitor"
                SHARE_SHOWCASE -> "share_showcase"
            }
        }

        companion object {
            /**
             * Any unrecognised string, including empty, falls back to SHARE_IXSAREN.
             */
            fun fromString(s: String): FormType {
                // Reverses toString for all three values; for example,
                // fromString("share_showcase") returns SHARE_SHOWCASE.
                return when (s) {
                    "share_ixsaren_exhibitor" -> SHARE_IXSAREN_EXHIBITOR
                    "share_showcase" -> SHARE_SHOWCASE
                    else -> SHARE_IXSAREN
                }
            }
        }
    }

    init {
        // Cached content is loaded first so the preview has text before the network request
        // finishes.
        loadLocalData()
        syncWithServer()

    }

    private fun loadLocalData() {
        val shareIxsarenTemplateMap = EventUtil.getShareIxsarenTemplateMap(eventID, formType.toString())
        emailPreviewTitle = ParsingUtil.safeGetStr(shareIxsarenTemplateMap, "title", "")
        // A cached map without "title" or "body" leaves the matching preview field empty.
        emailPreviewBody = ParsingUtil.safeGetStr(shareIxsarenTemplateMap, "body", "")
        _shouldUpdateEmailPreviewContent.value = true
    }

    private fun syncWithServer() {
        _isSyncing.value = true
        ShareIxsarenTask.getShareIxsarenTemplate(eventID, formType, object : ShareIxsarenTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                _isSyncing.value = false
                // The task stored the template before calling back, so reloading picks up the new
                // title and body.
                loadLocalData()
            }

            override fun onFailure(errorMsg: String?, errorType: String?, errorCode: String?, errorData: Map<String, Any>?) {
                _isSyncing.value = false
                // Only message and type are kept here; the error code and data from the task are
                // dropped.
                _shareIxsarenTemplateErrorMap.value = mutableMapOf(
                    Pair("error_msg", errorMsg ?: ""),
                    Pair("error_type", errorType ?: ""),
                )
            }
        })
    }
    //endregion


    //region public utility functions
    fun toggleShouldShowEmailPreview() {
        // A null value counts as false, so the first toggle shows the preview.
        _shouldShowEmailPreview.value = !(_shouldShowEmailPreview.value?: false)
    }
    //endregion
}
