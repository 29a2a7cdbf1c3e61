/*
 * Draws a one-row header bar whose title sits at the start or the centre, chosen by a
 * HeaderAlignment value. The navigation, title and action slots are passed straight through to the
 * matching Material3 bar. The whole bar sits inside a clickable Surface, so a tap that no inner
 * button handles reaches onClick. Both previews render the same English title and arrow action,
 * one for each alignment, inside AppTheme so that theme typography and resource colours resolve.
 */
package app.ui.topappbar

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NorthEast
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import app.ui.theme.AppTheme
import app.resources4.R.color as ColorRes

/**
 * Preview of the start-aligned layout with an empty navigation slot and a no-op action button.
 */
@Preview
@Composable
private fun TopAppBarPreview() {
    AppTheme {
        Surface {
            TopAppBar(
                modifier = Modifier.fillMaxWidth(),
                headerAlignment = HeaderAlignment.Regular,
                navigationIcon = {},
                title = {
                    Text(
                        text = "English",
                        style = MaterialTheme.typography.titleMedium,
                        color = colorResource(ColorRes.layer1HeaderTextColor)
                    )
                },
                actions = {
                    IconButton(
                        onClick = { },
                    ) {
                        Icon(
                            imageVector = Icons.Filled.NorthEast,
                            contentDescription = "Localized description"
                        )
                    }
                }
            )
        }
    }
}

/**
 * Same content as the previous preview but centre-aligned, so the two layouts can be compared side
 * by side.
 */
@Preview
@Composable
private fun TopAppBarPreviewAlt() {
    AppTheme {
        Surface {
            TopAppBar(
                modifier = Modifier.fillMaxWidth(),
                headerAlignment = HeaderAlignment.CenterAligned,
                navigationIcon = {
                },
                title = {
                    Text(
                        text = "English",
                        style = MaterialTheme.typography.titleMedium,
                        color = colorResource(ColorRes.layer1HeaderTextColor)
                    )
                },
                actions = {
                    IconButton({}) {
                        Icon(
                            imageVector = Icons.Filled.NorthEast,
                            contentDescription = "Localized description"
                        )
                    }
                },
            )
        }
    }
}

/**
 * The modifier goes to the inner bar, not the Surface, so size and padding apply to the bar while
 * the Surface only wraps it for clicks. The default colors read layer1BackgroundColor during
 * composition, so a caller that overrides colors must supply its own container colour.
 */
@Composable
fun TopAppBar(
    modifier: Modifier = Modifier,
    headerAlignment: HeaderAlignment,
    navigationIcon: @Composable () -> Unit,
    title: @Composable () -> Unit,
    actions: @Composable () -> Unit,
    colors: TopAppBarColors =
        TopAppBarDefaults.topAppBarColors(
            containerColor = colorResource(id = ColorRes.layer1BackgroundColor)
        ),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    onClick: () -> Unit = {},
) {
    // clickable is always enabled, so the Surface takes taps even when onClick is the default
    // empty lambda.
    Surface(
        modifier = Modifier.clickable(
            enabled = true,
            onClick = { onClick() }
        )
    ) {
        // Both branches pass zero window insets, so the bar adds no system-bar padding and the
        // caller must handle insets itself. actions is rewrapped because Material3 expects a
        // RowScope lambda.
        when (headerAlignment) {
            HeaderAlignment.CenterAligned ->
                CenterAlignedTopAppBar(
                    title = title,
                    modifier = modifier,
                    navigationIcon = navigationIcon,
                    actions = { actions() },
                    windowInsets = WindowInsets(0, 0, 0, 0),
                    colors = colors,
                    scrollBehavior = scrollBehavior,
                )

            // This call passes windowInsets, which this function does not take, so it resolves to
            // the Material3 TopAppBar rather than recursing.
            HeaderAlignment.Regular ->
                TopAppBar(
                    title = title,
                    modifier = modifier,
                    navigationIcon = navigationIcon,
                    actions = { actions() },
                    windowInsets = WindowInsets(0, 0, 0, 0),
                    colors = colors,
                    scrollBehavior = scrollBehavior
                )
        }
    }
}
