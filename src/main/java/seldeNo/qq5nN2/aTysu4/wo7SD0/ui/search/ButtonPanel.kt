package seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import app.resources4.R
import app.core.text.PromoConfig
import app.session.ui.ModalSheet
import app.ui.topappbar.PrimaryButton
import app.text.ObfuscatedStrings

/**
 * Holds no state of its own: whether the sheet is shown and what each action does belong to the
 * caller through the three callbacks.
 */
@Composable
fun ButtonPanel(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onLinkClick: () -> Unit,
    onDetailsClick: () -> Unit,
) {
    // The context is read once here and shared by both text lookups below.
    val context = LocalContext.current

    ModalSheet(
        modifier = modifier,
        title = PromoConfig.getValueForKey(
            context, ObfuscatedStrings.decode("q6JPV")
        ).toString(),
        titleStyle = titleLargeStyle(),
        containerColor = MaterialTheme.colorScheme.surface,
        onDismiss = onClose,
        content = {
            ScamWarningText(
                onWebsiteClicked = onLinkClick,
                onPhoneNumberClicked = onDetailsClick
            )

            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart)
            {
                // Sits at the top start of a full-width box, so it aligns to the left rather than
                // being centred.
                PrimaryButton(
                    modifier = Modifier,
                    onClick = onClose,
                    text = PromoConfig.getValueForKey(
                        context, ObfuscatedStrings.decode("q6JPm")
                    ).toString(),
                    enabled = true,
                    colors = ButtonDefaults.outlinedButtonColors(
                        containerColor = MaterialTheme.colorScheme.primary,
                        disabledContainerColor = colorResource(R.color.primaryButtonInactiveBackground)
                    )
                )
            }
        }
    )
}


/**
 * Renders the sheet with no-op callbacks for the design-time preview.
 */
@Composable
@Preview(showBackground = true, showSystemUi = true)
private fun ButtonPanelPreview() {
    ButtonPanel(
        modifier = Modifier,
        onClose = {},
        onLinkClick = {},
        onDetailsClick = {},
    )

}
