package com.elvalia.stickerlibdata.repository.category

import tb.a_2

/**
 * Action which holds the category repository and stores the current time as the service update time when it runs
 *
 * @param repository for setting updated time into preferences
 */
class ServiceUpdateTimeRunnable constructor(@JvmField val repository: StickerCategoryRepository) :
    a_2 {

    /**
     * Stores wall-clock milliseconds, so the value moves if the device clock is changed.
     */
    override fun run() {
        repository.preferences.setServiceUpdateTime(
            System.currentTimeMillis()
        )
    }
}
