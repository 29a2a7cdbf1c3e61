/*
 * Turns a product list into one string. Each product becomes pipe-separated fields, and products
 * are joined by a separator looked up by key. The pricing field is built from labelled segments
 * that are also looked up by key.
 */
package app.modules.shopping.data

import app.offers.AmountConfig
import app.offers.Product
import app.text.ObfuscatedStrings
import java.math.BigDecimal
import java.util.Locale

/** Serialises the products into a single string. */
fun List<Product>.joinProducts(): String =
    joinToString(ObfuscatedStrings.getString("aTb"), transform = { describeProduct(it) })

/**
 * Fields are written in a fixed order, and the currency is upper-cased with Locale.US so the
 * output does not depend on the device locale.
 */
private fun describeProduct(product: Product): String =
    product.name +
        "|" +
        product.productCode +
        "|" +
        product.currency.uppercase(Locale.US) +
        "|" +
        describePricing(product.pricing) +
        "|" +
        (product.productImage) +
        "|" +
        product.description +
        "|" +
        product.termsAndConditions

private fun describePricing(pricing: AmountConfig): String =
    StringBuilder(ObfuscatedStrings.getString("aTM"))
        .append(stable(pricing.fixedAmount))
        .append(ObfuscatedStrings.getString("aT7"))
        .append(pricing.isVariable)
        .append(ObfuscatedStrings.getString("aTK"))
        .append(pricing.minAmount)
        .append(ObfuscatedStrings.getString("aT8"))
        .append(pricing.maxAmount)
        .toString()

/**
 * For example, 25.50 becomes 25.5, and 100.0 becomes 100 rather than 1E+2 because toPlainString
 * avoids exponent form. A null amount gives a placeholder looked up by key.
 */
private fun stable(value: Double?): String =
    value?.let { BigDecimal.valueOf(it).stripTrailingZeros().toPlainString() } ?: ObfuscatedStrings.getString("aTD")
