/*
 * An asset sticker that pairs an id, empty by default, with a drawable resource.
 */
package com.elvalia.stickerlibdata.data.asset.model

import com.elvalia.stickerlibdata.data.Sticker

data class AssetSticker(val id: String = "", val drawableRes: Int) : Sticker()
