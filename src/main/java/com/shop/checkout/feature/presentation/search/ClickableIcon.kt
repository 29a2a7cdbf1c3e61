/*
 * Composable that takes a modifier and a click callback, but its body shows nothing.
 */
package com.shop.checkout.feature.presentation.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun ClickableIcon(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {

}
