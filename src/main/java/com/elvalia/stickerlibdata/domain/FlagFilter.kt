/*
 * Gives the current value of a shared mutable boolean for any input and ignores the string.
 */
package com.elvalia.stickerlibdata.domain

import app.filter.StringMatcher
import kotlin.jvm.internal.Ref

class FlagFilter(
    val flag: Ref.BooleanRef
) : StringMatcher {
    override fun matches(s: String?): Boolean {
        return flag.element
    }
}
