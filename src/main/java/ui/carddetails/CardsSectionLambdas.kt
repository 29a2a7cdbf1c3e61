package ui.carddetails

import app.text.ObfuscatedStrings
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal object CardsSectionLambdas {
    /**
     * Created once with the object, so every caller gets this same lambda.
     */
    internal val copyableCardNumber = @Composable {
        CopyableCardNumber(Modifier, ObfuscatedStrings.getString("qq2Nz"))
    }
}
