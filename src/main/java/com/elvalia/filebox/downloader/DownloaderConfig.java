/*
 * Value object holding the downloader's buffer size. The only constructor sets it to 1024, and
 * equality and hashing use that size alone, so any two instances compare equal and share one hash
 * code.
 */
package com.elvalia.filebox.downloader;

public final class DownloaderConfig {

    public final int bufferSize;

    public DownloaderConfig() {
        this.bufferSize = 1024;
    }

    @Override
    public final String toString() {
        return "DownloaderConfig(bufferSize=" + this.bufferSize + ")";
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) return true;
        if (!(other instanceof DownloaderConfig)) {
            return false;
        }
        DownloaderConfig downloaderConfig = (DownloaderConfig) other;
        return bufferSize == downloaderConfig.bufferSize;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.bufferSize);
    }
}
