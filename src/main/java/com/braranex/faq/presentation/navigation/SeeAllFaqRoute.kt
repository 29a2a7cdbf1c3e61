/*
 * Serializable navigation route holding only a list type, which defaults to its own decoded
 * constant.
 */
package com.braranex.faq.presentation.navigation

import app.text.ObfuscatedStrings
import kotlinx.serialization.Serializable

@Serializable
data class SeeAllFaqRoute(
    val listType: String = ObfuscatedStrings.decode("qqJaY")
)
