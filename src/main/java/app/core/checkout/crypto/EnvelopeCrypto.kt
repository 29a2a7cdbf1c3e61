/*
 * Declares a contract for public/private key encryption: callers can get the encoded public key,
 * encrypt a message under a public key passed as a string, load the private key from a keystore,
 * and decrypt raw bytes or an envelope with that key.
 */
package app.core.checkout.crypto

import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.spec.InvalidKeySpecException
import javax.crypto.BadPaddingException
import javax.crypto.IllegalBlockSizeException
import javax.crypto.NoSuchPaddingException

interface EnvelopeCrypto {
    /**
     * Results come back as string pairs; the meaning of the vararg extras is left to each
     * implementation.
     */
    fun processEnvelope(
        encryptedData: String,
        privateKey: PrivateKey,
        vararg additionalParams: Any
    ): Map<String, String>

    @Throws(
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        InvalidKeySpecException::class,
        BadPaddingException::class,
        IllegalBlockSizeException::class,
        NoSuchPaddingException::class
    )
    fun getEncryptedData(plainMessage: String, publicKeyString: String): String

    fun getPrivateKeyFromKeystore(): PrivateKey

    fun getEncodedPublicKey(): String

    /**
     * Both inputs are nullable at the type level, yet the result is non-null.
     */
    fun decryptData(data: ByteArray?, privateKeyObj: PrivateKey?): ByteArray
}
