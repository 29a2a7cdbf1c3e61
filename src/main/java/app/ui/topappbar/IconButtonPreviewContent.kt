package app.ui.topappbar

import androidx.compose.runtime.Composable

/** The three IconLabelButton previews held in IconButtonPreviews: disabled, enabled, framework icon. */
@Composable
internal fun IconButtonPreviewFirst() = IconButtonPreviews.lambda126433831()

@Composable
internal fun IconButtonPreviewSecond() = IconButtonPreviews.lambda1309563615()

@Composable
internal fun IconButtonPreviewThird() = IconButtonPreviews.lambda1430103464()
