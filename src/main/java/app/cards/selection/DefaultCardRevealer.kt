/*
 * Decrypts card details from a network result and publishes them as state that collectors observe.
 * Each call to invoke opens the envelope with the keystore private key through Encryptor and
 * writes pan, cvv and the given expiry into the shared flow. Because the class is a singleton,
 * everything it is injected into sees the same state.
 */
package app.cards.selection

import app.core.di3.Resource
import app.crypto.Encryptor
import app.card.model.UnmaskedCardDetails
import app.card.viewmodel.RevealedCardDetails
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import app.text.ObfuscatedStrings

@Singleton
class DefaultCardRevealer @Inject constructor(
    private val encryptor: Encryptor
) : RevealedCardDetailsDataSource {

    private val _revealedCardView = MutableStateFlow(RevealedCardDetails())
    override val revealedCardView: StateFlow<RevealedCardDetails> = _revealedCardView

    companion object {
        private val KEY_PAN = ObfuscatedStrings.getString("qaBj")
        private val KEY_SECURITY_CODE = ObfuscatedStrings.getString("qaB3")
    }

    override suspend operator fun invoke(
        networkResult: Resource<UnmaskedCardDetails>,
        cardExpiry: String
    ) {
        // A result without data clears any details shown before, and the elvis return below then
        // stops the call.
        if (networkResult.data == null) {
            _revealedCardView.value = RevealedCardDetails()
        }

        val envelope = networkResult.data?.unmaskedCardEnvelope ?: return
        val privateKey = encryptor.privateKeyFromKeystore
        val unEnvelopedACCData = encryptor.processEnvelope(envelope, privateKey)

        // A null or empty decrypted map leaves the current state as it was rather than clearing
        // it.
        if (!unEnvelopedACCData.isNullOrEmpty()) {
            _revealedCardView.update {
                RevealedCardDetails(
                    pan = unEnvelopedACCData[ObfuscatedStrings.getString("qaBE")] ?: ObfuscatedStrings.getString("qaBo"),
                    cvv = unEnvelopedACCData[ObfuscatedStrings.getString("qaBg")] ?: ObfuscatedStrings.getString("qaBo"),
                    expiry = cardExpiry
                )
            }
        }
    }
}
