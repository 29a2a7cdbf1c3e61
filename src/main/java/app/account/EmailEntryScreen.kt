/*
 * Renders an email entry step as a stateless composable. The caller owns the email text, error
 * key, loading and enabled flags, and gets edits, submit and back presses through callbacks. Every
 * label, title, placeholder, button text and error text is looked up by key in LocalizedStrings
 * with the current Context. Content is a single centred column inside TopBar, and a back action
 * sits in the bar's leading slot. The two previews wrap the screen in AppTheme, and one of them
 * passes an error key.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Email
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.text.ObfuscatedStrings
import app.ui.theme.AppTheme
import app.ui.theme.typography.AuthTypography
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.OutlinedInputField
import app.ui.topappbar.ProvideClampedFontScale
import app.ui.topappbar.TopBar
import app.ui.topappbar.TopBarConfig

/**
 * Preview with no errorKey, so the field shows no error text and the submit button is enabled.
 */
@McwPreview
@Composable
private fun PreviewEmailScreen() {
    AppTheme {
        EmailEntryScreen(
            email = ObfuscatedStrings.getString("5fTX9U3N@mem3z4.3xpl3"),
            onEmailChange = { _ -> },
            onSubmit = {},
            onBack = {},
            isEnabled = true
        )
    }
}

/**
 * Preview of the error state: the errorKey passed here is resolved by EmailEntryScreen through
 * LocalizedStrings into the field's error text.
 */
@McwPreview
@Composable
private fun PreviewEmailScreenError() {
    AppTheme {
        EmailEntryScreen(
            email = ObfuscatedStrings.getString("3fA7Jnds!m"),
            onEmailChange = { _ -> },
            onSubmit = {},
            onBack = {},
            isEnabled = true,
            errorKey = ObfuscatedStrings.getString("qaY66s")
        )
    }
}

/**
 * The field shows only the email passed in, so onEmailChange must write back into the caller's
 * state or typed text will not appear. When isLoading is true the button is replaced by a spinner,
 * and onSubmit cannot fire again until the caller clears it. isEnabled has no effect while
 * loading. A null errorKey means no error text. modifier is applied to TopBar, not to the inner
 * column.
 */
@Composable
fun EmailEntryScreen(
    email: String,
    onEmailChange: (String) -> Unit,
    onSubmit: () -> Unit,
    onBack: () -> Unit,
    isEnabled: Boolean = true,
    isLoading: Boolean = false,
    errorKey: String? = null,
    onNavigateUp: (() -> Unit)? = null,
    modifier: Modifier = Modifier
) {
    // Read once per composition and reused for every LocalizedStrings lookup below.
    val context = LocalContext.current
    val navigationClick = onNavigateUp ?: {}
    // Becomes the content description of the icon-only back action, so screen readers announce a
    // localized label for it.
    val backTitle = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaY6t")).toString()
    // The back action is always enabled, even while isLoading is true, so the user can still leave
    // during a submission.
    TopBar(
        modifier = modifier,
        leadingActions = listOf(
            TopBarConfig.AppBarAction(
                contentDescription = backTitle,
                onClick = onBack,
                icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
                enabled = true
            )
        ),
    ) { innerPadding ->
        ProvideClampedFontScale (
            maxFontScale = 1.3f
        ){
            // innerPadding from TopBar keeps the column's content clear of the bar.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(innerPadding)
            ) {
                // Vertical rhythm from the top: 24, a 40 icon tile, 16, title, 4, description,
                // then margin_md before the field label.
                Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.dimen_24)))
                // Decorative icon, hidden from accessibility services
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.DimenRes.dimen_40))
                        .clip(RoundedCornerShape(dimensionResource(R.DimenRes.dimen_10)))
                        .background(colorResource(R.ColorRes.commToggleMenuIconSurface))
                        .align(Alignment.CenterHorizontally)
                        .clearAndSetSemantics { },
                    contentAlignment = Alignment.Center
                ) {
                    // contentDescription is null because the surrounding Box already clears its
                    // semantics.
                    Icon(
                        imageVector = Icons.Default.Email,
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.DimenRes.dimen_24)),
                        tint = colorResource(R.ColorRes.iconColor)
                    )
                }
                Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.dimen_16)))
                // The title and description below use the same full width, 16 horizontal padding
                // and centred text, so they wrap symmetrically.
                Text(
                    text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaY6X")).toString(),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.DimenRes.dimen_16)),
                    style = AuthTypography.authScreenTitleTextStyle(),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.dimen_4)))
                Text(
                    text =  LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaY6J")).toString(),
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.DimenRes.dimen_16)),
                    style = AuthTypography.commDescriptionTextStyle(),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.margin_md)))

                // Held in a val because it feeds both the visible label and the field's
                // contentDescription.
                val emailLabel = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaY6T")).toString()
                // Uses 24 horizontal padding, matching the input field, so the label lines up with
                // the field's edge.
                Text(
                    text = emailLabel,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.DimenRes.dimen_24)),
                    style = AuthTypography.authFieldLabelTextStyle(),
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.margin_xxxxs)))
                // Setting contentDescription to the label gives the field the same accessible name
                // as the visible text above it. mergeDescendants is false, so the field keeps its
                // own semantics node.
                OutlinedInputField(
                    value = email,
                    onValueChange = onEmailChange,
                    modifier = Modifier.fillMaxWidth().padding(horizontal = dimensionResource(R.DimenRes.dimen_24))
                        .semantics(mergeDescendants = false) {
                            contentDescription = emailLabel
                        },
                    placeholder = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaY6u")).toString(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Email),
                    errorText = errorKey?.let { LocalizedStrings.getValueForKey(context, it).toString() }
                )
                Spacer(modifier = Modifier.height(dimensionResource(R.DimenRes.margin_xs)))

                // Only one of the spinner or the button is composed at a time, so the layout swaps
                // them in the same slot under margin_xs.
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorResource(R.ColorRes.iconColor)
                    )
                } else {
                    // Disabled when isEnabled is false, for example when the caller judges the
                    // current email unusable.
                    OutlinedButton(
                        onClick = onSubmit,
                        text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaY6K")).toString(),
                        enabled = isEnabled
                    )
                }
            }
        }
    }
}
