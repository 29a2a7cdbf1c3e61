package io.shared.repository

/**
 * Marks a repository: a class that owns one kind of data for the rest of the app.
 */
interface Repository
