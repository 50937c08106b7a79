package analytics.events

import androidx.datastore.preferences.protobuf.e_2
import androidx.datastore.preferences.protobuf.i_2
import net.elvalia.analyticslib.eventbox.EventBox

object StickerAnalytics {
    @JvmStatic
    fun logStickerCategoryClick(categoryName: String) {
        val eventBox = EventBox
        val defaultParams = emptyMap<String, Any>()
        val defaultExtras = emptyMap<String, Any>()
        val eventParams = LinkedHashMap<String, Any>()
        val eventExtras = e_2.b(eventParams, defaultParams, defaultExtras)
        val pair = Pair("item_id", categoryName)
        // item_id goes into eventParams after e_2.b has already received that map.
        eventParams.put(pair.first, pair.second)
        i_2.e("sticker_category_clicked", eventParams, eventExtras)
    }
}
