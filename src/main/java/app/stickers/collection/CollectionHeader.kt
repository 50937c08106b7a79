/*
 * Header data for a collection; the public constructor sets isNew to false.
 */
package app.stickers.collection

data class CollectionHeader private constructor(
    val collectionName: String,
    val isNew: Boolean,
    val isPremium: Boolean
) {
    constructor(collectionName: String, isPremium: Boolean) : this(collectionName, false, isPremium)
}
