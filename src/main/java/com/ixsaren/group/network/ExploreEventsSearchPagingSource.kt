package com.ixsaren.group.network

import android.app.Application
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.R
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.group.exceptions.ExploreEventsGenericException
import com.ixsaren.group.exceptions.ExploreEventsSearchException
import com.ixsaren.group.models.Event
import com.ixsaren.group.models.ExploreEventsPagingMetadata
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.NetworkUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PagingSource implementation for the Explore Events search API.
 *
 * @param applicationContext application context.
 * @param searchQuery the user's search string.
 * @param onMetadataReceived the callback to notify when the PagingSource has received the event metadata.
 */
class ExploreEventsSearchPagingSource(
    private val applicationContext: Application,
    private val searchQuery: String,
    private val onMetadataReceived: (ExploreEventsPagingMetadata) -> Unit
): PagingSource<String, Event>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Event> = withContext(Dispatchers.IO) {
        try {
            // Queries shorter than four characters fail without any network call, and the error
            // message shows the minimum length.
            if (searchQuery.length < MIN_NUM_CHARACTERS_FOR_SEARCH) {
                return@withContext onFailure(
                    ExploreEventsSearchException(
                        msg = applicationContext.getString(R.string.exploreEvents_search_minimumCharacters, MIN_NUM_CHARACTERS_FOR_SEARCH)
                    )
                )
            }

            val service = RetrofitService.getInterface()
            val call = service.getExploreEventsSearch(
                searchQuery,
                RetrofitService.composeRequestParams()
            )
            // Blocking call; safe here only because load switched to Dispatchers.IO above.
            val response = call.execute()
            val map = IxsarenApiResponseHandler.parseResponse(response)

            val resultIsSuccess = ParsingUtil.safeGetStr(map, "result", "") == "success"
            return@withContext if (map != null && resultIsSuccess) {
                val events = ParsingUtil.safeGetArrayMap(map, "list", listOf())
                    .map { eventMap -> Event().apply { deserializeRequest(eventMap) } }

                // A successful response with no events is still reported as an error, so the UI
                // can show the server's "msg" as an empty-result state.
                if (events.isNotEmpty())
                    onSuccess(events)
                else
                    // error is due to empty response
                    onFailure(
                        ExploreEventsSearchException(
                            ParsingUtil.safeGetStr(map, "msg", "")
                        )
                    )
            } else
                onFailure(
                    ExploreEventsGenericException(
                        ParsingUtil.safeGetStr(map, "msg", "")
                    )
                )
        } catch (e: Exception) {
            // log non-network issues
            if (NetworkUtil.hasNetworkAccess(IxsarenApplication.getAppContext())) {
                // Exceptions are sent to Crashlytics only while the device has network access, so
                // offline failures are not logged.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
            return@withContext onFailure(ExploreEventsGenericException())
        }
    }

    /**
     * Returns the loaded events and passes event counts into the callback.
     *
     * @param events the loaded events.
     * @return a successful load result containing an [Event] list.
     */
    private fun onSuccess(events: List<Event>): LoadResult<String, Event> {
        // Updates the event counts
        onMetadataReceived.invoke(
            ExploreEventsPagingMetadata(
                upcomingEventsCount = events.count { event -> event.section === Event.Section.UPCOMING },
                pastEventsCount = events.count { event -> event.section === Event.Section.PAST }
            )
        )
        // The whole result arrives in one page: both keys are null, so no further pages load.
        return LoadResult.Page(events, null, null)
    }

    /**
     * @return an error load result containing the given [exception].
     */
    private fun onFailure(exception: Exception): LoadResult<String, Event> {
        return LoadResult.Error(exception)
    }

    /**
     * A null refresh key means every refresh starts over from the single page.
     */
    override fun getRefreshKey(state: PagingState<String, Event>): String? = null

    companion object {
        private const val MIN_NUM_CHARACTERS_FOR_SEARCH = 4
    }
}
