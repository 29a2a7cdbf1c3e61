/*
 * Provides three preview lambdas for the search bar. The first draws the search icon alone, taking
 * its padding, size and tint from resources. The other two draw FaqSearchBar with different query
 * strings and callbacks that do nothing.
 */
package com.braranex.faq.presentation.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.text.ObfuscatedStrings
import com.braranex.faq.R

internal val faqSearchBarIconPreview: @Composable () -> Unit
    get() {
        val result = @Composable {
            // With contentDescription set to null, accessibility services skip the icon. Padding
            // uses dimen_8 at the start only, and size applies dimen_20 to both width and height.
            Icon(
                painter = painterResource(R.drawable.icon_search),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = dimensionResource(com.braranex.faq.R.DimenRes.dimen_8))
                    .size(dimensionResource(com.braranex.faq.R.DimenRes.dimen_20)),
                tint = colorResource(com.braranex.faq.R.ColorRes.searchTint)
            )
        }
        return result
    }

internal val faqSearchBarPreview: @Composable () -> Unit
    get() {
        val result = @Composable {
            // The last no-op lambda is passed by position after the named arguments, so it binds
            // to FaqSearchBar's third parameter.
            FaqSearchBar(
                query = ObfuscatedStrings.get("qqT6c"),
                onQueryChange = {},
                {}
            )
        }
        return result
    }

internal val faqSearchBarEmptyPreview: @Composable () -> Unit
    get() {
        val result = @Composable {
            FaqSearchBar(
                query = ObfuscatedStrings.get("qqT6N"),
                onQueryChange = {},
                {}
            )
        }
        return result
    }
