package com.elvalia.filebox.core

/**
 * File extension info.
 *
 * @property extension extension text. i.e .png, .jpeg, .mp4, etc.
 */
data class FileExtension(
    val extension: String
)
