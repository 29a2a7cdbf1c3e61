package app.transaction.di

import app.text.ObfuscatedStrings

/**
 * These are file-private, so the values are visible only within this file.
 */
private val ANALYTICS_TAG = ObfuscatedStrings.getString("qNEy")
private val EVENT_TRANSACTION_EXPORT_PDF_ERROR_MCW = ObfuscatedStrings.getString("qNEH")
private val TRANSACTION_DETAILS_PDF = ObfuscatedStrings.getString("qNEP")
