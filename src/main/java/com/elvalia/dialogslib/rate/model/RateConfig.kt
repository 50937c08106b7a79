/*
 * Holds a nullable show percentage that defaults to 100.
 */
package com.elvalia.dialogslib.rate.model

data class RateConfig(
    val showPercentage: Long? = 100
) {

}
