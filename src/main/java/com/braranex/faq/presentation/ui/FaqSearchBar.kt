/*
 * Renders a single-row FAQ search bar as a stateless Compose control: the caller owns the query
 * text and receives every edit through onQueryChange, while the bar keeps only a local focus flag.
 * Typing and the trailing clear icon both report text through onQueryChange, so the caller decides
 * what the field shows next. A Cancel label appears beside the field while it is focused or
 * non-empty, and tapping it calls onCancel and then clears focus. Two previews render the bar with
 * an empty and a non-empty query.
 */
package com.braranex.faq.presentation.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource

import app.core.preview.McwPreview
import app.ui.theme.AppTheme
import app.resources4.R.ColorRes
import app.resources4.R.DimenRes
import app.core.text.LocalizedStrings
import com.braranex.faq.R
import app.text.ObfuscatedStrings

/**
 * The field shows only the query passed in, so the caller must store each value from onQueryChange
 * and pass it back, or typing has no visible effect.
 */
@Composable
fun FaqSearchBar(
    query: String,
    onQueryChange: (String) -> Unit,
    onCancel: () -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    // Remembered so the same requester is attached to the field across recompositions.
    val focusRequester = remember { FocusRequester() }

    // Set by the field's onFocusChanged callback and read to decide whether Cancel is shown; it
    // starts false and resets if the bar leaves composition.
    var isFocused by remember { mutableStateOf(false) }

    // Padding comes before clip, so the rounded corners are cut on the inner area and the
    // horizontal margin stays outside the clipped shape.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = dimensionResource(DimenRes.dimen_16))
            .clip(RoundedCornerShape(dimensionResource(DimenRes.dimen_8))),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the field whatever width Cancel leaves, so the field narrows when
        // Cancel appears.
        TextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = Modifier
                .weight(1f)
                .wrapContentHeight()
                .focusRequester(focusRequester)
                .onFocusChanged { focusState ->
                    isFocused = focusState.isFocused
                },
            singleLine = true,
            placeholder = {
                Text(
                    text = LocalizedStrings.getValueForKey(
                        context,
                        ObfuscatedStrings.getString("qqTk")
                    ).toString(),
                    style = faqFlowSearchTextStyle()
                )
            },
            leadingIcon = {
                Icon(
                    painter = painterResource(R.drawable.ic_fa_qsearch),
                    contentDescription = null,
                    tint = colorResource(ColorRes.searchTint)
                )
            },
            trailingIcon = {
                if (query.isNotEmpty()) {
                    // Shown only for a non-empty query: "test" shows the icon, while an empty
                    // query removes it.
                    Icon(
                        painter = painterResource(R.drawable.ic_cross_circle),
                        contentDescription = ObfuscatedStrings.getString("qqTM"),
                        modifier = Modifier.clickable {
                            // The icon does not change the text itself; it hands a value to
                            // onQueryChange and relies on the caller to apply it.
                            onQueryChange(ObfuscatedStrings.getString("qqT7"))
                        },
                        tint = colorResource(ColorRes.searchTint)
                    )
                }
            },
            textStyle = faqFlowSearchTextStyle(),
            colors = TextFieldDefaults.colors(
                focusedContainerColor = colorResource(ColorRes.shoppingSearchBg),
                unfocusedContainerColor = colorResource(ColorRes.shoppingSearchBg),
                disabledContainerColor = colorResource(ColorRes.shoppingSearchBg),
                errorContainerColor = colorResource(ColorRes.shoppingSearchBg),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                disabledIndicatorColor = Color.Transparent
            )
        )

        // With the field unfocused and an empty query, Cancel is hidden. It shows once the field
        // gains focus, and also with an unfocused query of "test", as in the second preview.
        if (isFocused || query.isNotEmpty()) {
            Spacer(modifier = Modifier.width(dimensionResource(DimenRes.dimen_8)))

            Text(
                text = LocalizedStrings.getValueForKey(
                    context,
                    ObfuscatedStrings.getString("qqTZ")
                ).toString(),
                style = faqFlowSearchTextStyle(),
                modifier = Modifier.clickable {
                    // onCancel runs before focus is cleared. Clearing focus sets isFocused to
                    // false, so Cancel then stays visible only if the caller's query is still
                    // non-empty.
                    onCancel()
                    focusManager.clearFocus()
                }
            )
        }
    }
}

private val SEARCH_HELP = ObfuscatedStrings.getString("qqTp")
private val CANCEL = ObfuscatedStrings.getString("qqT9")
private val CLEAR_SEARCH = ObfuscatedStrings.getString("qqTn")

@McwPreview
@Composable
private fun FaqSearchBarPreview() {
    // Wraps the preview in the app theme so resource colours and text styles resolve as they do at
    // runtime.
    AppTheme {
        FaqSearchBar(
            query = "",
            onQueryChange = {},
            onCancel = {},
        )
    }
}

@McwPreview
@Composable
private fun FaqSearchBarWithQueryPreview() {
    AppTheme {
        // A non-empty query with no focus shows both the clear icon and Cancel.
        FaqSearchBar(
            query = "test",
            onQueryChange = {},
            onCancel = {},
        )
    }
}
