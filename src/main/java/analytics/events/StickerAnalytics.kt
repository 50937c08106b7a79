/*
 * Sends a sticker category tap to EventBox as a "sticker_category_clicked" event whose only
 * parameter maps "item_id" to the category name.
 */
package analytics.events

import net.elvalia.analyticslib.eventbox.EventBox
import net.elvalia.analyticslib.eventbox.EventData

object StickerAnalytics {
    @JvmStatic
    fun logStickerCategoryClick(categoryName: String) {
        val eventBox = EventBox
        val defaultParams = emptyMap<String, Any>()
        val defaultExtras = emptyMap<String, Any>()
        val eventParams = LinkedHashMap<String, Any>()
        val pair = Pair("item_id", categoryName)
        eventParams.put(pair.first, pair.second)
        // The extras sent with the event are always an empty map.
        eventBox.sendEvent(EventData("sticker_category_clicked", eventParams, defaultExtras))
    }
}
