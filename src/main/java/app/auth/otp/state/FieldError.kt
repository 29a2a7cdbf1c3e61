package app.auth.otp.state

import app.text.ObfuscatedStrings

/**
 * Sealed interface describing field validation errors.
 */
sealed interface FieldError {
    /**
     * Error for a required field.
     */
    data object Required : FieldError {
        /**
         * Replaces the default data object name with a looked-up string.
         */
        override fun toString(): String = ObfuscatedStrings.getString("qaQt")
    }

    /**
     * Error for an invalid field value.
     */
    data object Invalid : FieldError {
        /**
         * Same as Required, with its own key.
         */
        override fun toString(): String = ObfuscatedStrings.getString("qaQb")
    }
}
