/*
 * Serializable navigation route carrying an FAQ id; its fetch type defaults to a decoded constant.
 */
package com.braranex.faq.presentation.navigation

import app.text.ObfuscatedStrings
import kotlinx.serialization.Serializable

@Serializable
data class FaqDetailRoute(
    val faqId: String,
    val fetchType: String = ObfuscatedStrings.decode("qqJ6")
)
