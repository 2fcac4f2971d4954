package com.tencent.tencentmap.mapsdk.maps.internal;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the Tencent map SDK's download record (a renderer, not rebuilt): the URLs already
 * fetched, so that a tile is fetched once.
 */
public class DownloadRecorder {

    private final Set<String> downloaded = new HashSet<>();

    public synchronized boolean shouldDownload(String url) {
        return !downloaded.contains(url);
    }

    public synchronized void markDownloaded(String url) {
        downloaded.add(url);
    }
}
