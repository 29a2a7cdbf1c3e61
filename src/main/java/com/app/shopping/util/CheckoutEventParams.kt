package com.app.shopping.util

import java.util.Locale

/** The checkout event's checkout part; an empty id when no checkout exists yet. */
fun checkoutIdParam(checkoutId: String = ""): HashMap<String, Any?> = hashMapOf("checkoutId" to checkoutId)

/** The checkout event's product part. */
fun productParam(productName: String, productCode: String, amount: Int, currency: String): HashMap<String, Any?> =
    hashMapOf("productName" to productName, "productCode" to productCode, "amount" to amount, "currency" to currency)

/** The checkout event's error part. */
fun errorParam(errorMessage: String, errorCode: String): HashMap<String, Any?> =
    hashMapOf("errorMessage" to errorMessage, "errorCode" to errorCode)

/** A whole amount as Google Pay's total price takes it: two decimals, a dot as separator ("25.00"). */
fun Int.formatForGooglePay(): String = String.format(Locale.US, "%d.00", this)

/** An amount's text as a whole number: its digits before any decimal point; no digits give 0. */
fun String.normalize(): Int = substringBefore('.').filter(Char::isDigit).toIntOrNull() ?: 0
