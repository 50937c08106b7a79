/*
 * Turns a two-argument function that returns a Number into a Comparator, truncating the result to
 * Int.
 */
package com.elvalia.stickerlibdata.repository.category

class FunctionComparator(
    val comparison: (Any?, Any?) -> Any?
) : Comparator<Any?> {
    override fun compare(obj: Any?, obj2: Any?): Int {
        return (comparison(obj, obj2) as Number).toInt()
    }
}
