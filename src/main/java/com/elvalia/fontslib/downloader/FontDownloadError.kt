/*
 * A Throwable whose message joins a numeric error code and custom text.
 */
package com.elvalia.fontslib.downloader

class FontDownloadError(theErrorCode: Int, customMessage: String) :
    Throwable("Error loading font: $theErrorCode : $customMessage")
