/*
 * Sticker variant that carries only a mutable remote image URL.
 */
package com.elvalia.stickerlibdata.data.remote.model

import com.elvalia.stickerlibdata.data.Sticker

data class RemoteSticker(var stickerUrl: String) : Sticker()
