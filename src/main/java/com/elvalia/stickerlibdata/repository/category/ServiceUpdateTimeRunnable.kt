package com.elvalia.stickerlibdata.repository.category

import io.reactivex.functions.Action

/**
 * Action which holds the category repository and stores the current time as the service update time when it runs
 *
 * @param repository for setting updated time into preferences
 */
class ServiceUpdateTimeRunnable constructor(@JvmField val repository: StickerCategoryRepository) :
    Action {

    /**
     * Stores wall-clock milliseconds, so the value moves if the device clock is changed.
     */
    override fun run() {
        repository.preferences.setServiceUpdateTime(
            System.currentTimeMillis()
        )
    }
}
