/*
 * Stand-in for Apollo's SQLite normalized cache (com.apollographql.apollo3:apollo-normalized-cache-sqlite,
 * whose Android build is not served here): the records are kept in memory, in Apollo's own
 * MemoryCache, for the life of the process; the database name is kept but no file is written.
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
    @Suppress("unused") private val context: Context,
    val name: String? = "apollo.db",
) : NormalizedCacheFactory() {
    override fun create(): NormalizedCache = MemoryCacheFactory().create()
    @Suppress("UNUSED_PARAMETER") context: Context,
    @Suppress("UNUSED_PARAMETER") name: String? = null,
) : NormalizedCacheFactory() {
    private val memory = MemoryCacheFactory()

    override fun create(): NormalizedCache = memory.create()
}
