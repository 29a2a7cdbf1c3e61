/*
 * Supplies one preview lambda that draws a single FaqListItem for a sample Snippet, with a click
 * handler that does nothing.
 */
package com.braranex.faq.presentation.ui

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings
import payment.card.model.Snippet

internal val faqListItemPreview: @Composable () -> Unit
    get() {
        // This is a getter, not a stored value, so every access returns a fresh lambda.
        val result = @Composable {
            FaqListItem(
                item = Snippet(
                    title = ObfuscatedStrings.get("qqTw"),
                    body = ObfuscatedStrings.get("qqTA"),
                    id = ObfuscatedStrings.get("qqTac")
                ),
                onClick = { }
            )
        }
        return result
    }
