package app.core.preview

import androidx.compose.ui.tooling.preview.Preview

/** The previews of the app's composables. */
@Preview(showBackground = true)
annotation class McwPreview
