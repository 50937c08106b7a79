package com.elvalia.filebox.core

/**
 * Resolved data for url.
 *
 * @property fileName name part of url.
 * @property fileExtension extension for url.
 * @property originalUrl original url address for downloading.
 */
data class ResolvedUrlData(
    val fileName: String,
    val encodedFileName: String,
    val fileExtension: FileExtension,
    val originalUrl: String
)
