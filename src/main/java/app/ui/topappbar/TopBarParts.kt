package app.ui.topappbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.DialogProperties

/** A button of the top bar's confirmation dialog. */
data class DialogAction(
    val label: String,
    val onClick: () -> Unit,
)

/** The bar itself: the three slots laid out by [TopAppBar] with the given title alignment. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun TopBarHeader(
    alignment: HeaderAlignment,
    navigationContent: @Composable () -> Unit,
    titleContent: @Composable () -> Unit,
    actionsContent: @Composable () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior,
    onClick: () -> Unit,
) {
    TopAppBar(
        headerAlignment = alignment,
        navigationIcon = navigationContent,
        title = titleContent,
        actions = actionsContent,
        scrollBehavior = scrollBehavior,
        onClick = onClick,
    )
}

/** Holds the title so it stays vertically centred in the bar. */
@Composable
internal fun TopBarTitleContainer(content: @Composable () -> Unit) {
    Box(contentAlignment = Alignment.Center) {
        content()
    }
}

/** A text button of the bar, with an optional icon before its label. */
@Composable
internal fun TextActionButton(
    label: String,
    @DrawableRes iconResId: Int?,
    onClick: () -> Unit,
    enabled: Boolean,
    iconTint: Color,
    textColor: Color,
    spacing: Dp,
) {
    TextButton(onClick = onClick, enabled = enabled) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(spacing),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (iconResId != null) {
                Icon(painter = painterResource(iconResId), contentDescription = null, tint = iconTint)
            }
            Text(text = label, color = textColor)
        }
    }
}

/**
 * Asks the user to confirm. Back and taps outside close it (as a dismissal) only when
 * [dismissible].
 */
@Composable
internal fun ConfirmationDialog(
    text: String,
    confirmAction: DialogAction,
    dismissAction: DialogAction?,
    dismissible: Boolean,
) {
    AlertDialog(
        onDismissRequest = { if (dismissible) dismissAction?.onClick?.invoke() },
        confirmButton = {
            TextButton(onClick = confirmAction.onClick) { Text(confirmAction.label) }
        },
        dismissButton = dismissAction?.let { action ->
            { TextButton(onClick = action.onClick) { Text(action.label) } }
        },
        text = { Text(text) },
        properties = DialogProperties(dismissOnBackPress = dismissible, dismissOnClickOutside = dismissible),
    )
}

/** Preview body: the text [textRes] centred in the space the bar leaves. */
@Composable
internal fun PlaceholderBody(paddingValues: PaddingValues, @StringRes textRes: Int) {
    Box(
        modifier = Modifier.fillMaxSize().padding(paddingValues),
        contentAlignment = Alignment.Center,
    ) {
        Text(stringResource(textRes))
    }
}
