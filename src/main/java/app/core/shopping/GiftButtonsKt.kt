/*
 * Two full-width rounded text buttons, one outlined and one filled, plus a preview for each that
 * shows it with the send-gift label. Both wrap a Material 3 button and add fillMaxWidth to the
 * caller's modifier. They share the corner radius from dimen_10 but differ in border, colour
 * parameters and text style. The caller supplies the click handler and the text, and the enabled
 * flag is passed through unchanged.
 */
package app.core.shopping

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import seldeNo.qq5nN2.aTysu4.wo7SD0.ui.search.primaryBoldStyle
import app.client.resources.R as CoreR
import app.ui.theme.typography.AppTypography
/**
 * Кнопка-контур
 * @param contentPadding Внутренние отступы содержимого кнопки
 */
@Composable
fun OutlinedTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    borderColor: Color = MaterialTheme.colorScheme.primary,
    contentColor: Color = MaterialTheme.colorScheme.primary,
    contentPadding: Dp = dimensionResource(CoreR.dimen.dimen_0)
) {

    // The radius is read from a dimension resource, so changing dimen_10 reshapes both button
    // kinds.
    val shape = RoundedCornerShape(dimensionResource(CoreR.dimen.dimen_10))

    // Only the content colour is overridden, so disabled colours keep the outlinedButtonColors
    // defaults. The single contentPadding value is applied to all four sides.
    OutlinedButton(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.outlinedButtonColors(
            contentColor = contentColor,
        ),
        border = BorderStroke(width = 1.dp, borderColor),
        contentPadding = PaddingValues(contentPadding)
    ) {
        // Uses primaryBoldStyle, unlike the filled button, which takes its style from
        // AppTypography.
        Text(
            text = text,
            style = primaryBoldStyle()
        )
    }
}

/**
 * Shows the outlined button with a no-op click at the top start of a full-size box.
 */
@Preview
@Composable
fun OutlinedSendGiftBox() {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        OutlinedTextButton(
            onClick = {  },
            text = stringResource(R.string.send_gift)
        )
    }
}

/**
 * Кнопка заливка
 */
@Composable
fun FilledTextButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    text: String,
    enabled: Boolean = true,
    colors: ButtonColors = ButtonDefaults.buttonColors(),
) {

    // Same radius resource as the outlined button, so both kinds stay visually matched.
    val shape = RoundedCornerShape(dimensionResource(CoreR.dimen.dimen_10))

    // There is no border here, and the caller's ButtonColors replaces the defaults as a whole.
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        shape = shape,
        colors = colors,
    ) {
        Text(
            text = text,
            style = AppTypography.primaryButtonTextStyle()
        )
    }
}

/**
 * Shows the filled button with a no-op click and the default colours.
 */
@Preview
@Composable
fun FilledSendGiftBox() {

    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        FilledTextButton(
            onClick = { },
            text = stringResource(R.string.send_gift)
        )
    }
}
