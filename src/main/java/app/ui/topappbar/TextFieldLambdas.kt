package app.ui.topappbar

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings

/**
 * Stable lambdas for radioItem preview.
 */
object TextFieldLambdas {
    
    /**
     * Both items are selected, so the two previews differ only in their text and the icon.
     */
    @Composable
    fun textFieldContent() {
        radioItem(
            item = ListItem(
                label = ObfuscatedStrings.getString("qNfmQ"),
                description = ObfuscatedStrings.getString("qNfmf"),
                selected = true
            ),
            onSelect = { }
        )
    }
    
    @Composable
    fun textFieldWithIconContent() {
        radioItem(
            item = ListItem(
                label = ObfuscatedStrings.getString("qNfmH"),
                description = ObfuscatedStrings.getString("qNfmP"),
                icon = android.R.drawable.ic_menu_gallery,
                selected = true
            ),
            onSelect = { }
        )
    }
}
