package seldeNo.qq5nN2.f8ep13.uNqvm1.jCLFv0

import auth.login.AuthError
import app.text.ObfuscatedStrings

/**
 * This when has no else branch, so a new AuthError subtype fails compilation until a branch is
 * added here.
 */
fun AuthError.toErrorMessage(): String = when (this) {
    is AuthError.AuthErrorVariantE -> ObfuscatedStrings.decode("qama")
    is AuthError.AuthErrorVariantI -> ObfuscatedStrings.decode("qamq")
    is AuthError.AuthErrorVariantJ -> ObfuscatedStrings.decode("qamV")
    is AuthError.AuthErrorVariantD -> ObfuscatedStrings.decode("qam6")
    is AuthError.AuthErrorVariantC -> ObfuscatedStrings.decode("qamN")
    is AuthError.RateLimitedAuthError -> ObfuscatedStrings.decode("qamj")
    is AuthError.AuthErrorVariantB -> ObfuscatedStrings.decode("qam3")
    is AuthError.AuthErrorVariantA -> ObfuscatedStrings.decode("qaml")
    is AuthError.AuthErrorVariantH -> ObfuscatedStrings.decode("qamE")
    is AuthError.AuthErrorVariantF -> ObfuscatedStrings.decode("qamN")
    is AuthError.AuthErrorVariantG -> ObfuscatedStrings.decode("qamo")
    is AuthError.UnknownAuthError -> ObfuscatedStrings.decode("qamN")
}
