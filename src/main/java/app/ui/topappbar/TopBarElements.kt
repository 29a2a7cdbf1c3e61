/*
 * Lays out a screen as a Scaffold with an optional header, an optional bottom bar and a body, and
 * can show a confirmation dialog over it. TopBar builds three slot lambdas (leading actions,
 * title, trailing actions) and passes them to TopBarHeader. TopBarActions renders each slot's
 * action list by handing every TopBarConfig entry to TopBarAction, which picks a plain icon
 * button, a tonal circle icon button or a TextActionButton. One remembered FocusRequester is
 * shared between the title Text and FocusEffect. The previews at the end render TopBar with
 * different title and action combinations.
 */
package app.ui.topappbar

import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection

import app.session.ui.FocusEffect
import app.ui.theme.AppTheme
import app.ui.theme.typography.AppTypography
import app.resources4.R

/**
 * The dialog parameters only take effect together: showDialog must be true and both dialogText and
 * dialogConfirmAction must be non-null, while dialogDismissAction may stay null. The same
 * scrollBehavior feeds both the Scaffold's nestedScroll and the header, so the header sees the
 * body's scroll events. The content lambda receives padding already adjusted for the header, the
 * bottom bar and the horizontal system bars.
 */
@Composable
fun TopBar(
    modifier: Modifier = Modifier,
    title: String? = null,
    alignment: HeaderAlignment = HeaderAlignment.Regular,
    leadingActions: List<TopBarConfig> = emptyList(),
    trailingActions: List<TopBarConfig> = emptyList(),
    scrollBehavior: TopAppBarScrollBehavior = TopAppBarDefaults.pinnedScrollBehavior(),
    titleTextStyle: TextStyle = AppTypography.header1TitleTextStyle(),
    requestTitleFocus: Boolean = true,
    onHeaderClick: () -> Unit = {},
    showDialog: Boolean = false,
    dialogConfirmAction: DialogAction? = null,
    dialogDismissAction: DialogAction? = null,
    dialogText: String? = null,
    dialogDismissible: Boolean = true,
    bottomBar: (@Composable () -> Unit)? = null,
    content: @Composable (PaddingValues) -> Unit,
) {
    // Remembered so the requester attached to the title Text survives recomposition instead of
    // being replaced by an unattached one.
    val focusRequester = remember { FocusRequester() }
    // The requester is attached to a node only when the title Text is composed, which happens only
    // for a non-null title, so FocusEffect is given the requester only in that case;
    // requestTitleFocus then acts as its enabled flag.
    if (title != null) {
        FocusEffect(enabled = requestTitleFocus, focusRequester = focusRequester)
    }

    // Leading actions fill the navigation slot. An empty list still composes an empty Row.
    val navigationContent: @Composable () -> Unit = {
        TopBarActions(leadingActions)
    }
    // Emits nothing for a null title, leaving the header's title slot empty. The heading semantics
    // marks the title as a heading for accessibility, and focusable lets it take the focus that
    // FocusEffect requests. Text longer than two lines is cut off with an ellipsis.
    val titleContent: @Composable () -> Unit = {
        if (title != null) {
            TopBarTitleContainer {
                Text(
                    text = title,
                    modifier = Modifier
                        .semantics { heading() }
                        .focusRequester(focusRequester)
                        .focusable(),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleTextStyle,
                )
            }
        }
    }
    // Trailing actions fill the actions slot, in list order from the start side to the end side.
    val actionsContent: @Composable () -> Unit = {
        TopBarActions(trailingActions)
    }

    // contentWindowInsets is zeroed so the Scaffold adds no system bar insets of its own. The body
    // therefore gets horizontal insets only from the manual sum below, and top and bottom only
    // from the header and bottom bar heights.
    Scaffold(
        modifier = modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
        topBar = {
            // The header is left out when there is neither a title nor any action
            if (title != null || leadingActions.isNotEmpty() || trailingActions.isNotEmpty()) {
                // onHeaderClick goes to the header as its onClick and is not attached to any
                // single action.
                TopBarHeader(
                    alignment = alignment,
                    navigationContent = navigationContent,
                    titleContent = titleContent,
                    actionsContent = actionsContent,
                    scrollBehavior = scrollBehavior,
                    onClick = onHeaderClick,
                )
            }
        },
        bottomBar = {
            if (bottomBar != null) {
                // When bottomBar is null the slot still exists but emits nothing, so the Scaffold
                // measures no bottom bar and the body's bottom padding comes out as zero.
                bottomBar()
            }
        },
        containerColor = colorResource(R.color.layer1BackgroundColor),
        contentWindowInsets = WindowInsets(0, 0, 0, 0),
    ) { paddingValues ->
        // Horizontal system bar insets are added on top of the scaffold padding
        val systemBarsPadding = WindowInsets.systemBars.asPaddingValues()
        // Read once here so both padding sources below resolve start and end against the same
        // direction.
        val layoutDirection: LayoutDirection = LocalLayoutDirection.current
        // Start and end are both resolved in the current layout direction, so start and end mean
        // the same sides for the scaffold padding and the system bar insets alike. For example, a
        // scaffold end of 0dp plus a 48dp navigation bar on the end side gives end = 48dp. Top and
        // bottom come only from the scaffold, which measures the header and bottom bar.
        content(
            PaddingValues(
                start = paddingValues.calculateStartPadding(layoutDirection) +
                    systemBarsPadding.calculateStartPadding(layoutDirection),
                top = paddingValues.calculateTopPadding(),
                end = paddingValues.calculateEndPadding(layoutDirection) +
                    systemBarsPadding.calculateEndPadding(layoutDirection),
                bottom = paddingValues.calculateBottomPadding(),
            )
        )
    }

    // Composed after the Scaffold, so it is not laid out inside the body. If any of the three
    // conditions fails, nothing is shown. For example, showDialog = true with a null dialogText
    // shows no dialog.
    if (dialogText != null && dialogConfirmAction != null && showDialog) {
        ConfirmationDialog(
            text = dialogText,
            confirmAction = dialogConfirmAction,
            dismissAction = dialogDismissAction,
            dismissible = dialogDismissible,
        )
    }
}

