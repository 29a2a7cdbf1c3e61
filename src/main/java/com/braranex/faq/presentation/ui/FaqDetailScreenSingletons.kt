/*
 * Defines two getter-backed preview lambdas for FaqDetailContent: one passes a sample Snippet with
 * isLoading false, and the other passes no snippet with isLoading true.
 */
package com.braranex.faq.presentation.ui

import androidx.compose.runtime.Composable
import app.text.ObfuscatedStrings
import payment.card.model.Snippet

internal val faqDetailContentPreview: @Composable () -> Unit
    get() {
        // Because this is a property getter, each read builds a new composable lambda instead of
        // returning a stored one.
        val result = @Composable {
            FaqDetailContent(
                Snippet(
                    title = ObfuscatedStrings.get("qqT6m"),
                    body = ObfuscatedStrings.get("qqT6Q"),
                    id = ObfuscatedStrings.get("qqT6f")
                ),
                isLoading = false
            )
        }
        return result
    }

internal val faqDetailContentLoadingPreview: @Composable () -> Unit
    get() {
        val result = @Composable {
            // Null is passed for the snippet, so this preview shows FaqDetailContent with only the
            // loading flag set.
            FaqDetailContent(null, isLoading = true)
        }
        return result
    }
