package io.cyreNex.q2FfS9.tsSrr2.yBHjR1.model

import java.io.Serializable

/**
 * One error of a card operation.
 */
data class ErrorItem(val code: String, val message: String?) : Serializable
