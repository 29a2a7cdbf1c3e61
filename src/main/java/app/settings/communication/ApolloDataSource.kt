/*
 * Reads and writes share the appId field, so a screen must load the preferences before saving them
 * for the save to target the same app. Both calls skip the normalized cache (NetworkOnly) and go
 * through ApolloResponseHandler, which turns the extracted value into a Resource.
 */
package app.settings.communication

import app.checkout.gifts.GetUserPreferencesQuery
import app.checkout.gifts.UpdateUserPreferencesMutation
import app.core.di3.Resource
import app.graphql.types.AppSettingsInput
import app.graphql.types.NotificationPreferenceInput
import app.network.handler.ApolloResponseHandler
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.cache.normalized.FetchPolicy
import com.apollographql.apollo3.cache.normalized.fetchPolicy
import javax.inject.Inject

/**
 * [UserPreferenceRemoteService] over the app's GraphQL server: GetUserPreferencesQuery reads the
 * preferences, UpdateUserPreferencesMutation writes them for the app the last read named.
 */
class ApolloDataSource @Inject constructor(
    private val apolloClient: ApolloClient,
    private val apolloResponseHandler: ApolloResponseHandler,
) : UserPreferenceRemoteService {

    /** The id of the app whose preferences were read last; the update goes to the same app. */
    @Volatile
    private var appId: String = ""

    /**
     * The first non-null appId among the returned entries is kept; if none has one, the previously
     * stored appId stays. Data comes back only when success is true.
     */
    override suspend fun getUserPreferences(): Resource<GetUserPreferencesQuery.Data> =
        apolloResponseHandler.handleApolloQueryResponse(
            queryBlock = { apolloClient.query(GetUserPreferencesQuery()).fetchPolicy(FetchPolicy.NetworkOnly).execute() },
            dataExtractor = { data ->
                data?.getUserPreferences?.data?.firstNotNullOfOrNull { it.appId }?.let { appId = it }
                // A failed answer carries no preferences: reported as an error.
                Pair(data?.takeIf { it.getUserPreferences.success }, 1)
            },
        )

    /**
     * Builds its input from the appId the latest getUserPreferences stored, so the two calls must
     * run in that order.
     */
    override suspend fun saveUserPreferences(
        smsPreference: Boolean,
        pushPreference: Boolean,
        emailPreference: Boolean,
        tradeMarketing: Boolean,
    ): Resource<Unit> {
        // Every flag is wrapped in Optional.present, so all four are written explicitly, including
        // false values, rather than left absent.
        val input = AppSettingsInput(
            appId = appId,
            notification_preference = NotificationPreferenceInput(
                enableEmailMarketing = Optional.present(emailPreference),
                enableSMSMarketing = Optional.present(smsPreference),
                enablePushMarketing = Optional.present(pushPreference),
                enableMarketing = Optional.present(tradeMarketing),
            ),
        )
        // A true success yields Unit; a false or missing success yields null, which the handler
        // reports as a failure.
        return apolloResponseHandler.handleApolloQueryResponse(
            queryBlock = { apolloClient.query(UpdateUserPreferencesMutation(input)).fetchPolicy(FetchPolicy.NetworkOnly).execute() },
            dataExtractor = { data -> Pair(if (data?.updateUserPreferences?.success == true) Unit else null, 1) },
        )
    }
}
