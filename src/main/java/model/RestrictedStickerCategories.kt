/*
 * categoryIds turns a missing list into an empty one, so callers need no null check.
 */
package model

/**
 * Remote config value "restricted_sticker_categories": ids of the categories the keyboard hides.
 */
data class RestrictedStickerCategories(val categories: List<String>? = null) {
    fun categoryIds(): List<String> = categories.orEmpty()
}
