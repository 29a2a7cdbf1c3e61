/*
 * Renders an empty-state panel with an image, a header, a description and an outlined button,
 * taking all text from localized string lookups. NoCardRoute obtains an AddCardViewModel through
 * Hilt and forwards each AddCardEvent raised in the content to its onEvent, while the preview
 * passes no handler, so its events go nowhere. Tapping the button sets a remembered flag that
 * composes AddCardSheet, and a DismissEvent clears that flag before the event is still forwarded.
 * isEnabled reaches only the sheet, as showFirstOption.
 */
package cards.ui.activation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel

import app.cards.di3.AddCardEvent
import app.cards.di3.AddCardViewModel
import app.ui.cards.lambdas.AddCardSheet
import app.core.preview.McwPreview
import app.core.text.LocalizedStrings
import app.resources4.R
import app.ui.topappbar.OutlinedButton
import app.ui.theme.typography.AppTypography as NoCardTextStyles
import app.text.ObfuscatedStrings

@Composable
fun NoCardRoute(modifier: Modifier = Modifier, isEnabled: Boolean) {
    // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
    // reuse the same view model.
    val viewModel: AddCardViewModel = hiltViewModel()
    NoCardContent(modifier = modifier, isEnabled = isEnabled) {
        viewModel.onEvent(it)
    }
}

@McwPreview
@Composable
fun NoCardPreview() {
    NoCardContent(isEnabled = false)
}

@Composable
private fun NoCardContent(
    modifier: Modifier = Modifier,
    isEnabled: Boolean,
    onEvent: (AddCardEvent) -> Unit = {}
) {

    val context = LocalContext.current

    Column(
        modifier = modifier
            .semantics(mergeDescendants = true) {
                contentDescription = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqUqf")).toString()
            }
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(
                horizontal = dimensionResource(id = R.dimen.margin_xxs),
                vertical = dimensionResource(id = R.dimen.margin_sm)
            )
            .background(
                color = colorResource(id = R.color.layer2BackgroundColor),
                RoundedCornerShape(dimensionResource(id = R.dimen.dimen_40))
            ),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = app.resources4.R.drawable.no_card_logo),
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.margin_xxl))
        )

        val noCardHeaderText = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqUql")).toString()
        Text(
            text = noCardHeaderText,
            modifier = Modifier.padding(vertical = dimensionResource(id = R.dimen.margin_xs)),
            style = NoCardTextStyles.noCardHeaderTextStyle(),
            textAlign = TextAlign.Center
        )

        val noCardDescriptionText = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqUqE")).toString()
        Text(
            text = noCardDescriptionText,
            style = NoCardTextStyles.noCardDescriptionTextStyle(),
            textAlign = TextAlign.Center
        )

        // The flag starts false, so the sheet is hidden, and remember keeps its value only while
        // this composable stays in composition.
        var showSheet by remember { mutableStateOf(false) }

        val noCardAddCardText = LocalizedStrings.getValueForKey(context, ObfuscatedStrings.getString("qqUqo")).toString()
        OutlinedButton(text = noCardAddCardText) {
            showSheet = true
        }

        // The sheet is composed only while the flag is true, and it leaves composition once the
        // flag clears.
        if (showSheet) {
            AddCardSheet(onEvent = {
                if (it is AddCardEvent.DismissEvent) {
                    // Only a dismiss closes the sheet locally, and every other event leaves it
                    // open. Either way the event still reaches onEvent afterwards.
                    showSheet = false
                }
                onEvent(it)
            }, showFirstOption = isEnabled)
        }

        // The spacer has no content, so its bottom padding of margin_xxl alone adds end spacing
        // that matches the image's top padding.
        Spacer(
            modifier = Modifier.padding(
                bottom = (dimensionResource(
                    id = R.dimen.margin_xxl
                ))
            )
        )
    }
}
