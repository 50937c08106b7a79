/*
 * Offers remote fonts to the shared downloader interface. The downloader owns the file box that
 * FontDownloadSubscriber reads through its fileBox field.
 */
package com.elvalia.fontslib.downloader.remote

import android.content.Context
import android.webkit.URLUtil

import com.elvalia.filebox.core.DirectoryKey
import com.elvalia.filebox.core.DirectoryType
import com.elvalia.filebox.core.FileBoxImpl
import com.elvalia.fontslib.downloader.FontDownloadResponse
import com.elvalia.fontslib.model.FontItem

import font.download.FontDownloader

import java.util.concurrent.TimeUnit

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class RemoteFontDownloader(context: Context) : FontDownloader {

    /**
     * The directory key passes seven days in milliseconds (604,800,000) and external storage to
     * the file box.
     */
    val fileBox: FileBoxImpl = FileBoxImpl(
        context,
        DirectoryKey(
            TimeUnit.DAYS.toMillis(7),
            DirectoryType.EXTERNAL
        )
    )

    override fun isSupported(fontItem: FontItem): Boolean {
        // Only http and https URIs are accepted, so local paths or other schemes go to other
        // downloaders.
        return URLUtil.isHttpsUrl(fontItem.fontUri) || URLUtil.isHttpUrl(fontItem.fontUri)
    }

    override fun download(fontItem: FontItem): Observable<FontDownloadResponse> {
        // observeOn moves delivery of every emitted response onto the io scheduler.
        return Observable.create(FontDownloadSubscriber(fontItem,this))
            .observeOn(Schedulers.io())
    }

}
