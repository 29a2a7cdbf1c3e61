package io.hexutil

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Producent [ViewModelStore] powiązany z przekazaną instancją [ComponentActivity].
 */
class ActivityViewModelStoreProducer(
    private val activity: ComponentActivity
) : () -> ViewModelStore {
    /**
     * Read lazily. Reading viewModelStore before the activity is attached to its Application
     * throws.
     */
    override operator fun invoke(): ViewModelStore = activity.viewModelStore
}
