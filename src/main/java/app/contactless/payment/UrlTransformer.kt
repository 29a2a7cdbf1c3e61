/*
 * Declares a functional interface that maps an optional URL string to an optional result.
 */
package app.contactless.payment

fun interface UrlTransformer { operator fun invoke(urlString: String?): String? }