/**
 * TopBar passes only the list, so every default here comes from the theme and resources. Plain
 * icons use the onSurface color, while text actions use the search-title color for both their icon
 * and their label. spacing is forwarded to every action but only the text branch uses it. Items
 * are centered vertically so icon and text buttons of different heights line up.
 */
@Composable
private fun TopBarActions(
    actions: List<TopBarConfig>,
    modifier: Modifier = Modifier,
    iconTint: Color = MaterialTheme.colorScheme.onSurface,
    textActionIconTint: Color = colorResource(R.color.searchTitle),
    textColor: Color = colorResource(R.color.searchTitle),
    spacing: Dp = dimensionResource(R.dimen.dimen_4),
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each entry is composed in list order. An empty list leaves the Row with no children.
        for (action in actions) {
            TopBarAction(
                action = action,
                iconTint = iconTint,
                textActionIconTint = textActionIconTint,
                textColor = textColor,
                spacing = spacing,
            )
        }
    }
}

/**
 * Per-action values override the defaults passed in from TopBarActions. A null tint or textColor
 * falls back to the matching parameter, as the elvis operators below show.
 */
@Composable
private fun TopBarAction(
    modifier: Modifier = Modifier,
    action: TopBarConfig,
    iconTint: Color,
    textActionIconTint: Color,
    textColor: Color,
    spacing: Dp,
) {
    when (action) {
        is TopBarConfig.IconAction -> {
            // The description is set on the button's semantics, and both icons pass a null
            // contentDescription, so a screen reader announces the action once as a button. A null
            // description gives the button a plain Modifier.
            val buttonModifier = action.contentDescription?.let { description ->
                modifier.semantics { contentDescription = description }
            } ?: Modifier
            // Shared by both button styles below. When both are set, imageVector wins over
            // iconResId, and the painter from iconResId is used only when imageVector is null.
            val icon: @Composable () -> Unit = {
                if (action.imageVector != null) {
                    Icon(
                        imageVector = action.imageVector,
                        contentDescription = null,
                        tint = action.tint ?: iconTint,
                    )
                } else {
                    Icon(
                        painter = painterResource(action.iconResId),
                        contentDescription = null,
                        tint = action.tint ?: iconTint,
                    )
                }
            }
            // The circle style uses a tonal button with a fixed container color from resources.
            // Both styles pass enabled through, so a disabled action keeps its look but stops
            // calling onClick.
            if (action.showCircleBackground) {
                FilledTonalIconButton(
                    onClick = action.onClick,
                    modifier = buttonModifier,
                    enabled = action.enabled,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = colorResource(R.color.backButtonCircleBackground)
                    ),
                    content = icon,
                )
            } else {
                IconButton(
                    onClick = action.onClick,
                    modifier = buttonModifier,
                    enabled = action.enabled,
                    content = icon,
                )
            }
        }

        is TopBarConfig.TextAction -> {
            // The icon tint and label color fall back to the text-action defaults from
            // TopBarActions. iconResId is passed through unchanged for TextActionButton to handle.
            TextActionButton(
                label = action.label,
                iconResId = action.iconResId,
                onClick = action.onClick,
                enabled = action.enabled,
                iconTint = action.tint ?: textActionIconTint,
                textColor = action.textColor ?: textColor,
                spacing = spacing,
            )
        }
    }
}

