package com.applovin.impl.mediation

import fenladex.StickerImageLoader

/**
 * The image loader's callback: it carries the screen that receives the loaded image.
 */
class CallbackLambda(@JvmField val receiver: Any) : StickerImageLoader.ImageLoadCallback
