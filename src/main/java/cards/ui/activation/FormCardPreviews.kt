/*
 * Provides two IDE previews: the activate-card button on its own, and the whole activation screen
 * wired to empty handlers. The screen's privacy policy URL comes from a new StringSetting's
 * default value.
 */
package cards.ui.activation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.core2.StringSetting

/**
 * Preview functions for form components.
 */
object FormCardPreviews {

    // region Preview - ActivateCardButton
    @Preview(showBackground = true)
    @Composable
    private fun SearchButtonPreview() {
        // The fillMaxWidth modifier makes the button span the preview's width.
        ActivateCardButton(
            onClick = ::onButtonClick,
            modifier = Modifier.fillMaxWidth()
        )
    }

    private fun onButtonClick() {}

    // endregion
    // region Preview - FormPreviewContent
    /**
     * Full preview content for the card activation form.
     */
    @Preview(showBackground = true)
    @Composable
    private fun FormPreviewContent() {
        // onOutlinedClick maps to onPrimaryClick, onDismissRequest to onDismiss and
        // onCardholderAgreementClicked to onConfirm. All four handlers are empty, so taps in
        // interactive mode have no effect.
        ActivateCardScreen(
            privacyPolicyUrl = StringSetting().defaultValue,
            onOutlinedClick = ::onPrimaryClick,
            onSecondaryClick = ::onSecondaryClick,
            onDismissRequest = ::onDismiss,
            onCardholderAgreementClicked = ::onConfirm
        )
    }

    private fun onPrimaryClick() {}

    private fun onSecondaryClick() {}

    private fun onDismiss() {}

    private fun onConfirm() {}
}