@Preview(showBackground = true)
@Preview(name = "TopBar · Icon", showBackground = true)
@Composable
private fun PreviewTopBarIcon() {
    // Each preview wraps TopBar in AppTheme and a Surface painted with the same background color
    // the Scaffold uses.
    AppTheme {
        Surface(color = colorResource(id = R.color.layer1BackgroundColor)) {
            TopBar(
                modifier = Modifier,
                title = "Add New Device",
                alignment = HeaderAlignment.Regular,
                leadingActions = listOf(
                    TopBarConfig.TextAction(
                        label = "Back",
                        enabled = true,
                        onClick = {}
                    )
                ),
                trailingActions = listOf(
                    TopBarConfig.IconAction(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        onClick = {},
                        enabled = true
                    )
                ),
            ) { paddingValues -> PlaceholderBody(paddingValues, R.string.add_new_device) }
        }
    }
}

/**
 * A title with no actions. The header is still shown because the title is non-null.
 */
@Preview(showBackground = true)
@Preview(name = "TopBar · Search", showBackground = true)
@Composable
private fun PreviewTopBarSearch() {
    AppTheme {
        Surface(color = colorResource(id = R.color.layer1BackgroundColor)) {
            TopBar(
                modifier = Modifier,
                title = "Search",
                alignment = HeaderAlignment.Regular,
                leadingActions = emptyList(),
                trailingActions = emptyList(),
            ) { paddingValues -> PlaceholderBody(paddingValues, R.string.add_new_device) }
        }
    }
}

/**
 * Same layout as the icon preview, but the trailing action is a Settings icon.
 */
@Preview(showBackground = true)
@Preview(name = "TopBar · Actions", showBackground = true)
@Composable
private fun PreviewTopBarActions() {
    AppTheme {
        Surface(color = colorResource(id = R.color.layer1BackgroundColor)) {
            TopBar(
                modifier = Modifier,
                title = "Add New Device",
                alignment = HeaderAlignment.Regular,
                leadingActions = listOf(
                    TopBarConfig.TextAction(
                        label = "Back",
                        enabled = true,
                        onClick = {}
                    )
                ),
                trailingActions = listOf(
                    TopBarConfig.IconAction(
                        imageVector = Icons.Default.Settings,
                        contentDescription = "Settings",
                        onClick = {},
                        enabled = true
                    )
                ),
            ) { paddingValues -> PlaceholderBody(paddingValues, R.string.add_new_device) }
        }
    }
}

/**
 * A title with empty action lists on both sides.
 */
@Preview(showBackground = true)
@Preview(name = "TopBar · Title", showBackground = true)
@Composable
private fun PreviewTopBarTitle() {
    AppTheme {
        Surface(color = colorResource(id = R.color.layer1BackgroundColor)) {
            TopBar(
                modifier = Modifier,
                title = "Add New Device",
                alignment = HeaderAlignment.Regular,
                leadingActions = emptyList(),
                trailingActions = emptyList(),
            ) { paddingValues -> PlaceholderBody(paddingValues, R.string.add_new_device) }
        }
    }
}

/**
 * No title, so the title slot is empty and FocusEffect is not composed. The header is still shown
 * because both sides have actions, each drawn with the circle background.
 */
@Preview(showBackground = true)
@Preview(name = "TopBar · Nav", showBackground = true)
@Composable
private fun PreviewTopBarNav() {
    AppTheme {
        Surface(color = colorResource(id = R.color.layer1BackgroundColor)) {
            TopBar(
                modifier = Modifier,
                alignment = HeaderAlignment.Regular,
                leadingActions = listOf(
                    TopBarConfig.IconAction(
                        imageVector = Icons.Default.Menu,
                        contentDescription = "Menu",
                        onClick = {},
                        enabled = true,
                        showCircleBackground = true
                    )
                ),
                trailingActions = listOf(
                    TopBarConfig.IconAction(
                        imageVector = Icons.Default.MoreVert,
                        contentDescription = "More",
                        onClick = {},
                        enabled = true,
                        showCircleBackground = true
                    )
                ),
            ) { paddingValues -> PlaceholderBody(paddingValues, R.string.add_new_device) }
        }
    }
}

/**
 * No title and no actions, so the header is left out entirely. The body's top padding is then
 * zero.
 */
@Preview(showBackground = true)
@Preview(name = "TopBar · Empty", showBackground = true)
@Composable
private fun PreviewTopBarEmpty() {
    AppTheme {
        Surface(color = colorResource(id = R.color.layer1BackgroundColor)) {
            TopBar(
                modifier = Modifier,
                alignment = HeaderAlignment.Regular,
                leadingActions = emptyList(),
                trailingActions = emptyList(),
            ) { paddingValues -> PlaceholderBody(paddingValues, R.string.add_new_device) }
        }
    }
}
