/*
 * Loads one event's outreach example images in the background and publishes them as adapter items:
 * a header first, then one item per image. Construction triggers a reload. Each reload fetches on
 * an IO coroutine, stores the images on the main thread, then builds and posts the item list on
 * the main thread.
 */
package com.ixsaren.event.expo.view_models

import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixsaren.event.expo.lists.OutreachCampaignExampleImagesAdapterItem
import com.ixsaren.event.expo.models.OutreachCampaignExampleImage
import com.ixsaren.util.EventUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OutreachCampaignExampleImagesViewModel(val eventId: String) : ViewModel() {

    private val _adapterItems          = MutableLiveData<List<OutreachCampaignExampleImagesAdapterItem>>()
    val adapterItems: LiveData<List<OutreachCampaignExampleImagesAdapterItem>> = _adapterItems

    /**
     * Written and read only on the main thread. It stays empty until the first fetch completes.
     */
    private var images                 : List<OutreachCampaignExampleImage> = emptyList()

    init {
        // Starting the load here means observers get items without calling reload themselves.
        reloadDataAndAdapterItems()
    }

    fun reloadDataAndAdapterItems() {
        // Tied to viewModelScope, so an unfinished load is cancelled when the ViewModel is
        // cleared.
        viewModelScope.launch(Dispatchers.IO) {
            loadLocalData()
            // Runs after loadLocalData has finished assigning images, so the list reflects the
            // fresh fetch.
            withContext(Dispatchers.Main) {
                buildAdapterItems()
            }
        }
    }

    //region LOADERS
    //==============================================================================================

    private suspend fun loadLocalData() {
        // The fetch runs on the caller's dispatcher, which is IO when called from
        // reloadDataAndAdapterItems.
        val images = EventUtil.getExhibitorOutreachExampleImages(eventId)
        withContext(Dispatchers.Main) {
            this@OutreachCampaignExampleImagesViewModel.images = images
        }
    }

    //==============================================================================================
    //endregion

    //region BUILDERS
    //==============================================================================================

    @MainThread
    private fun buildAdapterItems() {
        val items: MutableList<OutreachCampaignExampleImagesAdapterItem> = mutableListOf()

        // The header always comes first. With no images the list holds only the header, and three
        // images give four items.
        items.add(OutreachCampaignExampleImagesAdapterItem(OutreachCampaignExampleImagesAdapterItem.Type.HEADER))

        for (image in images) {
            items.add(OutreachCampaignExampleImagesAdapterItem(image))
        }

        // Assigning value directly needs the main thread, hence @MainThread.
        _adapterItems.value = items
    }

    //==============================================================================================
    //endregion
}
