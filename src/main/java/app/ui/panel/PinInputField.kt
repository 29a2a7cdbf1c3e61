/*
 * Renders a PIN entry box as a single-line outlined text field that masks its text unless
 * isVisible is true, with a trailing eye icon that calls onIconClick. The field holds no state of
 * its own. The caller owns value and isVisible, receives edits through onValueChange and must flip
 * isVisible itself for the icon to toggle anything. The Done key clears focus through the supplied
 * FocusManager. A preview renders the field with a stub focus manager.
 */
package app.ui.panel

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.stateDescription
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import app.core.text.LocalizedStrings
import app.resources4.R.IconRes
import app.pin.setpin.TextStyles
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.resources4.R.FontRes
import app.text.ObfuscatedStrings

/**
 * PIN input text field component.
 *
 * Renders a styled outlined text field with visibility toggle (eye icon).
 * When [isVisible] is true the PIN is shown in plain text, otherwise it is masked.
 */
@Composable
fun PinTextField(
    value: String,
    onValueChange: (String) -> Unit,
    label: String,
    isVisible: Boolean,
    readOnly: Boolean,
    onIconClick: () -> Unit,
    focusManager: FocusManager
) {

    // Read here because LocalContext can only be read during composition; the string lookups
    // inside the semantics lambda below run later and reuse this captured value.
    val context = LocalContext.current

    // The size takes the numeric value of the dimension resource and reads it as sp, so a 16dp
    // resource becomes 16.sp and follows the user's font scale.
    val textStyle = TextStyle(
        color = colorResource(ColorRes.setPinTextFieldColor),
        fontSize = dimensionResource(DimenRes.dimen_16).value.sp,
        fontWeight = FontWeight(400),
        fontFamily = FontFamily(Font(FontRes.font_regular))
    )

    // The same color is passed for the focused and unfocused border and label, so gaining focus
    // does not change those colors.
    val colors = OutlinedTextFieldDefaults.colors(
        focusedBorderColor = colorResource(ColorRes.setPinTextFieldColor),
        unfocusedBorderColor = colorResource(ColorRes.setPinTextFieldColor),
        focusedLabelColor = colorResource(ColorRes.setPinTextFieldColor),
        unfocusedLabelColor = colorResource(ColorRes.setPinTextFieldColor)
    )

    val shape = RoundedCornerShape(dimensionResource(DimenRes.dimen_8))

    val modifier = Modifier
        .fillMaxWidth()
        .padding(top = dimensionResource(DimenRes.dimen_16))

    // Masking only changes what is drawn; onValueChange still receives the raw characters in both
    // states.
    val transformation = if (isVisible) {
        VisualTransformation.None
    } else {
        PasswordVisualTransformation()
    }

    // NumberPassword asks the keyboard for a numeric layout but does not filter input, so any
    // digit or length rule must be enforced by the caller in onValueChange.
    val options = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = ImeAction.Done
    )

    // Pressing Done removes focus from the field, which normally hides the software keyboard.
    val actions = KeyboardActions(
        onDone = { focusManager.clearFocus() }
    )

    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        readOnly = readOnly,
        textStyle = textStyle,
        label = {
            Text(
                text = label,
                style = TextStyles.textFieldStyle()
            )
        },
        trailingIcon = {
            val characterDesc =
                if (isVisible) {
                    // This description is chosen by the same isVisible test as the icon below, so
                    // the spoken label always matches the drawn icon.
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("axJ")).toString()
                } else {
                    LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("axT")).toString()
                }

            Icon(
                painter = painterResource(
                    if (isVisible) IconRes.ic_eye_off_new else IconRes.ic_eye_on_new
                ),
                contentDescription = characterDesc,
                modifier = Modifier
                    .clickable(onClick = onIconClick)
                    .semantics(mergeDescendants = false) {
                        // stateDescription lets accessibility services announce the current
                        // visibility state separately from the contentDescription.
                        stateDescription = if (isVisible) {
                            LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("ax7")).toString()
                        } else {
                            LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("axK")).toString()
                        }
                    }

            )
        },
        visualTransformation = transformation,
        keyboardOptions = options,
        keyboardActions = actions,
        singleLine = true,
        maxLines = 1,
        shape = shape,
        colors = colors
    )
}

/**
 * Top-level vals are computed once, when this file's class is first loaded, not on each
 * recomposition.
 */
private val HIDE_PIN = ObfuscatedStrings.getString("axp")
private val SHOW_PIN = ObfuscatedStrings.getString("ax2")

private val PIN_HIDDEN = ObfuscatedStrings.getString("axU")
private val PIN_VISIBLE = ObfuscatedStrings.getString("axS")

@Preview(showBackground = true)
@Composable
fun PinFieldPreview() {

    // The stub returns false from moveFocus to report that focus did not move, and clearFocus does
    // nothing, so pressing Done in the preview has no effect.
    val focusManager = object : FocusManager {
        override fun moveFocus(focusDirection: FocusDirection) = false
        override fun clearFocus(force: Boolean) {
            // No-op for preview
        }
    }

    // isVisible is true here, so the preview shows the text in plain form together with the
    // eye-off icon.
    PinTextField(
        value = ObfuscatedStrings.getString("axh"),
        onValueChange = {},
        label = ObfuscatedStrings.getString("axb"),
        isVisible = true,
        readOnly = false,
        onIconClick = {},
        focusManager = focusManager
    )
}
