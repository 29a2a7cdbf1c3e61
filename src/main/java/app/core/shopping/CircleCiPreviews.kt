package app.core.shopping

import androidx.compose.ui.tooling.preview.Preview

/** The previews of the shop's composables that the CI renders: light theme, on a background. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Preview(showBackground = true)
annotation class CircleCiPreviews
