package app.ui.topappbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.text.ObfuscatedStrings
import app.ui.theme.typography.topAppBarColors

/**
 * Static preview content for the TopAppBar component: a regular and a
 * center-aligned bar, each drawn on a Surface with the theme's background color.
 */
internal object TopAppBarPreviews {
    // Icon helpers - private composables for nested icon structure
    @Composable
    private fun BackIcon() {
        // The description string is looked up on each composition, so screen readers announce
        // whatever this key resolves to.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = ObfuscatedStrings.get("qNfN2"),
        )
    }

    @Composable
    private fun NavigationIconButton() {
        // The empty onClick keeps the button clickable while doing nothing when tapped.
        IconButton(onClick = { }) {
            BackIcon()
        }
    }

    @Composable
    private fun TitleText() {
        Text(text = ObfuscatedStrings.get("qNfNJ"))
    }

    @Composable
    private fun SearchIcon() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = ObfuscatedStrings.get("qNfNQ"),
        )
    }

    @Composable
    private fun MoreIcon() {
        Icon(
            imageVector = Icons.Default.MoreVert,
            contentDescription = ObfuscatedStrings.get("qNfNN"),
        )
    }

    @Composable
    private fun ActionsRow() {
        // These arguments equal Row's defaults, so the buttons sit in written order, search first.
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            IconButton(onClick = { }) {
                SearchIcon()
            }
            IconButton(onClick = { }) {
                MoreIcon()
            }
        }
    }

    @Composable
    private fun RegularTopAppBar() {
        // The colors come from topAppBarColors with the current MaterialTheme, so the bar follows
        // the active theme rather than fixed values.
        TopAppBar(
            headerAlignment = HeaderAlignment.Regular,
            navigationIcon = { NavigationIconButton() },
            title = { TitleText() },
            actions = { ActionsRow() },
            colors = topAppBarColors(MaterialTheme),
        )
    }

    @Composable
    private fun RegularSurface() {
        // The Surface fills the area behind the bar with the theme background, so the sample
        // renders on an opaque backdrop.
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = { RegularTopAppBar() },
        )
    }

    /**
     * Because this is a lambda value, callers can pass it wherever composable content is expected.
     */
    val regularTopAppBar: @Composable () -> Unit = { RegularSurface() }

    // Centered TopAppBar icon helpers
    @Composable
    private fun ArrowBackIcon() {
        // This draws the same arrow as BackIcon but reads a different key, so each bar can carry
        // its own description.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = ObfuscatedStrings.get("qNfN9"),
        )
    }

    @Composable
    private fun ArrowBackIconButton() {
        IconButton(onClick = { }) {
            ArrowBackIcon()
        }
    }

    @Composable
    private fun CenteredTitleText() {
        Text(text = ObfuscatedStrings.get("qNfNB"))
    }

    @Composable
    private fun CenteredSearchIcon() {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = ObfuscatedStrings.get("qNfNZ"),
        )
    }

    @Composable
    private fun SearchIconButton() {
        IconButton(onClick = { }) {
            CenteredSearchIcon()
        }
    }

    @Composable
    private fun CenteredTopAppBar() {
        // The single action is passed directly, without a Row.
        TopAppBar(
            headerAlignment = HeaderAlignment.CenterAligned,
            navigationIcon = { ArrowBackIconButton() },
            title = { CenteredTitleText() },
            actions = { SearchIconButton() },
            colors = topAppBarColors(MaterialTheme),
        )
    }

    @Composable
    private fun CenteredSurface() {
        Surface(
            color = MaterialTheme.colorScheme.background,
            content = { CenteredTopAppBar() },
        )
    }

    val centeredTopAppBar: @Composable () -> Unit = { CenteredSurface() }
}
