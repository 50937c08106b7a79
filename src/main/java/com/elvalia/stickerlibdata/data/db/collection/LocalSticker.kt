/*
 * A sticker with its remote URL and local file path, both defaulting to empty.
 */
package com.elvalia.stickerlibdata.data.db.collection

import com.elvalia.stickerlibdata.data.Sticker

data class LocalSticker(
    var stickerUrl: String = "",
    var filePath: String? = ""
) : Sticker()
