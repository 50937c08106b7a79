// Stand-in for Firebase Remote Config's defaults XML reader (firebase-config, not served): reads
// <entry><key>..</key><value>..</value></entry> pairs from an XML resource.
package com.google.firebase.remoteconfig.internal

import android.content.Context
import org.xmlpull.v1.XmlPullParser

object DefaultsXmlParser {
    @JvmStatic
    fun getDefaultsFromXml(context: Context, resourceId: Int): Map<String, String> {
        val defaults = HashMap<String, String>()
        val parser = context.resources.getXml(resourceId)
        var tag: String? = null
        var key: String? = null
        var value: String? = null
        var event = parser.eventType
        // Parse errors propagate from here, unlike Firebase, which logs them and returns the
        // entries read so far.
        while (event != XmlPullParser.END_DOCUMENT) {
            when (event) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text
                    "value" -> value = parser.text
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry" && key != null && value != null) defaults[key!!] = value!!
                    if (parser.name == "entry") { key = null; value = null }
                    tag = null
                }
            }
            event = parser.next()
        }
        return defaults
    }
}
