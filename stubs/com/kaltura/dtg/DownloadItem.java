// Stands in for Kaltura dtg's DownloadItem: an offline download and its track selector.
package com.kaltura.dtg;

public interface DownloadItem {
    interface TrackSelector {
    }
}
