package app.payments.model

import app.card.model.ApiResponse

/**
 * The server's answer to a payment authorisation: whether it succeeded, and its errors.
 */
class AuthorizePaymentResponse : ApiResponse()
