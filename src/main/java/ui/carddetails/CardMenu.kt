/*
 * Renders a card action menu: ActionMenu resolves three localized labels, builds a list of
 * MenuItem entries, then draws them as MenuItemRow rows in a column. The archive entry sends
 * ArchiveCardRequested with the inverse of isArchived. The details entry opens DetailActivity
 * through startDetailActivity. Which entries are drawn depends on showDetails and forceShowAll
 * together.
 */
package ui.carddetails

import android.content.Context
import android.content.Intent

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource

import app.card.ui.state.CardEvent
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.session.ui.DetailActivity
import app.session.ui.MenuItem
import app.mobile.common.MenuItemRow
import app.session.ui.R

import app.text.ObfuscatedStrings

/**
 * Menu with an archive toggle entry and an optional details entry.
 */
@Composable
fun ActionMenu(
    modifier: Modifier = Modifier,
    onEvent: (CardEvent) -> Unit,
    onDismiss: () -> Unit,
    cardId: String?,
    isArchived: Boolean,
    showDetails: Boolean,
    forceShowAll: Boolean
) {
    // The context is used for the label lookups and is also captured by the details click handler
    // to start the activity.
    val context = LocalContext.current

    val details =
        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq2qp")).toString()
    val archiveLabel =
        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq2qU")).toString()
    val unarchiveLabel =
        LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq2qS")).toString()

    // The archive toggle is always added first. For example, with isArchived false it shows
    // archiveLabel and ic_archive, and a click dismisses the menu and then sends
    // ArchiveCardRequested(id, true). With a null cardId the click only dismisses.
    val items = buildList {
        add(
            MenuItem(
                label = if (isArchived) unarchiveLabel else archiveLabel,
                onClick = {
                    onDismiss()
                    cardId?.let { onEvent(CardEvent.ArchiveCardRequested(it, !isArchived)) }
                },
                navIconResId = if (isArchived) R.drawable.ic_unarchive else R.drawable.ic_archive
            )
        )
        // The details entry has no icon, and unlike the archive entry its click does not call
        // onDismiss.
        if (showDetails) {
            add(
                MenuItem(
                    label = details,
                    onClick = {
                        startDetailActivity(
                            context,
                            details,
                            LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qq2qi")).toString()
                        )
                    }
                )
            )
        }
    }

    Column(
        modifier = modifier
            .padding(bottom = dimensionResource(app.session.ui.R.dimen.dimen_100)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        items.forEach { item ->
            // Archive and unarchive entries are only shown when forceShowAll is set.
            val isDefaultAction = item.label == archiveLabel || item.label == unarchiveLabel
            // Entries are told apart by label text. With forceShowAll false and showDetails true,
            // only the details row is drawn; with both false, the column is empty.
            if (!isDefaultAction || forceShowAll) {
                MenuItemRow(
                    label = item.label,
                    onClick = item.onClick,
                    navIconResId = item.navIconResId
                )
            }
        }
    }
}

/**
 * The preview uses a null cardId, so clicking the archive row only runs the empty onDismiss.
 */
@McwPreview
@Composable
fun ActionMenuPreview() {
    MaterialTheme {
        ActionMenu(
            onEvent = {},
            onDismiss = {},
            cardId = null,
            isArchived = false,
            showDetails = true,
            forceShowAll = true
        )
    }
}

private fun startDetailActivity(context: Context, title: String, description: String) {
    val intent = Intent(context, DetailActivity::class.java).apply {
        putExtra(
            ObfuscatedStrings.getString("qq2qe"),
            title
        )
        putExtra(
            ObfuscatedStrings.getString("qq2qs"),
            description
        )
    }
    context.startActivity(intent)
}
