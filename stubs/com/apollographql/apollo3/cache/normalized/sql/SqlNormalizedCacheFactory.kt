/*
 * Stand-in for Apollo's Android SQLite normalized cache (apollo-normalized-cache-sqlite for
 * Android, which the build does not have): the same constructor, a cache kept in memory instead of
 * a database file, so cached answers last as long as the process.
 */
package com.apollographql.apollo3.cache.normalized.sql

import android.content.Context
import com.apollographql.apollo3.cache.normalized.api.MemoryCacheFactory
import com.apollographql.apollo3.cache.normalized.api.NormalizedCache
import com.apollographql.apollo3.cache.normalized.api.NormalizedCacheFactory

class SqlNormalizedCacheFactory(
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") name: String? = null,
) : NormalizedCacheFactory() {
    private val memory = MemoryCacheFactory()

    override fun create(): NormalizedCache = memory.create()
}
