/*
 * Creates SelectPhotoFramesViewModel instances with constructor arguments, which the default
 * ViewModelProvider factory can't supply. The factory holds the context, event, entry point,
 * profile image, selected frame, type and FileCache it is given, and hands the same values to each
 * view model it creates.
 */
package com.ixsaren.event.profile.view_models

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.ixsaren.event.profile.activities.SelectPhotoFramesActivity
import com.ixsaren.model.FileCache

class SelectPhotoFramesViewModelFactory constructor(private val mContext: Context,
                                                    private val mEventID: String,
                                                    private val mEntryPoint: SelectPhotoFramesActivity.EntryPoint,
                                                    private val mProfileImageUrl: String,
                                                    private val imageFileID: String,
                                                    private val mSelectedFrameID: String,
                                                    private val mSelectedFrameUrl: String,
                                                    private val mType: SelectPhotoFramesViewModel.Type,
                                                    private val mFileCache: FileCache) :
    ViewModelProvider.Factory {
    /**
     * modelClass is not checked, and the result is cast to T without a check, so this factory must
     * only be asked for SelectPhotoFramesViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (SelectPhotoFramesViewModel(
            mContext,
            mEventID,
            mEntryPoint,
            mProfileImageUrl,
            imageFileID,
            mSelectedFrameID,
            mSelectedFrameUrl,
            mType,
            mFileCache
        ) as T)
    }
}
