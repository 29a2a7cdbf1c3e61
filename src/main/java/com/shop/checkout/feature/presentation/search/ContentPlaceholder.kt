/*
 * Composable that takes a modifier and an action callback, but its empty body shows no UI.
 */
package com.shop.checkout.feature.presentation.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ContentPlaceholder(
    modifier: Modifier = Modifier,
    onAction: () -> Unit
) {

}
