/*
 * Builds an ImageSharingCoachmarkViewModel for ViewModelProvider from the share, session and
 * display values captured at construction, and adds three DAO singletons. The DAOs are looked up
 * inside create, so they are fetched when each view model is made, not when the factory is built.
 */
package com.ixsaren.view_models

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.ixsaren.agenda.models.database.SessionInteractionsDAO
import com.ixsaren.agenda.models.database.SessionsDAO
import com.ixsaren.model.db.EventDetailDAO

class ImageSharingCoachmarkViewModelFactory(
    private val applicationContext: Application,
    private val type: ImageSharingCoachmarkViewModel.Type,
    private val shareUrlsList: List<String>,
    private val framesList: List<String>,
    private val shareText: String,
    private val eventID: String,
    private val sessionID: String,
    private val slideID: String,
    private val photoRank: Int,
    private val numOfStampsCollected: Int,
    private val shouldShowMarketingBanners: Boolean,
    private val isFromBtnClick: Boolean,
    private val source: String,
) : ViewModelProvider.Factory {
    /**
     * modelClass is never checked, so an ImageSharingCoachmarkViewModel is returned whatever class
     * is requested. The suppression covers the unchecked cast to T, and asking for any other class
     * gives the caller an object of the wrong type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        val eventDetailDAO = EventDetailDAO.getInstance()
        val sessionsDAO = SessionsDAO.getInstance()
        val sessionInteractionsDAO = SessionInteractionsDAO.getInstance()
        return ImageSharingCoachmarkViewModel(
            applicationContext,
            type,
            shareUrlsList,
            framesList,
            shareText,
            eventID,
            sessionID,
            slideID,
            photoRank,
            numOfStampsCollected,
            shouldShowMarketingBanners,
            isFromBtnClick,
            source,
            eventDetailDAO,
            sessionsDAO,
            sessionInteractionsDAO,
        ) as T
    }
}
