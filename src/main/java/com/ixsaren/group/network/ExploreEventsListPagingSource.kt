package com.ixsaren.group.network

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.ixsaren.event.IxsarenApplication
import com.ixsaren.group.exceptions.ExploreEventsGenericException
import com.ixsaren.group.models.Event
import com.ixsaren.group.models.ExploreEventsPagingMetadata
import com.ixsaren.rest.RetrofitService
import com.ixsaren.rest.IxsarenApiResponseHandler
import com.ixsaren.util.EventUtil
import com.ixsaren.util.NetworkUtil
import com.ixsaren.util.ParsingUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * PagingSource implementation for the Explore Events List API.
 *
 * @property onMetadataReceived the callback to notify when the PagingSource has received the event metadata.
 */
class ExploreEventsListPagingSource(
    private val onMetadataReceived: (ExploreEventsPagingMetadata) -> Unit
): PagingSource<String, Event>() {
    override suspend fun load(params: LoadParams<String>): LoadResult<String, Event> = withContext(Dispatchers.IO) {
        try {
            // The stored timestamp from the previous successful response is sent so the server can
            // judge what has changed since then.
            val lastCalledEventsListAPITs = EventUtil.getLastCalledEventsListAPITs()
            val cursor = params.key

            val service = RetrofitService.getInterface()
            val call = service.getExploreEventsList(
                lastCalledEventsListAPITs.toString(),
                cursor,
                RetrofitService.composeRequestParams()
            )
            // Blocking call; safe here only because load switched to Dispatchers.IO above.
            val response = call.execute()
            val map = IxsarenApiResponseHandler.parseResponse(response)

            val resultIsSuccess = ParsingUtil.safeGetStr(map, "result", "") == "success"
            // A null map or any result other than "success" becomes an error page carrying the
            // server's "msg", or an empty message when it is absent.
            return@withContext if (map != null && resultIsSuccess)
                onSuccess(map)
            else
                onFailure(ExploreEventsGenericException(
                    ParsingUtil.safeGetStr(map, "msg", "")
                ))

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
     * Parses the response map and returns a page result.
     *
     * @param response response map from making a call to the events list API.
     * @return a page result, or an invalid load result when the list needs to be refreshed.
     */
    private fun onSuccess(response: Map<String, Any>): LoadResult<String, Event> {
        // The timestamp is parsed before either refresh check so that it is stored on both the
        // invalidate path and the normal path.
        val lastCalledTs = ParsingUtil.stringToLong(
            ParsingUtil.safeGetStr(response, "last_called", "")
        )

        // A refresh of the events list API has been requested
        if (EventUtil.getShouldRefreshEventsListApi()) {
            // Update the timestamp so next time, use that timestamp to get the most updated data from server
            EventUtil.setLastCalledEventsListAPITs(lastCalledTs)
            // Returning Invalid makes Paging discard this source and build a new one, which then
            // sends the timestamp just stored.
            return LoadResult.Invalid()
        }
        EventUtil.setLastCalledEventsListAPITs(lastCalledTs)

        // The server asks for a refresh
        if (ParsingUtil.stringToBool(
                ParsingUtil.safeGetStr(response, "need_refresh", "no")
        )) {
            // The timestamp is already saved at this point, so the reload that follows the
            // server's refresh request sends the new value.
            return LoadResult.Invalid()
        }

        // Pass event metadata to the callback
        onMetadataReceived.invoke(
            ExploreEventsPagingMetadata(
                upcomingEventsCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "count_upcoming", "")),
                pastEventsCount = ParsingUtil.stringToInt(ParsingUtil.safeGetStr(response, "count_past", ""))
            )
        )

        // Pagination
        val nextPageCursor = ParsingUtil.safeGetStr(response, "next_page", "").ifEmpty { null }

        // Record events
        val events = ParsingUtil.safeGetArrayMap(response, "list", listOf())
        // Only forward paging is supported; an empty or missing "next_page" gives a null nextKey,
        // which ends loading.
        return LoadResult.Page(
            data = events.map { eventResponse -> Event().apply { deserializeRequest(eventResponse) } },
            prevKey = null,
            nextKey = nextPageCursor
        )
    }

    private fun onFailure(exception: Exception): LoadResult<String, Event> {
        return LoadResult.Error(exception)
    }
    /**
     * A null refresh key means every refresh restarts from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, Event>): String? = null
}
