package app.util.observable

import kotlinx.serialization.internal.o0_2
import tc.b_2

/**
 * Returns this unchanged when its descriptor's `c()` is true,
 * otherwise wraps it in [o0_2].
 */
fun <T> b_2<T>.wrapIfNeeded(): b_2<T> = if (!a().c()) o0_2(this) else this
