/*
 * Previews ProfileContent twice, each time with a different name, profile image, email and email
 * id taken from StringDecoder by key. Every click and back callback is an empty lambda, so the
 * previews show the layout only and tapping does nothing.
 */
package app.ui.menu

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.text.StringDecoder

object ListPreviews {
    @Preview(showBackground = true)
    @Composable
    private fun buildFirstList() {
        // Named arguments bind by name, so this call does not depend on the order of
        // ProfileContent's parameters.
        ProfileContent(
            name = StringDecoder.getString("a1VQ"),
            profileImage = StringDecoder.getString("a1Vf"),
            email = StringDecoder.getString("a1VY"),
            emailId = StringDecoder.getString("a1VL"),
            onEditClick = {},
            onBack = {},
            onFaqClick = {},
            onOrderHistoryClick = {},
            onTermsClick = {},
            onPrivacyClick = {},
            onLogoutClick = {},
            onSupportClick = {}
        )
    }

    @Preview(showBackground = true)
    @Composable
    private fun buildSecondList() {
        // The callbacks are the same as in the first preview; only the four text values differ.
        ProfileContent(
            name = StringDecoder.getString("a1Vj"),
            profileImage = StringDecoder.getString("a1V3"),
            email = StringDecoder.getString("a1Vl"),
            emailId = StringDecoder.getString("a1VE"),
            onEditClick = {},
            onBack = {},
            onFaqClick = {},
            onOrderHistoryClick = {},
            onTermsClick = {},
            onPrivacyClick = {},
            onLogoutClick = {},
            onSupportClick = {}
        )
    }
}
