package com.braranex.faq.presentation.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import payment.card.model.Snippet
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.core.text.LocalizedStrings
import app.resources4.R.DrawableIds
import app.core.ui.topappbar.AppBarItem
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.Spinner as LoadingSpinner
import app.core.ui.components.TopBar
import app.ui.theme.typography.AppTypography as TypographyStyles
import com.braranex.faq.R
import com.braranex.faq.presentation.viewmodel.FaqViewModel
import app.text.ObfuscatedStrings

private val ARROW = ObfuscatedStrings.getString("qqTax")
private val BACK = ObfuscatedStrings.getString("qqTak")
private val FAQ = ObfuscatedStrings.getString("qqTaX")
private val NAVIGATE = ObfuscatedStrings.getString("qqTaJ")
private val NO_FAQ = ObfuscatedStrings.getString("qqTaT")
private val POPULAR_ANSWERS = ObfuscatedStrings.getString("qqTau")
private val SEE_ALL = ObfuscatedStrings.getString("qqTaM")

/**
 * Entry-point composable for the FAQ screen.
 *
 * Injects [FaqViewModel], collects its [FaqUiState], and wires back/action clicks
 * through the [TopBar].
 *
 * @param label               Screen label; not used by the layout.
 * @param onBack              Called when the back action icon is pressed.
 * @param onItemClick         Called when a FAQ item row is tapped.
 * @param onHeaderClick       Called when the link in the section header row is tapped.
 * @param modifier            Optional modifier applied to the [TopBar].
 * @param model          ViewModel providing [FaqUiState] and search callbacks.
 */
@Composable
fun FaqScreen(
    label: String,
    onBack: () -> Unit,
    onItemClick: (Snippet) -> Unit,
    onHeaderClick: () -> Unit,
    modifier: Modifier = Modifier,
    model: FaqViewModel = hiltViewModel(),
) {
    // Collection follows the lifecycle, so updates are not gathered while the screen is below the
    // started state.
    val state by model.uiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The back action's tint is resolved through the Context color lookup rather than the Compose
    // theme.
    val actions = listOf(
        AppBarItem.AppBarAction(
            drawableId = DrawableIds.ic_back_arrow,
            label = ObfuscatedStrings.getString("qqTq5"),
            onClick = onBack,
            tint = Color(ContextCompat.getColor(context, ColorRes.iconColor))
        )
    )
    // The title comes from the localized string table and is resolved from the current context on
    // each recomposition.
    val title = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqTqG")).toString()

    // The content receives the bar's padding values and applies them, so the search bar and list
    // begin below the top bar.
    TopBar(
        modifier = modifier,
        title = title,
        alignment = HeaderAlignment.CenterAligned,
        actions = actions,
        titleTextStyle = headerTextStyle()
    ) { paddingValues ->
        FaqScreenContent(
            state = state,
            onQueryChange = model::updateQuery,
            onClear = { model.updateQuery(ObfuscatedStrings.getString("qqTqO")) },
            onItemClick = onItemClick,
            onHeaderClick = onHeaderClick,
            modifier = Modifier.padding(paddingValues)
        )
    }
}

/**
 * Stateless content composable containing the search bar and results list.
 *
 * @param state         Current [FaqUiState] holding query text, items, and loading flag.
 * @param onQueryChange Called with the updated query string.
 * @param onClear       Called to clear the query from the search bar.
 * @param onItemClick   Called with the tapped [Snippet].
 * @param onHeaderClick Called when the header link is tapped.
 * @param modifier      Modifier applied to the root [Column].
 */
@Composable
private fun FaqScreenContent(
    state: FaqUiState,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onItemClick: (Snippet) -> Unit,
    onHeaderClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    Column(
        modifier = modifier.fillMaxSize()
    ) {
        FaqSearchBar(
            query = state.query,
            onQueryChange = onQueryChange,
            onCancel = onClear
        )

        // Section header with a tappable link
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = dimensionResource(DimenRes.dimen_16), vertical = dimensionResource(DimenRes.dimen_12)),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqTqM")).toString(),
                style = TypographyStyles.title2TextStyle()
            )
            // Only this inner row is clickable, so the tap target is the link text and chevron,
            // not the section title beside it.
            Row(
                modifier = Modifier.clickable(onClick = onHeaderClick),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(
                    text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqTq8")).toString(),
                    style = TypographyStyles.toolbarButtonStyle()
                )
                Image(
                    painter = painterResource(R.drawable.ic_chevron_arrow),
                    contentDescription = ObfuscatedStrings.getString("qqTqW"),
                    modifier = Modifier.size(dimensionResource(DimenRes.dimen_20))
                )
            }

        }

        // This Box is measured after the search bar and header, so fillMaxSize takes only the
        // height they leave. The spinner, placeholder and list all fill that remaining area.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Loading is checked first, so an empty list during a load shows the spinner rather
            // than the empty placeholder. The placeholder appears only once loading has finished
            // with no items.
            when {
                // The spinner replaces the whole results area while the search bar and header stay
                // visible.
                state.isLoading -> LoadingSpinner()
                state.items.isEmpty() -> EmptyFaqState()
                else -> FaqList(items = state.items, onItemClick = onItemClick)
            }
        }
    }
}

