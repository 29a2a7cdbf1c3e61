/*
 * Adds two headers to every Apollo HTTP request and passes it down the chain. The session JWT is
 * read on each call, so a changed token applies to the next request.
 */
package app.network.di

import com.apollographql.apollo3.api.http.HttpRequest
import com.apollographql.apollo3.api.http.HttpResponse
import com.apollographql.apollo3.network.http.HttpInterceptor
import com.apollographql.apollo3.network.http.HttpInterceptorChain

import app.core.di3.SessionStore

import app.text.ObfuscatedStrings

class ApolloAuthInterceptor : HttpInterceptor {
    override suspend fun intercept(request: HttpRequest, chain: HttpInterceptorChain): HttpResponse {
        // addHeader appends instead of replacing. When SessionStore.jwtToken is null, a fixed
        // fallback string is sent, so the header is always present.
        val updatedRequest = request.newBuilder()
            .addHeader(ObfuscatedStrings.getString("qVVY"), SessionStore.jwtToken ?: ObfuscatedStrings.getString("qVVf"))
            .addHeader(ObfuscatedStrings.getString("qVVL"), ObfuscatedStrings.getString("qVVC"))
            .build()
        return chain.proceed(updatedRequest)
    }
}
