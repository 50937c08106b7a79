/*
 * Copies an initial extras map into its own and reads values by key with an unchecked cast.
 */
package app.viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = CreationExtras.Empty
) : CreationExtras() {

    init {
        extras.putAll(initialExtras.extras)
    }


    override operator fun <T> get(key: CreationExtras.Key<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return extras[key] as T?
    }

}
