/*
 * Creates a ViewModel by folding over the initializers. Every initializer whose clazz equals the
 * requested class is invoked, and its result replaces the running value, so the last match wins.
 * If nothing yields a ViewModel, IllegalArgumentException is thrown.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class InitializerViewModelFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        initializers.fold(null) { vm: T?, initializer: ViewModelInitializer<*> ->
            if (initializer.clazz == modelClass) {
                // A result that is not a ViewModel counts as no match
                @Suppress("UNCHECKED_CAST")
                val newVM = initializer.initializer(extras) as? ViewModel as T?
                newVM
            } else {
                vm
            }
        } ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
}
