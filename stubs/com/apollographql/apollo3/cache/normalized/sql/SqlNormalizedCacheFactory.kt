/*
 * Stand-in for Apollo's SQLite normalized cache (com.apollographql.apollo3:apollo-normalized-cache-sqlite,
 * whose Android build is not served here): the records are kept in memory, in Apollo's own
 * MemoryCache, for the life of the process; the database name is kept but no file is written.
 */
package com.apollographql.apollo3.cache.normalized.sql

import android.content.Context
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.api.NormalizedCache
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory

class SqlNormalizedCacheFactory(
    @Suppress("unused") private val context: Context,
    val name: String? = "apollo.db",
) : NormalizedCacheFactory() {
    override fun create(): NormalizedCache = MemoryCacheFactory().create()
}
