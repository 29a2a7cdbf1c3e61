package app.di.nonetwork

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import app.core.resources.NetworkUnavailableContent
import app.ui.theme.AppTheme

/**
 * The offline screen: shows NetworkUnavailableContent, which reads this activity's intent for the
 * kind of message and closes it (setting NetworkStatus.isNetworkRestored) once a network is back.
 */
class NoNetworkActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                NetworkUnavailableContent()
            }
        }
    }
}
