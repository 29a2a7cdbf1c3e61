/*
 * Renders a two-field form under a top bar with a back action, keeps both field texts and an
 * error-visibility flag in saveable local state, and reports edits and submissions to the caller
 * through lambdas. The caller supplies errors as FieldError values, and the form only decides
 * which message to show and when. Each edit updates local state first and then calls the matching
 * change callback, so the caller can send back new errors. Tapping the button either submits or,
 * when any error is set, turns on error display. Three previews render the idle, error and loading
 * states.
 */
package app.account

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign

import app.auth.otp.state.FieldError
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R
import app.core.text.LocalizedStrings
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.OutlinedButton
import app.ui.topappbar.OutlinedInputField
import app.ui.topappbar.ProvideClampedFontScale
import app.core.ui.components.TopBar
import app.ui.topappbar.TopBarConfig
import app.ui.theme.typography.AppTypography as AppTextStyles
import app.text.ObfuscatedStrings

/**
 * Idle state: no errors and no loading, so both fields are empty of messages, apart from any
 * default helper text, and the submit button is shown.
 */
@McwPreview
@Composable
private fun LoginPreview() {
    AppTheme(content = { AuthForm(tag = "") })
}

/**
 * Shows how Invalid stays hidden at first: showErrors starts false, so the first field has no
 * message until the button is tapped, which sets showErrors and reveals invalidMessage.
 */
@McwPreview
@Composable
private fun RecoveryPreview() {
    AppTheme(content = { AuthForm(tag = "", firstError = FieldError.Invalid) })
}

/**
 * With loading set, the progress indicator replaces the submit button, so there is no way to
 * submit in this state.
 */
@McwPreview
@Composable
private fun RegisterPreview() {
    AppTheme(content = { AuthForm(tag = "", loading = true) })
}

/**
 * The caller owns validation: it receives each edit through onFirstChange and onSecondChange and
 * passes back firstError and secondError. The field texts themselves live only in this composable,
 * so the caller cannot set or reset them.
 */
