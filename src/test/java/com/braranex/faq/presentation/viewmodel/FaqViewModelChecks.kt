package com.braranex.faq.presentation.viewmodel

import app.di.component.TxProfileViewModels
import app.di.component.TxProfileViewModels.Companion.awaitUntil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** FAQ list, see-all, detail and search over the bundled raw/faq file. */
@RunWith(RobolectricTestRunner::class)
class FaqViewModelChecks {
    private val scope = CoroutineScope(Dispatchers.Unconfined)

    @After
    fun tearDown() = scope.cancel()

    @Test
    fun listsTheTypesEntriesInOrderAndSearchFindsTheWords() {
        // The list type of the card screens (the raw file tags entries with the same key strings).
        val vm = TxProfileViewModels().create(FaqViewModel::class.java, mapOf("listType" to "aVg"))
        scope.launch { vm.uiState.collect {} }
        // The search starts from a hidden string (its key here); an empty search shows the list.
        vm.updateQuery("")
        awaitUntil { vm.uiState.value.items.isNotEmpty() }
        assertEquals(listOf("1", "2"), vm.uiState.value.items.map { it.id })

        vm.updateQuery("ANSWER 2")
        awaitUntil { vm.uiState.value.query == "ANSWER 2" }
        assertEquals(listOf("2"), vm.uiState.value.items.map { it.id })

        vm.updateQuery("no such words")
        awaitUntil { vm.uiState.value.query == "no such words" }
        assertTrue(vm.uiState.value.items.isEmpty())
    }

    @Test
    fun detailLoadsOneTypesEntries() {
        val views = TxProfileViewModels()
        val detail = views.create(FaqDetailViewModel::class.java)
        // Shopping entries with a positive order, sorted by it; an unknown type has none.
        assertEquals(listOf("1", "3"), runBlocking { detail.fetchFaqs("aVf") }.map { it.id })
        assertTrue(runBlocking { detail.fetchFaqs("unknown") }.isEmpty())
    }
}
