/*
 * Six public composables each paint a theme-background Surface around one private TopBar variant,
 * so callers pick a screen by which wrapper they invoke. The variants differ in title,
 * HeaderAlignment, leading and trailing action lists and an optional bottomBar. Each passes a
 * content lambda that takes PaddingValues, and a private body composable applies that padding
 * before placing one Text. Every onClick here is an empty lambda, so the screens only display. No
 * state is shared: each composition builds its action lists anew.
 */
package app.ui.topappbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import app.resources4.R
import app.text.ObfuscatedStrings

/**
 * Seiten fuer die Top-App-Bar.
 */
@Suppress("TooManyFunctions")
internal object TopBarScreens {
    /** Surface-Wrapper. */
    @Composable
    fun ContentSurface() {
        // The Surface supplies the theme background behind the bar and its content; the five
        // wrappers below follow the same pattern with a different body.
        Surface(color = MaterialTheme.colorScheme.background) { SearchTopBar() }
    }

    /** Surface-Wrapper. */
    @Composable
    fun ButtonSurface() {
        Surface(color = MaterialTheme.colorScheme.background) { ButtonScaffold() }
    }

    /** Surface-Wrapper. */
    @Composable
    fun EmptyScaffoldSurface() {
        Surface(color = MaterialTheme.colorScheme.background) { EmptyScaffold() }
    }

    /** Surface-Wrapper. */
    @Composable
    fun TopBarSurface() {
        Surface(color = MaterialTheme.colorScheme.background) { CenterTopBar() }
    }

    /** Surface-Wrapper. */
    @Composable
    fun CopySurface() {
        Surface(color = MaterialTheme.colorScheme.background) { CopyScaffold() }
    }

    /** Surface-Wrapper. */
    @Composable
    fun SnackbarSurface() {
        Surface(color = MaterialTheme.colorScheme.background) { SnackbarPreview() }
    }

    /** Bar mit Back und Suche. */
    @Composable
    private fun SearchTopBar() {
        // One back-arrow action from the app's own drawable resources; the trailing search icon
        // instead comes from the platform's android.R.drawable set.
        val leading =
            listOf(
                TopBarConfig.AppBarAction(
                    icon = R.DrawableRes.ic_arrow_back,
                    contentDescription = ObfuscatedStrings.decode("qNf3q"),
                    onClick = {},
                ),
            )
        val trailing =
            listOf(
                TopBarConfig.AppBarAction(
                    icon = android.R.drawable.ic_menu_search,
                    contentDescription = ObfuscatedStrings.decode("qNf3V"),
                    onClick = {}),
            )
        // Passes the same alignment and action layout as CenterTopBar, so the two screens differ
        // only in their decoded strings and in which content body receives the padding.
        app.ui.topappbar.TopBar(
            title = ObfuscatedStrings.decode("qNf36"),
            alignment = HeaderAlignment.CenterAligned,
            leadingActions = leading,
            trailingActions = trailing,
            content = { TopStartText(it) },
        )
    }

    /** Bar mit zentriertem Titel. */
    @Composable
    private fun CenterTopBar() {
        // Action lists are rebuilt on every recomposition, and each new list is passed straight to
        // TopBar.
        val leading =
            listOf(
                TopBarConfig.AppBarAction(
                    icon = R.DrawableRes.ic_arrow_back,
                    contentDescription = ObfuscatedStrings.decode("qNfju"),
                    onClick = {},
                ),
            )
        val trailing =
            listOf(
                TopBarConfig.AppBarAction(
                    icon = android.R.drawable.ic_menu_search,
                    contentDescription = ObfuscatedStrings.decode("qNfjM"),
                    onClick = {}),
            )
        app.ui.topappbar.TopBar(
            title = ObfuscatedStrings.decode("qNfj7"),
            alignment = HeaderAlignment.CenterAligned,
            leadingActions = leading,
            trailingActions = trailing,
            content = { TopStartLabel(it) },
        )
    }