/**
 * Placeholder shown when there are no FAQ items.
 *
 * @param modifier Optional modifier applied to the centered [Box].
 */
@Composable
private fun EmptyFaqState(modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqTaD")).toString(),
            style = titleTextStyle()
        )
    }
}

/**
 * Scrollable list of FAQ item rows rendered inside a [LazyColumn].
 *
 * Each row is keyed by [Snippet.id]. Tapping a row triggers [onItemClick].
 *
 * @param items        List of [Snippet] objects to display.
 * @param onItemClick  Called with the tapped [Snippet].
 * @param modifier     Optional modifier applied to the [LazyColumn].
 */
@Composable
private fun FaqList(
    items: List<Snippet>,
    onItemClick: (Snippet) -> Unit,
    modifier: Modifier = Modifier,
) {
    // This padding applies around the whole list, on top of each row's own 16/12 padding.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        contentPadding = PaddingValues(dimensionResource(DimenRes.dimen_8))
    ) {
        // Rows are keyed by id, so ids must be unique within the list, because LazyColumn rejects
        // duplicate keys. The key also keeps each row's state and scroll anchor attached to the
        // same snippet when the list changes.
        items(items = items, key = { it.id }) { item ->
            FaqListItem(item = item, onClick = { onItemClick(item) })
        }
    }
}

/**
 * Clickable row representing a single FAQ snippet.
 *
 * Displays the title, the body in grey below it, and a chevron icon on the right.
 * A divider is drawn at the bottom of each row.
 *
 * @param item     The [Snippet] whose [Snippet.title] and [Snippet.body] are shown.
 * @param onClick  Called when the row is tapped.
 */
@Composable
fun FaqListItem(
    item: Snippet,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Clickable comes before padding, so the touch area and ripple cover the padded area as well
    // as the text.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = dimensionResource(DimenRes.dimen_16), vertical = dimensionResource(DimenRes.dimen_12))
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Weight 1f gives the text column whatever width the chevron leaves. Long titles
            // therefore ellipsize instead of pushing the icon out of the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(dimensionResource(DimenRes.dimen_6))
            ) {
                // Two lines at most, with an ellipsis, so a long question cannot make a row grow
                // without limit.
                Text(
                    text = item.title,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = titleTextStyle()
                )
                // The body is a one-line preview in grey. The full text is not shown in this row.
                Text(
                    text = item.body,
                    color = Color.Gray,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = subTitleTextStyle(),
                )
            }
            Icon(
                painter = painterResource(R.drawable.ic_chevron_arrow),
                contentDescription = ObfuscatedStrings.getString("qqTqL"),
                modifier = Modifier
                    .padding(start = dimensionResource(DimenRes.dimen_8))
                    .size(dimensionResource(DimenRes.dimen_20)),
                tint = Color.Gray
            )
        }

        // The divider sits inside the padded column, so it is inset by the 16 horizontal padding
        // rather than running edge to edge.
        Spacer(modifier = Modifier.height(dimensionResource(DimenRes.dimen_12)))
        HorizontalDivider(
            color = colorResource(ColorRes.dividerColor)
        )
    }
}

@McwPreview
@Composable
private fun FaqListItemPreview() {
    AppTheme {
        FaqListItem(
            item = Snippet("1", "Question", "Answer"),
            onClick = {}
        )
    }
}

@McwPreview
@Composable
private fun FaqScreenContentPreview() {
    // The two preview snippets need distinct ids because the list keys rows by id.
    val items = listOf(
        Snippet(ObfuscatedStrings.getString("qqTVq"), ObfuscatedStrings.getString("qqTVc"), ObfuscatedStrings.getString("qqTVa")),
        Snippet(ObfuscatedStrings.getString("qqTVN"), ObfuscatedStrings.getString("qqTVV"), ObfuscatedStrings.getString("qqTV6"))
    )
    AppTheme {
        FaqScreenContent(
            state = FaqUiState(
                items = items,
                isLoading = false
            ),
            onQueryChange = {},
            onClear = {},
            onItemClick = {},
            onHeaderClick = {}
        )
    }
}
