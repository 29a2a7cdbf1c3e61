/*
 * Shows a searchable list of FAQ snippets under a top bar with a back action. SeeAllFaqScreen
 * collects uiState from the Hilt-provided SeeAllFaqViewModel and builds the bar. It then hands the
 * state and remembered callbacks to SeeAllFaqScreenContent. The content always draws the search
 * bar first, then one of three bodies: a spinner while loading, a centred message when there are
 * no items, or a lazy list. Query edits go back to the model through updateQuery, and item taps go
 * to the caller's onItemClick.
 */
package com.braranex.faq.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.braranex.faq.R
import com.braranex.faq.presentation.viewmodel.SeeAllFaqViewModel

import payment.card.model.Snippet
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import com.braranex.faq.R as CoreR
import app.core.text.LocalizedStrings
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.Spinner
import app.core.ui.components.TopBar
import app.ui.topappbar.TopBarConfig

import app.text.ObfuscatedStrings

private val BACK = ObfuscatedStrings.decode("qqTaq")
private val FAQ = ObfuscatedStrings.decode("qqTaV")
private val NO_FAQ = ObfuscatedStrings.decode("qqTa6")

@Composable
fun SeeAllFaqScreen(
    onBackClick: () -> Unit,
    onItemClick: (Snippet) -> Unit,
    modifier: Modifier = Modifier,
    model: SeeAllFaqViewModel = hiltViewModel()
) {
    // Collection pauses while the lifecycle is below STARTED, so the screen stops reacting to
    // state changes while it is in the background.
    val uiState by model.uiState.collectAsStateWithLifecycle()
    val ctx = LocalContext.current
    val icBack = R.drawable.back_arrow
    // The colour resource is resolved through the current Context as an ARGB int and wrapped in a
    // Compose Color, so the back icon follows the resource value.
    val iconTint = Color(ContextCompat.getColor(ctx, CoreR.color.iconColor))
    val actions = listOf(
        TopBarConfig.AppBarAction(icBack, ObfuscatedStrings.decode("qqTaY"), onBackClick, iconTint)
    )
    // The title comes from LocalizedStrings by key and is turned into a String with toString
    // before it is shown.
    TopBar(
        modifier = modifier,
        title = LocalizedStrings.getValueForKey(ctx, ObfuscatedStrings.decode("qqTaL")).toString(),
        headerAlignment = HeaderAlignment.CenterAligned,
        headerTextStyle = headerTextStyle(),
        actions = actions,
    ) { iPadding ->
        val onQueryChange = remember(model) { model::updateQuery }
        // Both callbacks are remembered on the model, so the same lambda instances survive
        // recomposition and the content can be skipped when they are unchanged. Clearing resets
        // the query through the same updateQuery call that typing uses.
        val onClear = remember(model) { { model.updateQuery(ObfuscatedStrings.decode("qqTa4")) } }
        SeeAllFaqScreenContent(
            state = uiState,
            onQueryChange = onQueryChange,
            onClear = onClear,
            onItemClick = onItemClick,
            modifier = Modifier.padding(iPadding)
        )
    }
}

@Composable
private fun SeeAllFaqScreenContent(
    state: FaqUiState,
    onQueryChange: (String) -> Unit,
    onClear: () -> Unit,
    onItemClick: (Snippet) -> Unit,
    modifier: Modifier = Modifier
) {
    val ctx = LocalContext.current
    Column(modifier = modifier.fillMaxSize()) {
        FaqSearchBar(state.query, onQueryChange, onClear)
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // isLoading is checked before emptiness, so a load that starts with an empty list
            // shows the spinner, not the empty message.
            when {
                state.isLoading -> Spinner()
                state.items.isEmpty() -> Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = LocalizedStrings.getValueForKey(ctx, ObfuscatedStrings.decode("qqTaz")).toString(),
                        style = titleTextStyle()
                    )
                }
                else -> {
                    // The builder is rebuilt only when state or onItemClick changes. Items are
                    // keyed by snippet id, so ids must be unique, because LazyColumn rejects
                    // duplicate keys. Each row also remembers its own click lambda bound to its
                    // snippet.
                    val listContent = remember(state, onItemClick) {
                        { scope: LazyListScope ->
                            scope.items(state.items, key = { eo -> eo.id }) { eo ->
                                val onClick = remember(onItemClick, eo) { { onItemClick(eo) } }
                                FaqListItem(eo, onClick)
                            }
                        }
                    }
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(all = dimensionResource(CoreR.dimen.dimen_8)),
                        content = listContent
                    )
                }
            }
        }
    }
}

/**
 * The preview has one snippet and isLoading false, so the else branch renders a single list item
 * below an empty query.
 */
@McwPreview
@Composable
private fun SeeAllFaqScreenPreview() {
    AppTheme {
        SeeAllFaqScreenContent(
            state = FaqUiState(
                query = "",
                items = listOf(
                    Snippet(
                        id = "demo3",
                        title = "",
                        body = ""
                    )
                ),
                isLoading = false,
                error = ""
            ),
            onQueryChange = {},
            onClear = {},
            onItemClick = {},
        )
    }
}
