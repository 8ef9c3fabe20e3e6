/*
 * Supplies the presenters list for one artifact of one event. The artifact is read from the local
 * ArtifactDAO, its presenters are turned into adapter items, and the result is published through
 * adapterItemsList. syncWithServer and removeStaff send requests through the network tasks and
 * report their outcomes as maps on getArtifactAPICallback and removeApiCallBack. Neither callback
 * rebuilds the list, so updated local data appears only after reload is called. mIsSyncing is
 * shared by both requests.
 */
package com.ixsaren.event.artifacts_center.presenter_view.view_models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.ixsaren.event.R
import com.ixsaren.event.artifacts_center.models.Artifact
import com.ixsaren.event.artifacts_center.models.ArtifactDAO
import com.ixsaren.event.artifacts_center.models.ArtifactPresenter
import com.ixsaren.event.artifacts_center.network.ArtifactDetailsTask
import com.ixsaren.event.artifacts_center.network.MyArtifactsTask
import com.ixsaren.event.artifacts_center.presenter_view.lists.ArtifactPresentersListAdapterItem

class ArtifactPresentersListViewModel(
    var eventID: String,
    var artifactID: String,
    private var artifactDAO: ArtifactDAO
) : ViewModel() {

    private val mAdapterItemsList  = MutableLiveData<List<ArtifactPresentersListAdapterItem>>()
    val mIsSyncing = MutableLiveData(false)
    private val mGetArtifactAPICallback = MutableLiveData<MutableMap<String, Any?>>()
    private val mRemoveApiCallback = MutableLiveData<MutableMap<String, Any?>>()

    val adapterItemsList: LiveData<List<ArtifactPresentersListAdapterItem>> get() = mAdapterItemsList
    val isSyncing: LiveData<Boolean> get() = mIsSyncing
    val removeApiCallBack: LiveData<MutableMap<String, Any?>> get() = mRemoveApiCallback
    val getArtifactAPICallback: MutableLiveData<MutableMap<String, Any?>> get() = mGetArtifactAPICallback

    var artifact: Artifact = Artifact()
    private var staffsList: List<ArtifactPresenter> = ArrayList()
    val mItems: ArrayList<ArtifactPresentersListAdapterItem> = ArrayList()

    /**
     * Items are built from local data right away, while the server request is still pending; its
     * result arrives later through getArtifactAPICallback.
     */
    fun initialize() {
        loadFromLocal()
        syncWithServer()
        buildAdapterItems()
    }

    fun reload() {
        loadFromLocal()
        buildAdapterItems()
    }

    private fun loadFromLocal() {
        // A missing record becomes a new Artifact, so later steps still have an object to read
        // presenters from.
        artifact = artifactDAO.getArtifact(artifactID, eventID)?: Artifact()
        staffsList = artifact.presenters
    }

    fun syncWithServer() {
        // Only one request runs at a time, because removeStaff raises the same flag. A sync asked
        // for while either request is pending returns without sending anything.
        if (mIsSyncing.value == true) {
            return
        }
        mIsSyncing.value = true
        val callbackMap: MutableMap<String, Any?> = HashMap()
        ArtifactDetailsTask.getArtifactDetails(eventID, artifactID, object : ArtifactDetailsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                mIsSyncing.value = false
                callbackMap["succeed"] = true
                mGetArtifactAPICallback.value = callbackMap

            }

            override fun onFailure(errorMsg: String?, errorType: String?) {
                mIsSyncing.value = false
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                mGetArtifactAPICallback.value = callbackMap
            }
        })
    }

    /**
     * Produces a header item followed by one item per presenter. For two presenters the list has
     * three items, and only the first presenter's item gets true as its last argument. With no
     * presenters an empty list is published.
     */
    private fun buildAdapterItems() {
        mItems.clear()

        if (staffsList.isNotEmpty()) {
            mItems.add(
                    ArtifactPresentersListAdapterItem(
                            R.string.generic_presenters
                    )
            )
            for ((cnt, presenter) in staffsList.withIndex()) {
                mItems.add(
                        ArtifactPresentersListAdapterItem(
                                presenter,
                                ArtifactPresentersListAdapterItem.Type.Staff,
                                cnt == 0
                        )
                )

            }
        }
        mAdapterItemsList.value = mItems
    }

    /**
     * True once buildAdapterItems has added the header, which happens only when the artifact has
     * at least one presenter.
     */
    val isDataAvailable: Boolean
        get() {
            return mItems.isNotEmpty()
        }

    /**
     * Does nothing without an event ID or a presenter ID. Otherwise it raises mIsSyncing, asks
     * MyArtifactsTask to remove the presenter and posts the outcome without touching the list.
     */
    fun removeStaff(pid: String) {
        if (eventID.isEmpty()) {
            return
        }

        if (pid.isEmpty()) {
            return
        }

        mIsSyncing.value = true

        val callbackMap: MutableMap<String, Any?> = HashMap()
        MyArtifactsTask.removeArtifactPresenter(eventID, pid, artifactID, object : MyArtifactsTask.Callback {
            override fun onSuccess(response: MutableMap<String, Any>) {
                mIsSyncing.value = false
                callbackMap["succeed"] = true
                mRemoveApiCallback.value = callbackMap
            }

            // This failure map carries only the message and type, with no error map.
            override fun onFailure(errorMsg: String?, errorType: String?, errorMap: Map<String, Any>?) {
                mIsSyncing.value = false
                callbackMap["succeed"] = false
                callbackMap["errorMsg"] = errorMsg ?: ""
                callbackMap["errorType"] = errorType ?: ""
                mRemoveApiCallback.value = callbackMap
            }
        })
    }

}
