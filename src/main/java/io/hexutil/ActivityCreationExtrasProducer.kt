package io.hexutil

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Opcjonalny producent [CreationExtras] przekazany jako [extrasProducer] lub,
 * w przypadku jego nieobecności, instancja dostarczana przez [ComponentActivity].
 */
class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override operator fun invoke(): CreationExtras {
        // The activity's default extras are used only when no producer is set. Otherwise the
        // producer's result is returned.
        extrasProducer?.let { extrasProducer ->
            extrasProducer()?.let { extras ->
                return extras
            }
        }

        return activity.defaultViewModelCreationExtras
    }
}
