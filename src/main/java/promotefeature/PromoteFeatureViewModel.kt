/*
 * Holds the carousel's page as observable LiveData, along with the one TextAutoController allowed
 * to advance it.
 */
package promotefeature

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Carousel state shared with the host activity: the current page as (index, count), either part
 * null while unknown.
 */
class PromoteFeatureViewModel : ViewModel() {
    val currentPage = MutableLiveData<Pair<Int?, Int?>>()

    /**
     * TextAutoController stops ticking once this field no longer points at it.
     */
    var autoController: TextAutoController? = null

    // The user acted on the carousel: the page label stops moving on by itself.
    fun onRestoreClicked() {
        autoController = null
    }

    fun onContinueClicked() {
        autoController = null
    }
}
