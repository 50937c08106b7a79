package com.elvalia.stickerlibdata.repository.category

/**
 * Takes any value, does nothing and returns Unit.
 */
internal object ErrorIgnorer : (Any?) -> Any? {

    // The error is ignored.
    override fun invoke(obj: Any?) {
    }
}
