package app.main.domain.card

import app.card.model.Card
import app.card.model.CardBrand
import payment.card.model.CardConfig
import payment.card.model.CardHolder
import payment.card.model.CardNetwork
import payment.card.model.PaymentCard

/**
 * The server's card as the screens show it. Missing text fields become empty, a card is favourite,
 * archived or registered only when the server says so, and it counts as activated unless the
 * server says its cardholder agreement is not acknowledged yet.
 */
fun Card.toPaymentCard(): PaymentCard {
    val balance = cardBalance?.availableBalance ?: cardBalance?.currentBalance
    val product = productInformation
    return PaymentCard(
        cardGuid = cardGuid.orEmpty(),
        cardId = cardId.orEmpty(),
        cardExpirationDate = cardExpirationDate.orEmpty(),
        cardLastFour = cardLastFour.orEmpty(),
        cardHolderDetails = cardHolderDetails?.let { holder ->
            CardHolder(
                holder.title,
                holder.firstName.orEmpty(),
                holder.middleName,
                holder.lastName.orEmpty(),
                holder.gender,
                holder.birthDate,
                null,
                holder.emailAddresses?.firstOrNull()?.emailAddress.orEmpty(),
                holder.phoneNumbers?.firstOrNull()?.phoneNumber.orEmpty(),
                holder.entityId,
            )
        },
        cardBalanceAmount = balance,
        cardBalanceCurrency = cardBalance?.currencyCode,
        cardBalance = balance?.toString(),
        cardProductImage = productImage,
        cardNetwork = when (network) {
            CardBrand.VISA -> CardNetwork.VISA
            CardBrand.MASTERCARD -> CardNetwork.MASTERCARD
            else -> CardNetwork.UNKNOWN
        },
        cardCreatedDate = createdDate,
        cardSKU = cardSku.orEmpty(),
        cardUpc = cardUpc.orEmpty(),
        cardBin = cardBin.orEmpty(),
        showRegisterButton = isRegistered != true,
        isCardFavorite = isFavorite == true,
        isCardArchived = isArchived == true,
        isCardActivated = isCHAAccessAcknowledged != false,
        productInfo = CardConfig(
            cardHolderAgreementURL = product?.cardHolderAgreementFileName,
            canConvertToPhysicalCard = product?.allowConvertToPhysical == true,
            clientProgramId = product?.clientProgramId,
        ),
    )
}

fun List<Card>.toPaymentCards(): List<PaymentCard> = map { it.toPaymentCard() }
