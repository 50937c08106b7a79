/*
 * defaultValues is a LinkedHashMap, so its entries keep the order in which they were put.
 */
package remoteconfig

/**
 * Remote config defaults: the in-app values used until fetched ones arrive, and optionally an XML
 * resource of more defaults (the values here win on equal keys).
 */
class RemoteConfigDefaults(val xmlResourceId: Int? = null) {
    val defaultValues = LinkedHashMap<String, Any>()
}
