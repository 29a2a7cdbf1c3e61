/*
 * Defines navigation to a Destination with optional Bundle arguments, either directly or through a
 * Compose activity-result launcher that receives the outcome.
 */
package app.core.preview

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult

interface Navigator2 {
    fun navigateTo(screenName: Destination, args: Bundle? = null)
    fun navigateForActivityResult(
        screenName: Destination,
        args: Bundle? = null,
        launcher: ManagedActivityResultLauncher<Intent, ActivityResult>
    )

}
