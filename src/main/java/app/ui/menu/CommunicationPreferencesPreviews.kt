/*
 * Previews CommunicationPreferencesContent built from a default CommunicationPrefs and six empty
 * callbacks, so only its starting state is drawn.
 */
package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.consent.model.CommunicationPrefs
import com.app.profile.communication.ui.menu.CommunicationPreferencesContent

object CommunicationPreferencesPreviews {
    @Preview(showBackground = true)
    @Composable
    private fun buildCommunicationPreferences() {
        // The arguments are positional, so their order must match the parameter order of
        // CommunicationPreferencesContent.
        CommunicationPreferencesContent(
            CommunicationPrefs(),
            {},
            {},
            {},
            {},
            {},
            {}
        )
    }
}
