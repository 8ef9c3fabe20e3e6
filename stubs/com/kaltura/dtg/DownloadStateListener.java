// Stands in for Kaltura dtg's DownloadStateListener: the download callbacks the app's DTGListener implements.
package com.kaltura.dtg;

public interface DownloadStateListener {
    void onDownloadMetadata(DownloadItem item, Exception error);

    void onTracksAvailable(DownloadItem item, DownloadItem.TrackSelector trackSelector);
}
