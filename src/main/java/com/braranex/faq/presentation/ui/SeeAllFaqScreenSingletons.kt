/*
 * Supplies one preview lambda that draws SeeAllFaqScreen with back and item-click callbacks that
 * do nothing.
 */
package com.braranex.faq.presentation.ui

import androidx.compose.runtime.Composable

internal val seeAllFaqScreenPreview: @Composable () -> Unit
    get() {
        val result = @Composable {
            SeeAllFaqScreen(onBackClick = { }, onItemClick = { })
        }
        return result
    }
