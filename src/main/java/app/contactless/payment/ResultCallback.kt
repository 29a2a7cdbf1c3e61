/*
 * Contract that turns a Resource of any type into a nullable string, given a callback taking two
 * strings.
 */
package app.contactless.payment

import app.core.di3.Resource

interface ResultCallback{
    operator fun <T> invoke(result: Resource<T>, onError: (String?, String?) -> Unit): String?
}
