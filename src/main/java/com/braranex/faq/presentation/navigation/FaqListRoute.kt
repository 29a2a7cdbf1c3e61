/*
 * Serializable navigation route holding a list type, which defaults to a decoded constant.
 */
package com.braranex.faq.presentation.navigation

import app.text.ObfuscatedStrings
import kotlinx.serialization.Serializable

@Serializable
data class FaqListRoute(
    val listType: String = ObfuscatedStrings.decode("qqJaS")
)
