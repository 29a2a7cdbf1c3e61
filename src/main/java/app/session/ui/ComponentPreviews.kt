package app.session.ui

import androidx.compose.ui.tooling.preview.Preview

/** Preview of a shared component in the app's light theme, on its background. */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.ANNOTATION_CLASS)
@Preview(showBackground = true)
annotation class ComponentPreviews
