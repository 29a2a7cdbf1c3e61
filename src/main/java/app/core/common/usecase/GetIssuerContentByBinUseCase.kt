package app.core.common.usecase

import app.contactless.payment.IssuerContentSource

/** The issuer's content for a card BIN, as the card screens' view models ask for it. */
interface GetIssuerContentByBinUseCase : IssuerContentSource
