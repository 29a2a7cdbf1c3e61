/*
 * Renders radioItem with a selected ListItem whose title and value are looked up by key, and a
 * select handler that does nothing; the two calls differ only in their keys and the added image.
 */
package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Stable lambdas for radioItem preview.
 */
object TextFieldLambdas {
    
    @Composable
    fun textFieldContent() {
        radioItem(
            item = ListItem(
                title = ObfuscatedStrings.getString("qNfmQ"),
                value = ObfuscatedStrings.getString("qNfmf"),
                isSelected = true
            ),
            onSelect = { }
        )
    }
    
    @Composable
    fun textFieldWithIconContent() {
        // The image is the platform's stock gallery menu icon from android.R, not a drawable from
        // the app's own resources.
        radioItem(
            item = ListItem(
                title = ObfuscatedStrings.getString("qNfmH"),
                value = ObfuscatedStrings.getString("qNfmP"),
                image = android.R.drawable.ic_menu_gallery,
                isSelected = true
            ),
            onSelect = { }
        )
    }
}
