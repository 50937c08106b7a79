/*
 * Carries one font identifier as an immutable value.
 */
package font

class FontRequest(
    val fontId: String,
)
