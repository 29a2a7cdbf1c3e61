/*
 * Shows one FAQ entry by id. The screen asks the view model for the whole list of a fetch type,
 * picks the entry whose id matches, and passes it with a loading flag to a stateless content
 * composable inside a top bar. The content shows a spinner while loading, the entry body as
 * scrollable linkified text once found, and a centred message when nothing matched. The previews
 * render the content directly, without a view model.
 */
package com.braranex.faq.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.style.TextAlign
import androidx.core.content.ContextCompat
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import app.session.ui.LinkifiedText
import app.shared.components.topbar.HeaderAction
import app.ui.topappbar.HeaderAlignment
import app.ui.topappbar.Spinner
import app.shared.components.topbar.TopBar
import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import payment.card.model.Snippet
import app.shared.resources.R
import com.braranex.faq.presentation.viewmodel.FaqDetailViewModel
import app.text.StringDecoder

private val BACK = StringDecoder.decode("qqTVg")

@Composable
fun FaqDetailScreen(
    faqId: String,
    fetchType: String,
    onBackClick: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FaqDetailViewModel = hiltViewModel(),
) {
    val context = LocalContext.current
    // Both values are remembered, so they survive recomposition; the effect below is their only
    // writer.
    var faqItem by remember { mutableStateOf<Snippet?>(null) }
    var isLoading by remember { mutableStateOf(true) }

    // Keyed on faqId and fetchType, so a change to either cancels the running fetch and starts a
    // new one with isLoading reset to true.
    LaunchedEffect(faqId, fetchType) {
        isLoading = true
        val allFaqs = viewModel.fetchFaqs(fetchType)
        // find returns the first match, so with duplicate ids the earliest wins; no match leaves
        // faqItem null, which shows the not-found text after loading.
        faqItem = allFaqs.find {
            it.id == faqId
        }
        // If fetchFaqs throws, the effect ends before this line and isLoading stays true.
        isLoading = false
    }

    // getColor gives an ARGB int, which is wrapped in a Compose Color for the icon tint.
    val iconTint = ContextCompat.getColor(context, R.color.iconColor)
    // The title falls back to a decoded string while faqItem is still null.
    TopBar(
        modifier = modifier,
        title = faqItem?.title ?: StringDecoder.decode("qqTV0"),
        headerAlignment = HeaderAlignment.CenterAligned,
        headerActions = listOf(
            HeaderAction.IconAction(
                rid = com.braranex.faq.R.drawable.back_arrow,
                contentDescription = StringDecoder.decode("qqTVi"),
                onClick = onBackClick,
                tint = Color(iconTint),
            )
        ),
        titleTextStyle = headerTextStyle(),
    ) { paddingValues ->
        FaqDetailContent(
            faq = faqItem,
            isLoading = isLoading,
            modifier = Modifier.padding(paddingValues),
        )
    }
}

@Composable
internal fun FaqDetailContent(
    faq: Snippet?,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .fillMaxSize()
            .padding(
                dimensionResource(R.dimen.dimen_16)
            ),
        contentAlignment = Alignment.TopStart,
    ) {
        // isLoading is checked first, so during a refetch the spinner hides an entry kept from the
        // previous load.
        when {
            isLoading -> Spinner()
            faq != null -> {
                // verticalScroll lets a body longer than the padded box scroll.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState()),
                ) {
                    LinkifiedText(
                        text = faq.body,
                    )
                }
            }
            else -> Text(
                text = StringDecoder.decode("qqTVn"),
                modifier = Modifier.fillMaxWidth(),
                style = titleTextStyle(),
                textAlign = TextAlign.Center,
            )
        }
    }
}

@McwPreview
@Composable
private fun FaqDetailScreenLoadingPreview() {
    AppTheme {
        // A null entry with isLoading true shows only the spinner.
        FaqDetailContent(
            faq = null,
            isLoading = true,
            modifier = Modifier,
        )
    }
}

@McwPreview
@Composable
private fun FaqDetailScreenPreview() {
    AppTheme {
        // Uses a sample entry with isLoading false, which reaches the body branch.
        FaqDetailContent(
            faq = Snippet(
                id = "faq_1",
                title = "How to transfer funds?",
                body = "You can transfer funds by navigating to the Transfer tab and selecting the recipient and amount.",
            ),
            isLoading = false,
            modifier = Modifier,
        )
    }
}
