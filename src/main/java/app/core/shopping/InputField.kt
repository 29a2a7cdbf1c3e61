/*
 * Shows an editable promo-code field with a check button at its end. The typed text lives only in
 * this composable's state. That state is reset whenever the caller passes a different
 * inputFieldValue. The button's enabled flag is separate from the field's, so the confirm button
 * can stay active while the text is locked.
 */
package app.core.shopping

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * The order summary's promo-code field: starts with [inputFieldValue], can be typed in only while
 * [isEdit]; its confirm button calls [onApplyPromo] while [isConfirmButtonEnabled].
 */
@Composable
fun InputField(
    onApplyPromo: () -> Unit,
    isConfirmButtonEnabled: Boolean,
    isEdit: Boolean,
    inputFieldValue: String,
    innerPadding: Modifier,
) {
    // Keying remember on inputFieldValue throws away the typed text when the caller sends a new
    // value. For example, "SAVE" becomes "SAVE10" if the caller passes "SAVE10".
    var value by remember(inputFieldValue) { mutableStateOf(inputFieldValue) }
    OutlinedTextField(
        value = value,
        onValueChange = { value = it },
        modifier = innerPadding,
        enabled = isEdit,
        singleLine = true,
        trailingIcon = {
            IconButton(onClick = onApplyPromo, enabled = isConfirmButtonEnabled) {
                // A null description leaves the icon unannounced; the button itself carries the
                // click.
                Icon(Icons.Filled.Check, contentDescription = null)
            }
        },
    )
}
