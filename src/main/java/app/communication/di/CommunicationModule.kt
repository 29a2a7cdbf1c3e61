/*
 * Plain functions that build the communication-preferences objects from the dependencies passed
 * in. Most return a new instance on each call; provideUserSession returns the SessionStore object
 * itself, and provideSelroRelConsent returns the repository it is given.
 */
package app.communication.di

import android.content.Context
import app.analytics2.AnalyticsHelper
import app.communication.data.UserPreferenceRepository
import app.core.di3.Clearable
import app.core.di3.SessionStore
import app.profile.mapping.ProfileStateMapper
import app.selrorel.flow.ProfileLocaleManager
import app.selrorel.flow.ProfileLocaleManagerImpl
import app.selrorel.flow.SelroRelDomainImpl
import app.selrorel.flow.SelroRelInteractor
import app.settings.communication.ApolloDataSource
import app.settings.communication.CommunicationPreferencesRepository
import app.settings.communication.UserRepository
import com.app.preferences.SharedPreferenceRepository
import kotlinx.coroutines.CoroutineDispatcher

/** The communication-preferences bindings, called by the factories of this package. */
object CommunicationModule {
    /**
     * The dispatcher is taken without a qualifier, so the caller chooses which one the repository
     * runs on.
     */
    fun provideUserPreferenceRepository(
        userPreferenceRemoteService: ApolloDataSource,
        coroutineDispatcher: CoroutineDispatcher,
        analytics: AnalyticsHelper,
    ): UserPreferenceRepository = CommunicationPreferencesRepository(userPreferenceRemoteService, coroutineDispatcher, analytics)

    /** The preferences held for a session are dropped with it: the repository is the session's Clearable. */
    fun provideSelroRelConsent(repo: UserPreferenceRepository): Clearable = repo as Clearable

    /**
     * The interactor works over both the preferences repository and the shared preferences.
     */
    fun provideSelroRelUseCase(
        selroRelRepository: UserPreferenceRepository,
        sharedPreferenceRepository: SharedPreferenceRepository,
    ): SelroRelInteractor = SelroRelDomainImpl(selroRelRepository, sharedPreferenceRepository)

    fun provideUserDataSource(
        context: Context,
        userRepository: UserRepository,
        profileMapper: ProfileStateMapper,
    ): ProfileLocaleManager = ProfileLocaleManagerImpl(context, userRepository, profileMapper)

    /**
     * SessionStore is an object, so every call gives the same instance.
     */
    fun provideUserSession(): SessionStore = SessionStore

    /**
     * Each call builds a new UserRepository; callers decide whether it is shared.
     */
    fun provideUserSessionRepository(
        userSession: SessionStore,
        sharedPreferenceRepository: SharedPreferenceRepository,
    ): UserRepository = UserRepository(userSession, sharedPreferenceRepository)
}
