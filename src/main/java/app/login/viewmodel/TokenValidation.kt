package app.login.viewmodel

import app.card.model.CardReference
import app.card.model.CardType
import app.contactless.payment.LoginDataSource
import app.core.di3.Resource
import app.core.di3.SessionStore
import kotlinx.coroutines.flow.last

/**
 * What a token check gave the sign-in home: the public token that was checked, the signed-in
 * user's access token (after a Google sign-in), the card type the public token names, and the
 * cards a signed-in user's token reaches ([catalogList]) with the first one's id.
 */
data class TokenValidation(
    val pubToken: String?,
    val accessToken: String?,
    val cardType: CardType?,
    val catalogList: List<CardReference>?,
) {
    val cardGuid: String?
        get() = catalogList?.firstNotNullOfOrNull { it.cppCardGuid }
}

/**
 * Checks a provisioning (public) token with the back end; after a Google sign-in the result also
 * carries the signed-in user's access token.
 */
internal suspend operator fun LoginDataSource.invoke(token: String?, isFromGoogleLogin: Boolean): Result<TokenValidation> =
    loadProfile(token.orEmpty()).last().toResult { cardType ->
        TokenValidation(
            pubToken = token,
            accessToken = if (isFromGoogleLogin) SessionStore.jwtToken else null,
            cardType = cardType,
            catalogList = null,
        )
    }

/** Checks a signed-in user's token: the result names the card it reaches. */
internal suspend operator fun LoginDataSource.invoke(token: String): Result<TokenValidation> =
    loadAccount(token).last().toResult { reference ->
        TokenValidation(pubToken = null, accessToken = token, cardType = null, catalogList = listOfNotNull(reference))
    }

private fun <T, R> Resource<T>.toResult(map: (T?) -> R): Result<R> = when (this) {
    is Resource.ErrorResult -> Result.failure(Exception(errorMessage ?: errorCode))
    else -> Result.success(map(data))
}
