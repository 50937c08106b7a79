package com.elvalia.filebox.core

/**
 * File request that has url.
 *
 * @property url url address.
 */
data class FileBoxRequest(
    val url: String
)
