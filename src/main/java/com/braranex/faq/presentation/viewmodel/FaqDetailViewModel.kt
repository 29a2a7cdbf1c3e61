/*
 * Passes a list type straight to the injected loader and returns the items it yields. As a suspend
 * function it must be called from a coroutine.
 */
package com.braranex.faq.presentation.viewmodel

import javax.inject.Inject

import payment.card.model.Snippet
import app.contactless.payment.TypeListLoader
import app.session.ui.RiskViewModel

class FaqDetailViewModel @Inject constructor(
    private val faqUseCase: TypeListLoader,
) : RiskViewModel() {

    suspend fun fetchFaqs(type: String): List<Snippet> = faqUseCase.invoke(type)
}
