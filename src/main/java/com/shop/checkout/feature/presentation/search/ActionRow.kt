/*
 * Composable that takes a modifier and three action callbacks, but its empty body shows no UI.
 */
package com.shop.checkout.feature.presentation.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ActionRow(
    modifier: Modifier = Modifier,
    onFirstAction: () -> Unit,
    onSecondAction: () -> Unit,
    onThirdAction: () -> Unit,
) {

}
