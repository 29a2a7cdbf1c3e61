/*
 * Draws a single-line outlined text input with rounded corners and themed colours, with an
 * optional error message below it. The caller holds the text: `value` is shown as given, and each
 * edit goes back only through `onValueChange`. One nullable `errorText` controls both the field's
 * error state and whether the message row appears.
 */
package app.ui.topappbar

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource

import app.core.preview.McwPreview
import app.resources4.R
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography

/**
 * `modifier` is applied to the text field only, not to the wrapping Column. Size or padding set by
 * the caller therefore does not reach the error text.
 */
@Composable
fun OutlinedInputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    errorText: String? = null,
) {
    Column {

        // The placeholder slot is filled only when `placeholder` is non-null. With a null
        // placeholder the field gets no empty Text.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            modifier = modifier,
            textStyle = AppTypography.cardDetailsLabelTextStyle(),
            placeholder = placeholder?.let {
                { Text(text = it, style = AppTypography.commDescriptionTextStyle()) }
            },
            isError = errorText != null,
            keyboardOptions = keyboardOptions,
            singleLine = true,
            shape = RoundedCornerShape(dimensionResource(R.DimenRes.dimen_8)),
            colors = OutlinedTextFieldDefaults.colors(
                focusedTextColor = colorResource(R.ColorRes.cardDetailsTextColor),
                unfocusedTextColor = colorResource(R.ColorRes.cardDetailsTextColor),
                cursorColor = colorResource(R.ColorRes.iconColor),
                focusedBorderColor = colorResource(R.ColorRes.iconColor),
                unfocusedBorderColor = colorResource(R.ColorRes.hintTextColorCustom)
            )
        )

        // Any non-null `errorText` counts as an error, even an empty string. In that case the
        // field switches to error styling, and the spacer and an empty Text line are still added.
        if (errorText != null) {
            Spacer(Modifier.height(dimensionResource(R.DimenRes.margin_xxxxs)))
            // The error text fills the Column's width with its own `dimen_24` horizontal padding,
            // set independently of the field's modifier.
            Text(
                text = errorText,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = dimensionResource(R.DimenRes.dimen_24)),
                style = AppTypography.authErrorTextStyle()
            )
        }
    }
}

@McwPreview
@Composable
private fun OutlinedInputFieldPreview() {
    // Shows an empty field with no placeholder or error, sized as callers typically size it.
    AppTheme {
        OutlinedInputField(
            value = "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.DimenRes.dimen_24))
                .height(dimensionResource(R.DimenRes.dimen_48)),
        )
    }
}


@McwPreview
@Composable
private fun OutlinedInputFieldSecondPreview() {
    // Renders the same arguments as the first preview, so no error row appears here either.
    AppTheme {
        OutlinedInputField(
            value = "",
            onValueChange = {},
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(R.DimenRes.dimen_24))
                .height(dimensionResource(R.DimenRes.dimen_48)),
        )
    }
}
