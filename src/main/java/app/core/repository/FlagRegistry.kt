/*
 * Declares a repository that publishes the current set of settings as a StateFlow and takes the
 * Application for registration.
 */
package app.core.repository

import android.app.Application

import app.core2.Setting

import io.shared.repository.Repository

import kotlinx.coroutines.flow.StateFlow

interface FlagRegistry : Repository {
    val flags: StateFlow<Set<Setting<*>>>

    fun initRegistration(application: Application)
}
