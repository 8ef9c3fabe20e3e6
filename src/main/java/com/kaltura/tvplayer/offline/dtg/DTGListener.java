/*
 * Gives download-state listeners empty handlers for the metadata and track-availability events, so
 * subclasses need to implement only the remaining callbacks.
 */
package com.kaltura.tvplayer.offline.dtg;

import com.kaltura.dtg.DownloadItem;
import com.kaltura.dtg.DownloadStateListener;

abstract class DTGListener implements DownloadStateListener {

    @Override
    public void onDownloadMetadata(DownloadItem item, Exception error) {
    }

    @Override
    public void onTracksAvailable(DownloadItem item, DownloadItem.TrackSelector trackSelector) {
    }
}
