package com.elvalia.stickerlibdata.data

/**
 * Base of the keyboard's stickers: bundled (AssetSticker), stored (LocalSticker) and served
 * (RemoteSticker).
 */
abstract class Sticker