    /** Bar mit Button. */
    @Composable
    private fun ButtonScaffold() {
        // Only title, bottomBar and content are named, so every other TopBar parameter must take
        // its declared default, which Kotlin requires for omitted arguments.
        app.ui.topappbar.TopBar(
            title = ObfuscatedStrings.decode("qNfjw"),
            bottomBar = { ContinueButton() },
            content = { CenteredMessage(it) },
        )
    }

    /** Weiter-Button. */
    @Composable
    private fun ContinueButton() {
        // Unlike the other texts, this label is read through stringResource, so it follows the
        // device's resource configuration.
        PrimaryButton(onClick = {}, text = stringResource(R.StringRes.continue_label))
    }

    /** Leeres Scaffold. */
    @Composable
    private fun EmptyScaffold() {
        // Passes content alone; title, alignment and actions all fall back to TopBar's defaults.
        app.ui.topappbar.TopBar(content = { CenteredLabel(it) })
    }

    /** Kopier-Bar. */
    @Composable
    private fun CopyScaffold() {
        // Regular alignment with an explicitly empty leading list, so no start action is shown.
        app.ui.topappbar.TopBar(
            title = ObfuscatedStrings.decode("qNf3P"),
            alignment = HeaderAlignment.Regular,
            leadingActions = emptyList(),
            trailingActions =
                listOf(
                    TopBarConfig.ActionButtonData(
                        text = ObfuscatedStrings.decode("qNf3H"),
                        icon = app.resources4.R.DrawableIds.ic_copy_clipboard,
                        onClick = {
                        }),
                ),
            content = { TopStartCaption(it) },
        )
    }

    /** Snackbar preview inside TopBar. */
    @Composable
    private fun SnackbarPreview() {
        val snackbarConfig =
            ButtonConfig(
                buttonText = ObfuscatedStrings.decode("qNfjd"),
                onClick = {
                },
            )
        // TopBar here receives only a title and a content body.
        app.ui.topappbar.TopBar(
            title = ObfuscatedStrings.decode("qNfjr"),
            content = { CenteredText(it) },
        )
    }

    /** Text innerhalb der Seite. */
    @Composable
    private fun CenteredText(values: PaddingValues) {
        // The padding TopBar hands to its content lambda is applied after fillMaxSize, so the Box
        // fills the screen but its content stays inside the inset area; Center then places the
        // text in the middle of that area.
        Box(
            modifier = Modifier.fillMaxSize().padding(values),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = ObfuscatedStrings.decode("qNf3Y"))
        }
    }

    /** Text innerhalb der Seite. */
    @Composable
    private fun TopStartText(values: PaddingValues) {
        // TopStart pins the text to the top corner on the layout's start side, which flips to the
        // right in right-to-left layouts.
        Box(
            modifier = Modifier.fillMaxSize().padding(values),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(text = ObfuscatedStrings.decode("qNf3d"))
        }
    }

    /** Text innerhalb der Seite. */
    @Composable
    private fun TopStartLabel(values: PaddingValues) {
        // Same padded, top-start layout as TopStartText; only the decoded string differs.
        Box(
            modifier = Modifier.fillMaxSize().padding(values),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(text = ObfuscatedStrings.decode("qNfjk"))
        }
    }

    /** Text innerhalb der Seite. */
    @Composable
    private fun TopStartCaption(values: PaddingValues) {
        // Same padded, top-start layout, used as the content of the copy screen.
        Box(
            modifier = Modifier.fillMaxSize().padding(values),
            contentAlignment = Alignment.TopStart,
        ) {
            Text(text = ObfuscatedStrings.decode("qNflq"))
        }
    }

    /** Text innerhalb der Seite. */
    @Composable
    private fun CenteredLabel(values: PaddingValues) {
        // Centered body for the empty scaffold, padded by the values TopBar provides.
        Box(
            modifier = Modifier.fillMaxSize().padding(values),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = ObfuscatedStrings.decode("qNf3s"))
        }
    }

    /** Text innerhalb der Seite. */
    @Composable
    private fun CenteredMessage(values: PaddingValues) {
        // Centered body for the button screen, so the bottomBar's share of the padding keeps the
        // text clear of the continue button.
        Box(
            modifier = Modifier.fillMaxSize().padding(values),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = ObfuscatedStrings.decode("qNf3h"))
        }
    }
}
