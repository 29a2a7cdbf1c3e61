/*
 * Design-time preview of LoadingButton, enabled and loading, with a no-op click and a looked-up
 * label.
 */
package app.core.shopping

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.text.ObfuscatedStrings

/**
 * 按钮组件预览
 */
@CircleCiPreviews
@Composable
fun TermsButtonPreviews() {
    LoadingButton(
        onClick = {},
        enabled = true,
        isLoading = true,
        text = ObfuscatedStrings.getString("aJa3"),
        modifier = Modifier
    )
}