@Composable
fun AuthForm(
    tag: String,
    loading: Boolean = false,
    secondMessageKey: String? = null,
    firstError: FieldError? = null,
    secondError: FieldError? = null,
    onFirstChange: (String) -> Unit = {},
    onSecondChange: (String) -> Unit = {},
    onSubmit: (String, String) -> Unit = { _, _ -> },
    onDismiss: () -> Unit = {},
    onBack: () -> Unit = {},
    onNavigate: (() -> Unit)? = null,
    modifier: Modifier = Modifier,
) {
    // Every LocalizedStrings lookup below uses this context.
    val context = LocalContext.current
    // A null key means the second field has no default message. The key is looked up again on
    // every recomposition.
    val secondDefaultMessage = if (secondMessageKey != null) {
        LocalizedStrings.getValueForKey(context, secondMessageKey).toString()
    } else {
        null
    }
    // The initializer runs only on first composition; rememberSaveable then keeps the typed text
    // across recomposition and saved-state restore, so later input is never overwritten by it.
    var value by rememberSaveable { mutableStateOf(ObfuscatedStrings.getString("qaYVy")) }
    var secondValue by rememberSaveable { mutableStateOf(ObfuscatedStrings.getString("qaYVH")) }
    // Once set by a blocked submit, this flag stays true for the life of the saved state, and
    // later Invalid errors then show right away.
    var showErrors by rememberSaveable { mutableStateOf(false) }

    // invalidMessage serves FieldError.Invalid and validMessage serves FieldError.Required for
    // both fields.
    val invalidMessage = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYqJ")).toString()
    val validMessage = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYqT")).toString()
    // Invalid errors are only shown once a submit has been attempted
    val valueErrorMessage = when {
        showErrors && firstError == FieldError.Invalid -> invalidMessage
        // Required is shown even before any submit attempt. For example, with firstError =
        // Required and showErrors = false, the first branch fails and this one yields
        // validMessage.
        firstError == FieldError.Required -> validMessage
        else -> null
    }
    // Unlike the first field, the second field falls back to the caller's default message
    // instead of null, so it can show helper text before any error.
    val secondMessage = when {
        showErrors && secondError == FieldError.Invalid -> invalidMessage
        secondError == FieldError.Required -> validMessage
        else -> secondDefaultMessage
    }
    val authTitle = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYqu")).toString()
    val back = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYq7")).toString()
    // A single back action, with its translated label as the content description for
    // accessibility.
    val actions = listOf(
        TopBarConfig.AppBarAction(
            contentDescription = back,
            onClick = onBack,
            icon = Icons.AutoMirrored.Filled.KeyboardArrowLeft,
        )
    )
    TopBar(
        modifier = modifier,
        title = authTitle,
        headerAlignment = HeaderAlignment.CenterAligned,
        actions = actions,
    ) { padding ->
        ProvideClampedFontScale(maxFontScale = 1.3f) {
            // verticalScroll is applied before padding, so the top bar's padding sits inside the
            // scrolled content and moves with it, while the column still fills the whole area.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
                    .padding(padding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(dimensionResource(R.dimen.dimen_24)))

                // clearAndSetSemantics with an empty block drops this badge and its icon from the
                // accessibility tree, so screen readers treat it as decoration.
                Box(
                    modifier = Modifier
                        .size(dimensionResource(R.dimen.dimen_56))
                        .clip(RoundedCornerShape(dimensionResource(R.dimen.dimen_12)))
                        .background(colorResource(R.color.commToggleMenuIconSurface))
                        .align(Alignment.CenterHorizontally)
                        .clearAndSetSemantics {},
                    contentAlignment = Alignment.Center
                ) {
                    Icon(
                        imageVector = Icons.Default.Person,
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(R.dimen.dimen_32)),
                        tint = colorResource(R.color.primaryGradientStart)
                    )
                }

                Spacer(Modifier.height(dimensionResource(R.dimen.margin_md)))
                // Screen heading and description below use centred text; the field labels further
                // down use the default start alignment and a wider horizontal inset of dimen_24.
                Text(
                    text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYVN")).toString(),
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.dimen_16)),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.authScreenTitleTextStyle()
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.margin_xxxxs)))
                Text(
                    text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYVj")).toString(),
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.dimen_16)),
                    textAlign = TextAlign.Center,
                    style = AppTextStyles.commDescriptionTextStyle()
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.margin_md)))

                Text(
                    text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYV3")).toString(),
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.dimen_24)),
                    style = AppTextStyles.authFieldLabelTextStyle()
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_xxxxs)))
                // The first field shows valueErrorMessage, which is null when there is no error,
                // so no text appears under it in that case.
                OutlinedInputField(
                    value = value,
                    onValueChange = { it: String ->
                        value = it
                        onFirstChange(it)
                    },
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.dimen_24)),
                    placeholder = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYVl"))
                        .toString(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text
                    ),
                    errorText = valueErrorMessage
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.margin_md)))
                Text(
                    text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYVE")).toString(),
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.dimen_24)),
                    style = AppTextStyles.authFieldLabelTextStyle()
                )
                Spacer(Modifier.height(dimensionResource(R.dimen.margin_xxxxs)))
                // Unlike the first field, this field's message can be the caller's default text
                // when there is no error.
                OutlinedInputField(
                    value = secondValue,
                    onValueChange = { it: String ->
                        secondValue = it
                        onSecondChange(it)
                    },
                    modifier = Modifier.fillMaxWidth()
                        .padding(horizontal = dimensionResource(R.dimen.dimen_24)),
                    placeholder = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYVo"))
                        .toString(),
                    keyboardOptions = KeyboardOptions(
                        capitalization = KeyboardCapitalization.Words,
                        keyboardType = KeyboardType.Text
                    ),
                    errorText = secondMessage
                )

                Spacer(Modifier.height(dimensionResource(R.dimen.margin_xs)))
                // Only one of the spinner or the button is composed, so a second submit cannot
                // start while loading is true.
                if (loading) {
                    CircularProgressIndicator(
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        color = colorResource(R.color.iconColor)
                    )
                } else {
                    OutlinedButton(
                        text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qaYVQ")).toString(),
                        enabled = !loading,
                        onClick = {
                            if (firstError == null && secondError == null) {
                                // Any non-null error, including FieldError.Required, blocks
                                // submission and only sets showErrors. Values are trimmed here,
                                // while the field state and the change callbacks keep the raw
                                // text.
                                onSubmit(value.trim(), secondValue.trim())
                            } else {
                                // This only changes what is shown: Invalid errors that were hidden
                                // now appear on the next recomposition, and onSubmit is not
                                // called.
                                showErrors = true
                            }
                        }
                    )
                }
            }

        }
    }
}
