/*
 * Bundles a call factory with the downloader's config. The OkHttp factory is stored under its
 * SingleCallFactory type.
 */
package com.elvalia.filebox.downloader;

import app.model.link.SingleCallFactory;
import network.OkHttpSingleFactory;

public final class DownloadSession {

    public final SingleCallFactory source;
    public final DownloaderConfig config;

    public DownloadSession(final OkHttpSingleFactory source, final DownloaderConfig config) {
        this.source = source;
        this.config = config;
    }
}
