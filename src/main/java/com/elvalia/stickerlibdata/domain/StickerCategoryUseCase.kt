package com.elvalia.stickerlibdata.domain

import com.elvalia.stickerlibdata.data.preferences.StickerKeyboardPreferences
import com.elvalia.stickerlibdata.repository.category.StickerCategoryRepository
import java.util.concurrent.TimeUnit

/**
 * The keyboard's category source; the catalogue server is asked again once UPDATE_INTERVAL has
 * passed since the last answer.
 */
class StickerCategoryUseCase(
    val categoryRepository: StickerCategoryRepository,
    val preferences: StickerKeyboardPreferences
) {
    companion object {
        val UPDATE_INTERVAL = TimeUnit.DAYS.toMillis(1)
    }
}
