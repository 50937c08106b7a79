package com.elvalia.adlib.formats.banner

import com.google.android.gms.ads.AdListener

/**
 * No-op listener set on an AdView before destroy(), so late callbacks don't reach the view.
 */
internal class EmptyAdListener : AdListener()
